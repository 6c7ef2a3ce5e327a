/*
 * Builds the main screen's view, bound by ButterKnife: a drawer layout holding a navigation frame,
 * a page content container, a dialog page container and a title bar. MainActivity hands it a
 * PageInstrument and a back listener before calling initPageContainers. It also shows or hides the
 * dialog container as its dialog stack fills and empties. The drawer is locked closed and moves
 * only on open and close events from the shared MerchantNavigationController, whose active flag it
 * updates on each drawer change. IM, push and timeout dialogs go through the dialog controller,
 * and answering an IM dialog lifts the presenter's IM suppression.
 */
package com.garmetro.didi.global.merchant.main.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.didi.app.nova.skeleton.dialog.DialogFrameLayout;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.support.MerchantNavigationController;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.view.titlebar.TitleBarView;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.business.home.dialog.MerchantHomeDialogs;
import com.garmetro.didi.global.merchant.common.activity.BaseOrderPage;
import com.garmetro.didi.global.merchant.common.im.ImDialogFactory;
import com.garmetro.didi.global.merchant.common.im.model.IMContent;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderTimeoutDialogFactory;
import com.garmetro.didi.global.merchant.common.push.model.PushMessageEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.io.IOException;

class MainView extends BaseOrderPage<MainPresenter> {
    /**
     * Supplied by MainActivity; it stays null until setPageInstrument, which initPageContainers
     * and the close button rely on.
     */
    private PageInstrument pageInstrument;
    /**
     * Called by the title bar close button; MainActivity sets it to its own back handling.
     */
    private OnBackPressedListener onBackPressedListener;
    /**
     * Kept so onDestroy can remove the exact listener that setupDrawer added.
     */
    private DrawerLayout.DrawerListener drawerListener;

    @BindView(R.id.merchant_custom_dl_home_drawer)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.merchant_fl_navigation)
    FrameLayout mHomeNv;

    @BindView(R.id.merchant_custom_title_bar_close)
    View mIvClose;

    @BindView(R.id.merchant_custom_fl_page_content)
    ChangeHandlerFrameLayout mPageContent;

    /**
     * Holds dialog pages and is visible only while MainActivity's dialog stack is non-empty.
     */
    @BindView(R.id.merchant_custom_fl_page_dialog)
    ChangeHandlerFrameLayout mPageDialog;

    @BindView(R.id.merchant_dfl_content)
    DialogFrameLayout mDialogContainer;

    @BindView(R.id.merchant_include_title)
    ViewGroup mTitleBar;

    private MainActivity activity;

    MainView(MainActivity activity) {
        this.activity = activity;
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Requires setPageInstrument to have run first, since both calls go straight to the
     * instrument.
     */
    public void initPageContainers() {
        pageInstrument.setTitleBar(new TitleBarView(mTitleBar));
        pageInstrument.setDialogContainer(mDialogContainer);
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public void setPageInstrument(PageInstrument pageInstrument) {
        this.pageInstrument = pageInstrument;
    }

    @Override
    protected ChangeHandlerFrameLayout getContainer() {
        return mPageContent;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_activity_main, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mPageDialog.setOnClickListener(com.garmetro.didi.global.merchant.main.activity.MainView::ignoreClick);
        // setupDrawer also registers the navigation observer that opens and closes the drawer.
        setupDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a view destroyed before binding or setupDrawer completed.
        if (null != mDrawerLayout && null != drawerListener) {
            mDrawerLayout.removeDrawerListener(drawerListener);
        }

        MerchantNavigationController.getInstance().stopNavigation();
    }

    ChangeHandlerFrameLayout getDialogContainer() {
        return mPageDialog;
    }

    ViewGroup getNavigationContainer() {
        return mHomeNv;
    }

    void showImDialog(IMContent content) {
        // The type, cast to int, picks the dialog: 1 is the two-button positive dialog, 2 the
        // single button, 3 the network confirm and 4 the optional-buttons dialog. Any other type
        // shows nothing.
        switch ((int) content.type) {
            case 1:
                showPositiveDialog(content);
                break;
            case 2:
                showSingleButtonDialog(content);
                break;
            case 3:
                showNetworkConfirmDialog(content);
                break;
            case 4:
                showConfirmDialog(content);
                break;
        }
    }

    void showPageDialog() {
        DialogPage dialogPage = new DialogPage();
        // Dismissing the timeout dialog pops the top page from the dialog controller.
        dialogPage.init(OrderTimeoutDialogFactory.createOrderTimeoutDialog(getContext(),
                () -> onDialogDismissed()));
        getDialogController().showPage(dialogPage);
    }

    private void onDialogDismissed() {
        getDialogController().closeDialog();
    }

    public interface OnBackPressedListener {
        void onBack();
    }

    @OnClick(R.id.merchant_custom_title_bar_close)
    void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.merchant_custom_title_bar_close) {
            // With no page on the stack there is nothing to go back from, so the click is ignored.
            if (pageInstrument.getBackstackSize() == 0) {
                return;
            }
            if (null != onBackPressedListener) {
                onBackPressedListener.onBack();
            }
        }
    }

    private void setupDrawer() {
        // Locked closed, the drawer cannot be swiped open by the user; only openDrawer and
        // closeDrawer move it.
        mDrawerLayout.setScrimColor(getResources().getColor(R.color.merchant_color_navigation_scrim_color));
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(drawerListener = new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // In both callbacks, the active flag comes from drawerView.isShown() rather than
                // from which callback fired.
                notifyNavigationState(drawerView.isShown());
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the drawer subscribes the presenter to IM and tracks the sidebar view.
                getPresenter().subscribeIm();
                MerchantTrackHelper.trackSidebarShow();
                notifyNavigationState(drawerView.isShown());
            }
        });
        registerNavigationListener();
    }

    private void registerNavigationListener() {
        MerchantNavigationController.getInstance().observeNavigation(this::onNavigationEvent);
    }

    /**
     * Only the two event strings below act; any other event is ignored.
     */
    private void onNavigationEvent(String event) throws Exception {
        switch (event) {
            case "navigation_open":
                openDrawer();
                break;
            case "navigation_close":
                closeDrawer();
                break;
        }
    }

    private void showConfirmDialog(final IMContent msg) {
        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(ImDialogFactory.createOptionalButtonsDialog(getDialogController(), msg, new DialogCallback() {
            @Override
            public void onConfirmed() {
                // Each button opens its own URL through the router when one is set, then lifts IM
                // suppression and sends command 2 with 1 for confirm or 2 for cancel.
                String url = msg.sodaButtons.mPositiveBtn.mUrl;
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().path(url).open();
                }
                getPresenter().setSuppressIm(false);
                getPresenter().sendImCommand(2, 1);
            }

            @Override
            public void onCanceled() {
                String url = msg.sodaButtons.mNegativeBtn.mUrl;
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().path(url).open();
                }
                getPresenter().setSuppressIm(false);
                getPresenter().sendImCommand(2, 2);
            }
        }));
        getDialogController().showPage(dialogPage);
    }

    private void showPositiveDialog(final IMContent msg) {
        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(ImDialogFactory.createTwoButtonDialog(getDialogController(), msg, new DialogCallback() {
            @Override
            public void onConfirmed() {
                // Confirm opens the positive URL if there is one and sends the message back with
                // 2; cancel only lifts the IM suppression.
                String url = msg.sodaButtons.mPositiveBtn.mUrl;
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().path(url).open();
                }
                getPresenter().setSuppressIm(false);
                getPresenter().sendImMessage(2, msg);
            }

            @Override
            public void onCanceled() {
                getPresenter().setSuppressIm(false);
            }
        }));
        getDialogController().showPage(dialogPage);
    }

    private void showSingleButtonDialog(final IMContent msg) {
        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(ImDialogFactory.createOneButtonDialog(getDialogController(), msg,
                new DialogCallback() {
            @Override
            public void onConfirmed() {
                // The single button lifts suppression and sends the message back with 2.
                getPresenter().setSuppressIm(false);
                getPresenter().sendImMessage(2, msg);
            }
        }));
        getDialogController().showPage(dialogPage);
    }

    private void showNetworkConfirmDialog(final IMContent msg) {
        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(ImDialogFactory.createTwoButtonDialog(getDialogController(), msg, new DialogCallback() {
            @Override
            public void onConfirmed() {
                // The confirm choice is tracked and sent with the message payload. Both RPC
                // callbacks are empty, so the reply is ignored and suppression is lifted without
                // waiting for it.
                MerchantTrackHelper.trackPushHoliday(1);
                MerchantRpcServices.pushService().confirmMessage(1, 3, msg.payload, new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
                getPresenter().setSuppressIm(false);
            }

            @Override
            public void onCanceled() {
                // Cancel mirrors confirm, with 2 in place of 1 in both the tracking call and the
                // RPC.
                MerchantTrackHelper.trackPushHoliday(2);
                MerchantRpcServices.pushService().confirmMessage(2, 3, msg.payload, new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
                getPresenter().setSuppressIm(false);
            }
        }));
        getDialogController().showPage(dialogPage);
    }

    void showPushDialog(PushMessageEntity msg) {
        MerchantHomeDialogs.showFirstMissedOrderDialog(getContext(), getDialogController(), msg);
    }

    void showStoreOfflineDialog() {
        MerchantHomeDialogs.showOrderTimeoutDialog(getContext(), getDialogController(),
                getContext().getString(R.string.merchant_store_offline_driver_report));
    }

    /**
     * MainActivity checks this shared active flag on a back press; the registered listener, if
     * any, then hears open or close.
     */
    private void notifyNavigationState(boolean isOpen) {
        MerchantNavigationController.getInstance().setNavigationActive(isOpen);
        MerchantNavigationController.OnNavigationActionListener listener = MerchantNavigationController.getInstance()
                .getListener();
        if (null != listener) {
            if (isOpen) {
                listener.onNavigationOpen();
            } else {
                listener.onNavigationClose();
            }
        }
    }

    void showPageDialogContainer() {
        // Leftover views are removed both when showing and when hiding, so a new root dialog page
        // starts in an empty container.
        mPageDialog.removeAllViews();
        mPageDialog.setVisibility(View.VISIBLE);
    }

    void hidePageDialogContainer() {
        mPageDialog.removeAllViews();
        mPageDialog.setVisibility(View.GONE);
    }

    // Consumes clicks on the dialog layer so they don't reach the page below.
    private static void ignoreClick(View v) {}
}
