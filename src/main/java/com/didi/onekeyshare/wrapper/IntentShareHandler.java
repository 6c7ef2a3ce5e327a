/*
 * Shares a OneKeyShareInfo to LINE, WhatsApp, Messenger or Twitter by sending an ACTION_SEND
 * intent to that app's package, or through the Messenger SDK for an image-only Messenger share.
 * canShare stores the platform name in a field that shareByPlatform later reads, so canShare must
 * be called on the same instance before share. When an image URL is present, share first downloads
 * the image on a background thread behind a spinner dialog, then posts back to the UI thread to
 * share with the local file path. The context given to share must be an Activity.
 */
package com.didi.onekeyshare.wrapper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.sharesdk.onekeyshare.R;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.onekeyshare.util.Utils;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.util.UiThreadHandler;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.facebook.FacebookSdk;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.model.ShareLinkContent;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

@ServiceProvider
public class IntentShareHandler implements PlatformShareHandler {

    /**
     * Created anew by each showProgress call and dismissed on the UI thread once a download ends.
     */
    ProgressDialog progressDialog;
    /**
     * Set by share from its context argument; dismissProgress checks that it is still alive before
     * touching the dialog.
     */
    Activity activity;
    /**
     * Written only by canShare and read by shareByPlatform to choose a branch; a name matching
     * none of the four platforms makes shareByPlatform do nothing.
     */
    private String platformName;

    public IntentShareHandler() {
    }

    @Override
    public void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        OneKeyShareInfo model = com.didi.onekeyshare.util.ShareInfoConverter.convert(shareInfo);
        // A context that is not an Activity throws ClassCastException here.
        activity = (Activity) context;

        // The check uses imageUrl on the original info, while the converted model is what gets
        // shared and what later receives imagePath.
        if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
            // 需要下载后分享
            downloadAndShare(activity, shareInfo, model);
        } else {
            shareByPlatform(activity, model);
        }
    }

    @Override
    public boolean canShare(String platformName) {
        this.platformName = platformName;
        // Only these four names return true, but any other name still overwrites platformName.
        return SharePlatform.LINE_PLATFORM.platformName().equals(platformName)
                || SharePlatform.MESSENGER_PLATFORM.platformName().equals(platformName)
                || SharePlatform.TWITTER_PLATFORM.platformName().equals(platformName)
                || SharePlatform.WHATSAPP_PLATFORM.platformName().equals(platformName);
    }

    public void showProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.guarana_share_common_loading_progress_bar));
        progressDialog.show();
    }

    private void dismissProgress() {
        // Dismissal is skipped once the activity is gone or finishing, so the dialog's window is
        // not touched while it is being torn down.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void downloadAndShare(final Context context, final OneKeyShareInfo shareInfo,
                                  final OneKeyShareInfo model) {
        // The dialog is shown on the calling thread before the worker starts, so share must be
        // called from the UI thread.
        showProgress(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every download writes to this one fixed path, so each download overwrites the
                // previous image.
                String filePath = Environment.getExternalStorageDirectory() + "/didi/temp.jpeg";
                boolean success = false;
                try {
                    URL url = new URL(shareInfo.imageUrl);

                    InputStream in = url.openStream();
                    DataInputStream inStream = new DataInputStream(in);

                    byte[] buffer = new byte[1024];
                    int count = 0;

                    FileOutputStream fs = new FileOutputStream(new File(filePath));
                    // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                    // stream.
                    while ((count = inStream.read(buffer)) > 0) {
                        fs.write(buffer, 0, count);
                    }
                    // Reached only when the whole copy finished without an exception; any failure
                    // leaves this false, and the share still goes ahead without an image.
                    success = true;
                } catch (MalformedURLException e) {
                    Log.e("SYNC getUpdate", "malformed url error", e);
                } catch (IOException e) {
                    Log.e("SYNC getUpdate", "io error", e);
                } catch (SecurityException e) {
                    Log.e("SYNC getUpdate", "security error", e);
                }
                // Copied into a final local so that the posted Runnable can capture it.
                final boolean downloaded = success;

                // Runs whether or not the download succeeded, and imagePath is set to the path only
                // when it did. The dismissal and the share happen on the UI thread.
                UiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (downloaded) {
                            model.imagePath = filePath;
                        }
                        shareByPlatform((Activity) context, model);
                    }
                });
            }
        }).start();
    }

    /**
     * Each branch changes model.content in place before launching, so a reused model keeps the
     * merged text; the startsWith and endsWith checks keep a second pass from adding the title or
     * url again.
     */
    private void shareByPlatform(Activity activity, OneKeyShareInfo model) {
        if (SharePlatform.LINE_PLATFORM.platformName().equals(platformName)) {
            // This prepends the title and a comma unless the content already starts with it, then
            // appends a space and the url unless the content already ends with it. With title "A",
            // content "b" and url "G" the result is "A,b G", and a second pass leaves it unchanged.
            if (model.content != null && model.title != null) {
                if (!model.content.startsWith(model.title)) {
                    model.content = model.title + "," + model.content;
                }
            }
            if (model.content != null && model.url != null) {
                if (!model.content.endsWith(model.url)) {
                    model.content = model.content + " " + model.url;
                }
            }
            launchIntent(activity, model.content, "", "text/plain",
                    "jp.naver.line.android", activity.getString(R.string.tip_line_not_install));
        } else if (SharePlatform.WHATSAPP_PLATFORM.platformName().equals(platformName)) {
            if (model.content != null && model.title != null) {
                if (!model.content.startsWith(model.title)) {
                    model.content = model.title + "," + model.content;
                }
            }
            if (model.content != null && model.url != null) {
                if (!model.content.endsWith(model.url)) {
                    model.content = model.content + " " + model.url;
                }
            }

            // An image is attached only when a download set imagePath; otherwise the intent is
            // plain text. For example, title "Hi", content "go" and url "u" with no image give
            // type text/plain and text "Hi,go u".
            String mimeType = "image/jpg";
            if (TextUtils.isEmpty(model.imagePath)) {
                mimeType = "text/plain";
            }
            launchIntent(activity, model.content, model.imagePath, mimeType,
                    "com.whatsapp", activity.getString(R.string.tip_whatsapp_not_install));
        } else if (SharePlatform.MESSENGER_PLATFORM.platformName().equals(platformName)) {
            // A non-empty content is sent as a text intent. The Messenger SDK image share is used
            // only when the content is empty and imagePath is set.
            if (!TextUtils.isEmpty(model.content)) {
                if (model.content != null && model.title != null) {
                    if (!model.content.startsWith(model.title)) {
                        model.content = model.title + "," + model.content;
                    }
                }
                if (model.content != null && model.url != null) {
                    if (!model.content.endsWith(model.url)) {
                        model.content = model.content + " " + model.url;
                    }
                }
                launchIntent(activity, model.content, "", "text/plain",
                        "com.facebook.orca", activity.getString(R.string.tip_messsenger_not_install));


                ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                        .setContentTitle(model.title)
                        .setContentDescription(model.content);
                if (!TextUtils.isEmpty(model.url)) {
                    builder.setContentUrl(Uri.parse(model.url));
                }
                if (!TextUtils.isEmpty(model.imageUrl)) {
                    builder.setImageUrl(Uri.parse(model.imageUrl));
                }
            } else if (!TextUtils.isEmpty(model.imagePath)) {
                // The Messenger SDK path needs an initialized Facebook SDK, so it is initialized
                // here on first use with the application context.
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.sdkInitialize(activity.getApplicationContext());
                }
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".share.provider", new File(model.imagePath));
                } else {
                    imageUri = Uri.fromFile(new File(model.imagePath));
                }
                try {
                    MessengerUtils.shareToMessenger(
                            activity,
                            1001,
                            ShareToMessengerParams.newBuilder(imageUri, "image/*")
                                    .build());
                } catch (Exception e) {
                }
            }
        } else if (SharePlatform.TWITTER_PLATFORM.platformName().equals(platformName)) {
            if (model.content != null && model.title != null) {
                if (!model.content.startsWith(model.title)) {
                    model.content = model.title + "," + model.content;
                }
            }
            if (model.content != null && model.url != null) {
                if (!model.content.endsWith(model.url)) {
                    model.content = model.content + " " + model.url;
                }
            }
            // Unlike the WhatsApp branch, the type here is always image/jpg, even when imagePath
            // is empty and only text is sent.
            launchIntent(activity, model.content, model.imagePath, "image/jpg",
                    "com.twitter.android", activity.getString(R.string.tip_twitter_not_install));

        }
    }

    private void launchIntent(Activity activity, String text, String imagePath, String type,
                              String packageName, String toastTip) {

        // The same tip is shown as a toast when the package is missing and when it is installed
        // but has no activity that accepts the intent.
        if (Utils.isAppInstalled(activity, packageName)) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_TEXT, text);
            it.setType(type);
            if (!TextUtils.isEmpty(imagePath)) {
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".share.provider", new File(imagePath));
                } else {
                    imageUri = Uri.fromFile(new File(imagePath));
                }
                it.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            // Limiting the intent to the target package keeps the system chooser from appearing.
            it.setPackage(packageName);
            if (it.resolveActivity(activity.getPackageManager()) != null) {
                // Request code 1001 sends the result to the activity's onActivityResult, not to
                // this handler.
                activity.startActivityForResult(it, 1001);
            } else {
                ToastHelper.showToast(activity, toastTip);
            }
        } else {
            ToastHelper.showToast(activity, toastTip);
        }
    }
}
