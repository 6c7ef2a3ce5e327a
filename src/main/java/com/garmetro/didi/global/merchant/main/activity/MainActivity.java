/*
 * Hosts the main screen and implements DialogController with a second page stack, pageInstrument,
 * whose pages render in the MainView's dialog container. initPage builds the view, creates that
 * stack, wires the view to the inherited instrument and records launch time. A back press is
 * resolved in a fixed order: the dialog stack first, then an open navigation drawer, then the main
 * stack held in the inherited instrument field. The dialog container is shown when the first
 * dialog page becomes root and hidden when the last one is popped.
 */
package com.garmetro.didi.global.merchant.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.PageInstrumentFactory;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.ability.tracker.MerchantLaunchTimeTracker;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.support.MerchantNavigationController;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.HardwareAccelerator;
import com.garmetro.didi.global.merchant.business.navigation.ui.NavigationComponent;
import com.garmetro.didi.global.merchant.common.activity.BaseMainActivity;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class MainActivity extends BaseMainActivity implements DialogController {
    /**
     * The stack for dialog pages; it is null until initPage, and every method here that uses it
     * returns early while it is null.
     */
    private PageInstrument pageInstrument;
    /**
     * Set at the start of initPage; trackLaunchTime measures from it.
     */
    private long startTime;

    @Override
    protected MvpView createView() {
        return createMainView();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    protected void initPage(@Nullable Bundle bundle) {
        // Taken first so the recorded launch time covers all the setup below.
        startTime = System.currentTimeMillis();
        HardwareAccelerator.applyHardwareAcceleration(this);
        super.initPage(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created after super.initPage because it needs the dialog container from getMvpView. The
        // view must then receive an instrument before initPageContainers, which calls setTitleBar
        // on it directly.
        pageInstrument = PageInstrumentFactory.create(this, ((MainView)getMvpView()).getDialogContainer(), null);
        ((MainView)getMvpView()).setPageInstrument(instrument);
        ((MainView)getMvpView()).setOnBackPressedListener(this::onBackPressed);
        ((MainView)getMvpView()).initPageContainers();
        // Runs last so the elapsed time spans the whole of initPage.
        trackLaunchTime();
    }

    protected MainView createMainView() {
        return new MainView(this);
    }

    protected MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initNavigation() {
        super.initNavigation();
        // The navigation component is added to the view's navigation container.
        NavigationComponent component = new NavigationComponent(((MainView)getMvpView()).getNavigationContainer());
        addComponent(component);
    }

    @SuppressLint("ReturnCount")
    @Override
    public void onBackPressed() {
        // Both stacks must exist, so a back press before initPage has run does nothing.
        if (instrument == null) {
            return;
        }
        if (pageInstrument == null) {
            return;
        }
        // With one dialog, the top page may consume back itself; if it declines, closeDialog pops
        // it and hides the container. With several, the stack's handleBack decides, and
        // closeDialog pops one page if it returns false.
        int dialogStackCount = pageInstrument.getBackstackSize();
        if (dialogStackCount == 1) {
            if (!pageInstrument.getTopPage().onHandleBack()) {
                closeDialog();
            }
            return;
        } else if (dialogStackCount > 1) {
            if (!pageInstrument.handleBack()) {
                closeDialog();
            }
            return;
        }
        // An open navigation drawer is closed before any page navigation; MainView keeps this
        // active flag in step with the drawer.
        if (MerchantNavigationController.getInstance().isNavigationActive()) {
            MerchantNavigationController.getInstance().emitNavigationClose();
            return;
        }
        // At the last main page the task is moved to the background instead of finishing the
        // activity. The event is tracked even if moveTaskToBack threw.
        if (instrument.getBackstackSize() == 1) {
            try {
                moveTaskToBack(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MerchantTrackHelper.trackStabilityEvent("keep_alive_click_back_app");
            return;
        }
        // Otherwise one of the two handlers below is chosen; both ignore their input and return
        // null.
        ConditionalFuncUtils.selectByEnv(null, this::handleBackNavigation, this::exitToHome);
    }

    /**
     * A pad page goes back through its own goBack, whether the current page is the pad itself or a
     * BiClientPageDispatcher whose delegate is one. Any other page falls back to the main stack's
     * handleBack.
     */
    private Object handleBackNavigation(Object input) {
        Page page = pageListener.getCurrentPage();
        if (page instanceof BiClientPageDispatcher) {
            BiClientPageDispatcher clientPageDispatcher = (BiClientPageDispatcher)page;
            if (clientPageDispatcher.getDelegate() instanceof BaseNavigationPagePad) {
                BaseNavigationPagePad pagePad = (BaseNavigationPagePad)clientPageDispatcher.getDelegate();
                pagePad.goBack();
                return null;
            }
        }
        if (page instanceof BaseNavigationPagePad) {
            BaseNavigationPagePad pagePad = (BaseNavigationPagePad)page;
            pagePad.goBack();
        } else {
            instrument.handleBack();
        }

        return null;
    }

    private Object exitToHome(Object input) {
        instrument.handleBack();
        return null;
    }

    @Override
    public void showPage(@NonNull Page page) {
        // The first dialog page becomes the root and reveals an emptied container; later ones are
        // pushed on top.
        if (pageInstrument == null) {
            return;
        }
        if (pageInstrument.getBackstackSize() == 0) {
            ((MainView)getMvpView()).showPageDialogContainer();
            pageInstrument.setRootPage(page);
        } else {
            pageInstrument.pushPage(page);
        }
    }

    @Override
    public void closeDialog() {
        if (pageInstrument == null) {
            return;
        }
        // Popping the only page also empties and hides the container, while an empty stack is left
        // untouched.
        int dialogStackCount = pageInstrument.getBackstackSize();
        if (dialogStackCount == 1) {
            pageInstrument.popPage();
            ((MainView)getMvpView()).hidePageDialogContainer();
        } else if (dialogStackCount > 1) {
            pageInstrument.popPage();
        }
    }

    @Override
    public void closeAllDialogs() {
        if (pageInstrument == null) {
            return;
        }
        // Each pass pops one page through closeDialog, so the last pop hides the container as
        // usual.
        while (pageInstrument.getBackstackSize() > 0) {
            closeDialog();
        }
    }

    /**
     * Once a root exists, a page counts as first only if it is both the sole page and the top
     * page.
     */
    @Override
    public boolean isFirstPage(@NonNull Page page) {
        if (pageInstrument == null) {
            return false;
        }
        // While it is created, the page is not in the stack yet: it is the first when the stack is empty.
        return !pageInstrument.hasRootPage() || pageInstrument.getBackstackSize() == 1 && page.equals(pageInstrument.getTopPage());
    }

    private void trackLaunchTime() {
        // Records the milliseconds since initPage began, e.g. a start at 1000 and a call at 1350
        // records 350. The tracker then reports through trackLaunchTimeByModel.
        MerchantLaunchTimeTracker.recordMainEvent("MainActivity", System.currentTimeMillis() - startTime);
        MerchantLaunchTimeTracker.report(MerchantTrackHelper::trackLaunchTimeByModel);
    }
}
