/*
 * Shares a ShareModel through one of three routes: a single named platform, a platform picker
 * page, or the Android system chooser. The two routes that use the share library set its nation
 * config to GLOBAL and copy the model's fields into the library's info object. They also listen
 * for results, log them, and forward them to an optional ShareCallback with platforms translated
 * back to strings by toPlatformName. The system chooser route uses only getShareText and reports
 * nothing back. On each route, a null activity or model only writes a log line and shares nothing.
 */
package com.didi.global.merchant.foundation.ability.share;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.share.MerchantShareConst.Platform;
import com.didi.onekeyshare.OneKeyShare;
import com.didi.onekeyshare.ShareConfig;
import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.onekeyshare.view.fragment.OnPlatformClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    /**
     * Shared by every share path; early exits on null input are visible only through this logger.
     */
    private static Logger logger = Logger.getLogger("MerchantShare");

    /**
     * 通过指定平台分享
     */
    public static void shareToPlatform(final FragmentActivity activity, final ShareModel shareModel, final ShareCallback callback,
            @Platform String platform) {
        // The platform string reaches the share library as-is and does not go through
        // toSharePlatform.
        buildOneKeyShare(activity, shareModel, callback, platform);
    }

    /**
     * 使用默认分享平台聚合页分享
     */
    public static void shareToDefaultPlatforms(final FragmentActivity activity, final ShareModel shareModel, final ShareCallback callback) {
        // Default picker list, in this order; these are exactly the six strings toSharePlatform
        // maps, including the mixed-case "Email", which must match exactly.
        buildShare(activity, shareModel, callback, "SYSTEM_MESSAGE", "FACEBOOK", "MESSENGER", "WHATSAPP",
                "LINE", "Email");
    }

    /**
     * 使用平台聚合页分享
     */
    public static void shareToPlatforms(final FragmentActivity activity, final ShareModel shareModel, final ShareCallback callback,
            @Platform String... platforms) {
        // A null varargs array makes buildShare only log; an empty array passes an empty platform
        // list to the library.
        buildShare(activity, shareModel, callback, platforms);
    }

    /**
     * 通过系统分享
     */
    public static void shareBySystem(final FragmentActivity activity, final ShareModel shareModel) {
        // Skips the share library entirely, so no ShareCallback exists on this path and any
        // exception from building or starting the chooser is only logged.
        if (activity != null && shareModel != null) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                // Only the combined text from getShareText is sent; imageUrl, recipients and
                // smsMessage are not used here.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareModel.getShareText());
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.merchant_common_share));
                activity.startActivity(shareIntent);
            } catch (Exception e) {
                logger.info("systemShare fail " + e.getMessage());
            }
        } else {
            logger.info("systemShare null");
        }
    }

    /**
     * 通过指定平台分享
     *
     * @param platformId 分享平台的标识
     */
    private static void buildOneKeyShare(final FragmentActivity activity, final ShareModel shareModel,
            final ShareCallback callback, @Platform String platformId) {
        // With a null activity or model, the callback is never invoked; only the log line below is
        // written.
        if (activity != null && shareModel != null) {
            logger.info("buildOneKeyShare shareModel " + shareModel.toString() + ", platform " + platformId);
            // The config is a library singleton, so this is set again on each share before the
            // info object is built.
            ShareConfig.getInstance().setNation(ShareConfig.Nation.GLOBAL);
            OneKeyShareInfo shareModel1 = new OneKeyShareInfo(platformId);
            shareModel1.title = shareModel.title;
            shareModel1.content = shareModel.content;
            shareModel1.url = shareModel.url;
            shareModel1.recipients = shareModel.recipients;
            shareModel1.smsMessage = shareModel.smsMessage;
            // platformId must be non-null because equals is called on it; for MESSENGER the image
            // URL stays unset, while every other platform receives imageUrl.
            if (!platformId.equals("MESSENGER")) {
                shareModel1.imageUrl = shareModel.imageUrl;
            }
            // Each library result is logged and, when a callback was given, forwarded with its
            // platform translated by toPlatformName, so callers get the same strings they pass in.
            OneKeyShare.share(activity, shareModel1, new ICallback.IPlatformShareCallback2() {
                @Override
                public void onError(SharePlatform sharePlatform, int i) {
                    logger.info("onError: platform " + sharePlatform.platformName() + ", errorCode " + i);
                    if (callback != null) {
                        callback.onError(toPlatformName(sharePlatform), i);
                    }
                }

                @Deprecated
                @Override
                public void onError(SharePlatform sharePlatform) {
                    logger.info("onError: platform " + sharePlatform.platformName());
                }

                @Override
                public void onComplete(SharePlatform sharePlatform) {
                    logger.info("onComplete: platform " + sharePlatform.platformName());
                    if (callback != null) {
                        callback.onComplete(toPlatformName(sharePlatform));
                    }
                }

                @Override
                public void onCancel(SharePlatform sharePlatform) {
                    logger.info("onCancel: platform " + sharePlatform.platformName());
                    if (callback != null) {
                        callback.onCancel(toPlatformName(sharePlatform));
                    }
                }
            });
        } else {
            logger.info("buildOneKeyShare null");
        }
    }

    /**
     * 使用平台聚合页分享
     */
    private static void buildShare(final FragmentActivity activity, final ShareModel shareModel,
            final ShareCallback callback, @Platform String... platforms) {
        // All three inputs must be non-null; otherwise nothing is shared, the callback is not
        // called, and only a log line is written.
        if (activity != null && shareModel != null && platforms != null) {
            logger.info("buildShare shareModel " + shareModel.toString());
            ShareConfig.getInstance().setNation(ShareConfig.Nation.GLOBAL);
            List<SharePlatform> sharePlatforms = new ArrayList<>();
            // Unknown strings become SYSTEM_MESSAGE, so the list can hold repeats; for example,
            // {"Email", "email"} gives EMAIL_PLATFORM and then SYSTEM_MESSAGE.
            for (@Platform String platform : platforms) {
                sharePlatforms.add(toSharePlatform(platform));
            }
            ShareInfo shareModel1 = new ShareInfo();
            shareModel1.title = shareModel.title;
            shareModel1.content = shareModel.content;
            shareModel1.url = shareModel.url;
            // Unlike the single-platform path, imageUrl is copied for every platform here,
            // MESSENGER included.
            shareModel1.imageUrl = shareModel.imageUrl;
            shareModel1.recipients = shareModel.recipients;
            shareModel1.smsMessage = shareModel.smsMessage;
            shareModel1.platforms = sharePlatforms;
            // Results are handled exactly as in buildOneKeyShare: logged, then forwarded with
            // translated platform names when a callback exists.
            OneKeyShare.share(activity, shareModel1, new ICallback.IPlatformShareCallback2() {
                @Override
                public void onError(SharePlatform sharePlatform, int i) {
                    logger.info("onError: platform " + sharePlatform.platformName() + ", errorCode " + i);
                    if (callback != null) {
                        callback.onError(toPlatformName(sharePlatform), i);
                    }
                }

                @Deprecated
                @Override
                public void onError(SharePlatform sharePlatform) {
                    logger.info("onError: platform " + sharePlatform.platformName());
                }

                @Override
                public void onComplete(SharePlatform sharePlatform) {
                    logger.info("onComplete: platform " + sharePlatform.platformName());
                    if (callback != null) {
                        callback.onComplete(toPlatformName(sharePlatform));
                    }
                }

                @Override
                public void onCancel(SharePlatform sharePlatform) {
                    logger.info("onCancel: platform " + sharePlatform.platformName());
                    if (callback != null) {
                        callback.onCancel(toPlatformName(sharePlatform));
                    }
                }
            }, new OnPlatformClickListener() {
                @Override
                public void onClick(SharePlatform sharePlatform) {
                    logger.info("onClick: platform " + sharePlatform.platformName());
                }
            });
        } else {
            logger.info("buildShare null");
        }
    }

    /**
     * Case-sensitive mapping onto the library's enum, so "FaceBook" falls back to SYSTEM_MESSAGE;
     * platform must not be null, since switching on a null String throws NullPointerException.
     */
    private static SharePlatform toSharePlatform(@Platform String platform) {
        switch (platform) {
            case "SYSTEM_MESSAGE":
                return SharePlatform.SYSTEM_MESSAGE;

            case "FACEBOOK":
                return SharePlatform.FACEBOOK_PLATFORM;

            case "MESSENGER":
                return SharePlatform.MESSENGER_PLATFORM;

            case "WHATSAPP":
                return SharePlatform.WHATSAPP_PLATFORM;

            case "LINE":
                return SharePlatform.LINE_PLATFORM;

            case "Email":
                return SharePlatform.EMAIL_PLATFORM;

            default:
                return SharePlatform.SYSTEM_MESSAGE;
        }
    }

    /**
     * Inverse of toSharePlatform for its six values, so the names handed to ShareCallback match
     * the caller's strings; any other enum value is reported as "SYSTEM_MESSAGE".
     */
    private static String toPlatformName(SharePlatform platform) {
        switch (platform) {
            case SYSTEM_MESSAGE:
                return "SYSTEM_MESSAGE";

            case FACEBOOK_PLATFORM:
                return "FACEBOOK";

            case MESSENGER_PLATFORM:
                return "MESSENGER";

            case WHATSAPP_PLATFORM:
                return "WHATSAPP";

            case LINE_PLATFORM:
                return "LINE";

            case EMAIL_PLATFORM:
                return "Email";

            default:
                return "SYSTEM_MESSAGE";
        }
    }
}
