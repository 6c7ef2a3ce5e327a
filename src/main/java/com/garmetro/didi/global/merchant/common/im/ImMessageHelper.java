/*
 * Process-wide singleton that ties the merchant app to the IM engine. It keeps a set of chat
 * session ids and streams that set, and single session ids, to subscribers on the main thread. It
 * opens a chat screen for an order's customer and registers the business config, whose
 * quick-message callback is served from remotely toggled JSON. initProcessors must run before any
 * publish, push or subscribe call, because both processors stay null until then, and
 * completeProcessors ends both streams. Session ids come from generateSessionId with business id
 * 393, the same id given to the chat screen and the config registration.
 */
package com.garmetro.didi.global.merchant.common.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.utils.ConfigLoadListener;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.LongUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"StaticVariableName", "ReturnCount"})
public final class ImMessageHelper {

    // Raw quick-message JSON shared by all calls; it is fetched again whenever it is null or
    // empty, and otherwise reused as is.
    private static String cachedQuickMessages;
    private static Logger logger = Logger.getLogger("ImMessageHelper");

    // session id list
    private HashSet<Long> sessionIdSet = new HashSet<>();
    // Behavior processors replay their latest value, so a subscriber added later still receives
    // the last set or id emitted.
    private BehaviorProcessor<Set<Long>> sessionIdSetProcessor;
    private BehaviorProcessor<Long> sessionIdProcessor;


    // Holder idiom: INSTANCE is created when getInstance first touches this class, and class
    // loading gives a single instance.
    private static final class InnerHolder {
        private static ImMessageHelper INSTANCE = new ImMessageHelper();
    }

    private ImMessageHelper() {
    }

    public static ImMessageHelper getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * Get all stored session id
     *
     * @return - session id list
     */
    public HashSet<Long> getSessionIdSet() {
        return sessionIdSet;
    }


    /**
     * Remove exist session id
     *
     * @param sessionId - target session id to remove
     */
    public void removeSessionId(long sessionId) {
        // Publishes only when the id was present, so removing an unknown id emits nothing.
        if (sessionIdSet.contains(sessionId)) {
            sessionIdSet.remove(sessionId);
            publishSessionIds();
        }
    }

    /**
     * Append new session id
     *
     * @param sessionIds - new session id list to add
     */
    public void addSessionIds(Set<Long> sessionIds) {
        // Publishes on every call, even when no new id was added.
        sessionIdSet.addAll(sessionIds);
        publishSessionIds();
    }

    /**
     * Notify the latest session id set
     */
    public void publishSessionIds() {
        sessionIdSetProcessor.onNext(sessionIdSet);
    }

    /**
     * Subscribe session id set
     *
     * @param func - session id set callback
     * @return - Disposable
     */
    public Disposable subscribeSessionIdSet(Consumer<Set<Long>> func) {
        // Delivery moves to the main thread, and errors are handed to ErrorLogConsumer.
        return sessionIdSetProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(func, new ErrorLogConsumer());
    }

    /**
     * Notify single session id
     *
     * @param cUid - peer uid the session id is built from
     */
    public void pushSessionIdFor(String cUid) {
        // Must use generateSessionId to get imSessionId.
        long imSessionId = generateSessionId(cUid);
        sessionIdProcessor.onNext(imSessionId);
    }

    /**
     * Subscribe single session id
     *
     * @param func - session id callback
     * @return - Disposable
     */
    public Disposable subscribeSessionId(Consumer<Long> func) {
        return sessionIdProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(func, new ErrorLogConsumer());
    }

    /**
     * Init processor for rx
     */
    public void initProcessors() {
        // Creates fresh processors, so subscriptions made against earlier ones no longer receive
        // emissions, and the replayed value starts empty.
        sessionIdProcessor = BehaviorProcessor.create();
        sessionIdSetProcessor = BehaviorProcessor.create();
    }

    /**
     * Complete the processors
     */
    public void completeProcessors() {
        // The null checks make this a no-op before initProcessors. After it runs, subscribers get
        // onComplete and the processors drop further onNext calls.
        if (sessionIdProcessor != null) {
            sessionIdProcessor.onComplete();
        }
        if (sessionIdSetProcessor != null) {
            sessionIdSetProcessor.onComplete();
        }
    }

    public long generateSessionId(String cUid) {
        // Shared by pushSessionIdFor and openChatDetail, so both derive the session id from the
        // peer uid in the same way.
        return IMEngine.generateSessionId(393, LongUtils.parseLong(cUid), false);
    }

    public void openChatDetail(Context context, ImSessionInfo imSessionInfo) {
        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // The chat opens only with a shop, a merchant with a user id, and session info with a peer
        // uid; otherwise it only logs.
        if (shop != null && merchant != null && !TextUtils.isEmpty(merchant.getUserId())
                && imSessionInfo != null && !TextUtils.isEmpty(imSessionInfo.cUid)) {
            // Long.parseLong on cUid throws for a non-numeric uid. The catch turns that, or any
            // engine error, into a log line, and tracking then does not run.
            try {
                IMBusinessParam imBusinessParam = new IMBusinessParam();
                imBusinessParam.setBusinessId(393);
                imBusinessParam.setSessionId(generateSessionId(imSessionInfo.cUid));
                imBusinessParam.setSecret(imSessionInfo.secret);
                imBusinessParam.setSelfUid(LongUtils.parseLong(imSessionInfo.bUid));
                imBusinessParam.setSelfUserName(shop.shopName);
                imBusinessParam.setSelfUserAvatar(shop.logoUrl);
                imBusinessParam.setPeerUid(Long.parseLong(imSessionInfo.cUid));
                imBusinessParam.setPeerUserName(imSessionInfo.cNickName);
                imBusinessParam.setPeerUserAvatar(imSessionInfo.cHeadLogo);
                imBusinessParam.setsOrderId(imSessionInfo.orderId);
                imBusinessParam.setSceneKey(LocalizationUtils.getCurrentLocale() + "|default");
                IMEngine.startChatDetailActivity(context, imBusinessParam);
                //上报 IM
                MerchantTrackHelper.trackImOrderClick();
            } catch (Exception ex) {
                logger.error("open IM Detail error", ex);
            }

        } else {
            logger.error("open IM Detail fail, parameters error");
        }
    }


    public void registerImConfig(Context context) {
        IMBusinessConfig businessConfig = new IMBusinessConfig();
        // Whether audio messages are allowed is picked by ConditionalFuncUtils.selectByCountry
        // from the three Boolean functions below.
        businessConfig.setUseAudioMessage(ConditionalFuncUtils.selectByCountry(null, ImMessageHelper::returnFalseCompat,
                ImMessageHelper::returnTrue, ImMessageHelper::returnFalse));
        businessConfig.setNeedSceneCommonWord(true);
        businessConfig.setShowUsefulExpression(true);
        businessConfig.setCommonWordType(2);
        businessConfig.setShowUsefulExpression(true);
        // The listener answers quick-message requests for a locale key by calling
        // loadQuickMessages, which returns null when the cache, the locale or the country has no
        // messages.
        businessConfig.setConfigListener(new ConfigLoadListener() {
            @Override
            public ArrayList<String> onQuickMessageLoaded(String localeKey) {
                return loadQuickMessages(localeKey);
            }
        });
        IMEngine.registerBusinessConfig(context, 393, businessConfig);
    }

    private static Boolean returnFalse(Object it) {
        return false;
    }

    private static Boolean returnTrue(Object it) {
        return true;
    }

    private static Boolean returnFalseCompat(Object it) {
        return false;
    }

    private ArrayList<String> loadQuickMessages(String localeKey) {
        if (TextUtils.isEmpty(cachedQuickMessages)) {
            cachedQuickMessages = fetchQuickMessageJson();
        }

        // Null when the toggle or its experiment is missing.
        if (cachedQuickMessages == null) {
            return null;
        }

        try {
            JSONObject jsob = new JSONObject(cachedQuickMessages);
            if (TextUtils.isEmpty(localeKey)) {
                localeKey = LocalizationUtils.getCurrentLocale();
            }
            // The key is split on '|' into a locale and an optional country: "en-US|MX" gives
            // locale "en-US" and country "MX", while "en-US" alone leaves the country null.
            String[] locales = localeKey.split("\\|");
            String countryCode = null;
            if (locales.length > 1) {
                countryCode = locales[1];
            }
            // A missing locale object in the JSON yields null rather than a fallback locale.
            JSONObject localeJsob = jsob.optJSONObject(locales[0]);
            if (localeJsob == null) {
                return null;
            }
            String localeJsobString = localeJsob.toString();
            // Gson parses the locale object into a map from country code to a list of messages,
            // which the cast below relies on.
            Map map = GsonUtil.fromJson(localeJsobString, Map.class);
            if (map == null) {
                return null;
            }
            if (TextUtils.isEmpty(countryCode)) {
                return flattenQuickMessages(map);
            } else {
                // An absent or empty list for the country returns null, and the other countries'
                // lists are not used as a fallback.
                ArrayList<String> messages = (ArrayList<String>) map.get(countryCode);
                if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(messages)) {
                    return null;
                } else {
                    logger.info(messages.toString());
                    return messages;
                }
            }

        } catch (JSONException e) {
            logger.error("getIMQuickMessages parse error ", e);
            return null;
        }
    }

    public void clearQuickMessageCache(String localeKey) {
    }

    // Merges the lists of every country through a HashSet, so duplicates are dropped and order is
    // not kept: {"MX":["a","b"],"BR":["b"]} yields "a" and "b" once each, in any order.
    private ArrayList<String> flattenQuickMessages(Map map) {
        ArrayList<String> flattenMessages = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                set.addAll((List<? extends String>) entry.getValue());
            }
        }

        flattenMessages.addAll(set);
        return flattenMessages;
    }

    private String fetchQuickMessageJson() {
        // The JSON comes from the Apollo experiment's "message" parameter. A missing toggle or
        // experiment returns null, and a missing parameter gives the empty default, so the next
        // call fetches again.
        com.didichuxing.apollo.sdk.IToggle toggle = Apollo.getToggle("global_merchant_im_short_message_list_v1");
        if (toggle == null) {
            return null;
        }
        IExperiment experiment = toggle.getExperiment();
        if (experiment == null) {
            return null;
        }
        return experiment.getParam("message", "");
    }
}
