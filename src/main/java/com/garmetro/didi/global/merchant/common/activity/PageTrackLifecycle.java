/*
 * Reports page visibility to EventTracker, sending visible on resume and hidden on pause, and
 * remembers the most recently resumed page. Each scope passed in is cast to Page, so registering
 * it on a non-Page scope throws ClassCastException on resume or pause.
 */
package com.garmetro.didi.global.merchant.common.activity;

import com.didi.app.nova.skeleton.IScopeLifecycle;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.ScopeLifecycleOwner;
import com.didi.global.merchant.foundation.ability.tracker.EventTracker;

public class PageTrackLifecycle implements IScopeLifecycle {
    private Page currentPage;

    @Override
    public void onCreate(ScopeLifecycleOwner scope) {

    }

    @Override
    public void onStart(ScopeLifecycleOwner scope) {

    }

    @Override
    public void onResume(ScopeLifecycleOwner scope) {
        final Page page = (Page) scope;
        EventTracker.onPageVisibilityChanged(true, page);
        // Not cleared on pause or destroy, so getCurrentPage keeps returning the last resumed page
        // until another one resumes.
        currentPage = page;
    }

    @Override
    public void onPause(ScopeLifecycleOwner scope) {
        EventTracker.onPageVisibilityChanged(false, (Page) scope);
    }

    @Override
    public void onStop(ScopeLifecycleOwner scope) {

    }

    @Override
    public void onDestroy(ScopeLifecycleOwner scope) {

    }

    public Page getCurrentPage() {
        return currentPage;
    }
}
