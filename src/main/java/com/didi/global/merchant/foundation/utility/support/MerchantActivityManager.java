/*
 * Process-wide singleton that tracks live activities and whether the app is in the foreground,
 * using lifecycle callbacks registered on the Application. Created activities are pushed onto a
 * stack and destroyed ones are removed, so the top is the newest activity still alive. A count of
 * started activities drives a BehaviorProcessor: it emits true when the count rises to one and
 * false when it falls to zero. registerActivityCallbacks must run before any of this holds data.
 */
package com.didi.global.merchant.foundation.utility.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.ability.log.Logger;

import io.reactivex.processors.BehaviorProcessor;

import java.util.Stack;

public final class MerchantActivityManager {

    private Logger                    logger           = Logger.getLogger("MerchantActivityManagerTAG");
    /**
     * activity 栈
     */
    private Stack<Activity>           activityStack;
    /**
     * Keeps its last emitted value, which isForeground reads synchronously. It holds nothing until
     * the first activity starts, so isForeground returns false until then.
     */
    private BehaviorProcessor<Boolean> foregroundProcessor;
    /**
     * 当前已 start 的 Activity 数量
     */
    private int                       startedActivityCount;

    private MerchantActivityManager() {
        activityStack = new Stack<>();
        foregroundProcessor = BehaviorProcessor.create();
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once.
     */
    private static final class InnerHolder {
        private static final MerchantActivityManager INSTANCE = new MerchantActivityManager();
    }

    public static MerchantActivityManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 注册这个应用的Activity生命周期回调
     */
    public void registerActivityCallbacks(Application application) {
        if (application == null) {
            return;
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                logger.debug("onActivityCreated: " + activity);

                pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // Counting starts means switching between activities emits nothing. For example, A
                // starts (count 1), B starts (2), A stops (1), and only when B stops (0) does
                // false fire.
                if (startedActivityCount == 1) {
                    foregroundProcessor.onNext(true);
                    logger.info("foreground");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    foregroundProcessor.onNext(false);
                    logger.info("background");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                logger.debug("onActivityDestroyed: " + activity);

                removeActivity(activity);
            }
        });
    }

    public boolean isForeground() {
        if (foregroundProcessor == null) {
            return false;
        }

        Boolean ret = foregroundProcessor.getValue();
        if (ret == null) {
            return false;
        }

        return ret;
    }

    public boolean containsActivity(Class pClass) {
        if (activityStack == null || activityStack.empty()) {
            return false;
        }
        for (int i = 0; i < activityStack.size(); i++) {
            // Matches by simple name, so a class with the same simple name in another package also
            // counts as a match.
            if (activityStack.get(i).getClass().getSimpleName().equals(pClass.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得栈顶{@code Activity}
     */
    @Nullable
    public Context getTopActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        } else {
            // The stack keeps creation order, so this returns the most recently created activity
            // that has not been destroyed.
            return activityStack.peek();
        }
    }

    /**
     * 新增{@code activity}
     */
    private void pushActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * 删除{@code activity}
     */
    private void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

}
