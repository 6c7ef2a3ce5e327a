/*
 * Renders the sidebar: a collapsing header with shop name, shop switcher, new-store banner and
 * business status switch, above a list of navigation entries. Several header elements exist twice,
 * as a plain view and an "_anim" copy. Setters update both copies, and onOffsetChanged fades the
 * copies as the AppBarLayout collapses. Status-switch taps and pull-to-refresh go to the
 * presenter. Item taps and the shop switcher navigate through Router and then close the sidebar
 * via MerchantNavigationController.
 */
package com.garmetro.didi.global.merchant.business.navigation.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.skeleton.support.dialog.PopupDialog;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.MerchantNavigationController;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.google.android.material.appbar.AppBarLayout;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.NewStoreProtectView;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;
import com.garmetro.didi.global.merchant.common.helper.MerchantHelper;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.widget.shop.ShopStateSwitchLayout;

import java.util.List;

import rui.widget.popup.type.confirm.ConfirmPopupModel;

/**
 * Listens to AppBarLayout offset changes to fade the header. The listener is added in onCreate and
 * removed in onDestroy.
 */
@SuppressLint("DeclarationOrder")
public class NavigationView extends NavigationContract.View
        implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.merchant_custom_cl)
    View mContentView;
    /**
     * Container of the fading header copies. It is set to GONE once the bar is fully collapsed and
     * made visible again otherwise.
     */
    @BindView(R.id.merchant_cl_anim)
    View mViewAnim;
    @BindView(R.id.merchant_iv_navigation_logo_anim)
    ImageView mViewLogoAnim;
    @BindView(R.id.merchant_custom_navigation_close)
    IconTextView mTvClose;
    @BindView(R.id.merchant_custom_new_store)
    NewStoreProtectView mNewStoreView;
    @BindView(R.id.merchant_custom_new_store_anim)
    NewStoreProtectView mNewStoreViewAnim;
    @BindView(R.id.merchant_tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.merchant_tv_shop_name_anim)
    TextView mTvShopNameAnim;
    @BindView(R.id.merchant_custom_switch)
    IconTextView mSwitchShop;
    @BindView(R.id.merchant_custom_switch_anim)
    IconTextView mSwitchShopAnim;
    @BindView(R.id.merchant_custom_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.merchant_custom_shop_status_switch)
    ShopStateSwitchLayout mStateSwitch;

    @Override
    public void onLoadMore(NavigationItemModel itemData) {
        loadMoreItems(itemData);
    }

    @Override
    public void onItemClick(NavigationItemModel itemData, View view) {
        openNavigationItem(itemData, view);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches the inflated layout directly to parent, so the returned view is parent itself.
        return inflater.inflate(R.layout.merchant_layout_navigation, parent, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each status action reaches the presenter and is tracked with a code: 1 for open, 2 for
        // close, 3 for suspend. Editing business hours is not tracked.
        mStateSwitch.setSelectedListener(new ShopStateSwitchLayout.OnSelectedListener() {
            @Override
            public void openBusinessHour() {
                getPresenter().editBizHours();
            }

            @Override
            public void onOpenCLick() {
                getPresenter().openBusiness();
                MerchantTrackHelper.trackChangeStatus(1);
            }

            @Override
            public void onCloseClick() {
                getPresenter().closeBusiness();
                MerchantTrackHelper.trackChangeStatus(2);
            }

            @Override
            public void onSuspendClick() {
                getPresenter().suspendBusiness();
                MerchantTrackHelper.trackChangeStatus(3);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(this);
        // The close button is visible only when AppUtils.isEnabled(), the same condition
        // closeNavigation needs in order to do anything.
        mTvClose.setVisibility(AppUtils.isEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * These four ids match the click listeners set in NavigationView_ViewBinding.
     */
    @OnClick({R.id.merchant_custom_switch_anim, R.id.merchant_tv_shop_name_anim, R.id.merchant_iv_navigation_logo_anim, R.id.merchant_custom_navigation_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_custom_navigation_close: {
                closeNavigation();
                break;
            }
            case R.id.merchant_iv_navigation_logo_anim: {
                // #note: 热修复调试入口，由开关控制
                if (Apollo.getToggle("B_Android_App_Hot_Patch_Debug").allow()) {
                    PhoneUtils.openDebugPanel(getContext());
                }
                break;
            }
            case R.id.merchant_tv_shop_name_anim:
            case R.id.merchant_custom_switch_anim:
                // Taps on the shop name or switcher do nothing while the switcher copy is not
                // shown. That covers after hideSwitchShop, or when mViewAnim is GONE at full
                // collapse, since isShown also checks ancestors.
                if (! mSwitchShopAnim.isShown()) {
                    return;
                }
                // Opens shop selection with needRequest set to true, then closes the sidebar.
                Router.getInstance().path("/shopSelection").putBoolean("needRequest", true).open();
                closeNavigation();
            default:
                break;
        }
    }

    @Override
    protected void closeNavigation() {
        if (AppUtils.isEnabled()) {
            if(MerchantNavigationController.getInstance().isNavigationActive()){
                MerchantNavigationController.getInstance().emitNavigationClose();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter.
        getPresenter().loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards teardown against a bar that was never bound.
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void initBinders() {
        // NavigationModel rows are rendered by NavigationItemHolder using the
        // merchant_item_navigation layout.
        registerBinder(new AbstractListItemConfig<NavigationItemModel>() {
            @Override
            public DragViewHolder<NavigationItemModel> createItemHolder() {
                return new NavigationItemHolder();
            }

            @Override
            public Class<? extends NavigationItemModel> bindDataType() {
                return NavigationItemModel.class;
            }
        });
    }

    private static class NavigationItemHolder extends DragViewHolder<NavigationItemModel> {

        private TextView mTvName;
        private ImageView mIvIcon;
        private View mViewPoint;

        @Override
        public void initView(View holder) {
            mTvName = findViewById(R.id.merchant_tv_navigation_item_name);
            mIvIcon = findViewById(R.id.merchant_iv_navigation_item_icon);
            mViewPoint = findViewById(R.id.merchant_view_point);
        }

        @Override
        public void setData(NavigationItemModel itemData) {
            // Loads realIcon with default image options. The red dot shows only when hasRedNum()
            // returns true.
            ImageLoader.with(mTvName.getContext()).load(itemData.realIcon).applyDefaultOptions().into(mIvIcon);
            mTvName.setText(itemData.name);
            mViewPoint.setVisibility(itemData.hasRedNum() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_navigation;
        }
    }

    public void loadMoreItems(NavigationItemModel parentData) {

    }

    /**
     * Tracks the click by item id, then routes. URLs ending in /driver-index.html open the helper
     * home. Other URLs open through Router, with the store host rewritten when EnvironmentRepo is
     * not in online mode. The sidebar is closed in both cases.
     */
    public void openNavigationItem(NavigationItemModel model, View view) {
        MerchantTrackHelper.trackSidebarClick(model.id);
        if(model.url.endsWith("/driver-index.html")){
            MerchantHelper.openHelperHome(model.url);
        }else {
            String targetUrl = model.url;
            if(!RepoFactory.getRepo(EnvironmentRepo.class).isOnlineMode()){
                targetUrl = RepoFactory.getRepo(EnvironmentRepo.class).replaceStoreHost(targetUrl);
            }
            Router.getInstance().path(targetUrl).open();
        }
        closeNavigation();
    }

    @Override
    void showShopName(String shopName) {
        // Both copies get the same text, so the fading header matches the plain one.
        mTvShopName.setText(shopName);
        mTvShopNameAnim.setText(shopName);
    }

    @Override
    void setData(List<NavigationItemModel> items) {
        // mListView is inherited from ListPage.
        mListView.setAllData(items);
    }

    @Override
    void showSwitchShop() {
        mSwitchShop.setVisibility(View.VISIBLE);
        mSwitchShopAnim.setVisibility(View.VISIBLE);
    }

    @Override
    void hideSwitchShop() {
        mSwitchShop.setVisibility(View.GONE);
        mSwitchShopAnim.setVisibility(View.GONE);
    }

    @Override
    void showShopStatus(int status) {
        mStateSwitch.updateStatus(status);
    }

    @Override
    void showLoading() {
        // MerchantLoading is accessed statically, so a loading dialog already showing from
        // anywhere prevents a second one from stacking.
        if (MerchantLoading.isShowing()) {
            return;
        }

        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showError(int errorCode, String errorInfo) {
        // errorCode is not used; only errorInfo is shown as an error toast.
        ToastUtils.showWithContextError(getContext(), errorInfo);
    }

    @Override
    void showUndoneOrderDialog() {
        // ConditionalFuncUtils.selectByEnv picks one of two presentations of the same message: a
        // CommonChangeConfirmDialog or a PopupDialog. Each method takes and returns an unused
        // Object to fit the selector's function shape.
        ConditionalFuncUtils.selectByEnv(null, this::showUndoneOrderChangeDialog,
                this::showUndoneOrderPopup
                );
    }

    private Object showUndoneOrderChangeDialog(Object nothing) {
        // Confirm-only dialog with cancel hidden and the acknowledgement string as the confirm
        // text, shown through the dialog controller.
        CommonChangeConfirmDialog confirmDialog = new CommonChangeConfirmDialog("", getString(R.string.merchant_order_undone_order_popup_title), null)
                .setShowCancel(false);
        confirmDialog.setConfirmText(getString(R.string.merchant_common_known_it));
        getDialogController().showPage(confirmDialog);

        return null;
    }

    private Object showUndoneOrderPopup(Object nothing) {
        PopupDialog popupDialog = new PopupDialog(getContext());
        ConfirmPopupModel popupData = new ConfirmPopupModel();
        popupData.title = getString(R.string.merchant_order_undone_order_popup_title);
        // The button style is chosen by brand through selectByBrand, between the orange and dark
        // style names defined below. Tapping the button dismisses the popup.
        popupData.addButton(getString(R.string.merchant_common_known_it)
                ,  ConditionalFuncUtils.selectByBrand(null, NavigationView::getOrangeButtonStyle, NavigationView::getDarkButtonStyle)
                , view -> dismissPopup(popupDialog, view));
        popupDialog.setModel(popupData);
        getScopeContext().getNavigator().showDialog(popupDialog, "NavigationView");

        return null;
    }

    private static String getOrangeButtonStyle(Object nothing) {
        return "BUTTON_MAIN_ORANGE";
    }

    private static String getDarkButtonStyle(Object nothing) {
        return "BUTTON_GRADIENT_DARK";
    }

    private static void dismissPopup(PopupDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    void showNewStore(NewStoreModel storeModel) {
        // With no model or no newShop, nothing changes and both banners keep their previous
        // visibility.
        if (storeModel == null || storeModel.newShop == null) {
            return;
        }

        NewShopContentModel newShop = storeModel.newShop;
        // Both banners are hidden when the flag is invalid or AppUtils.isEnabled() is true.
        if (!newShop.isFlagValid() || AppUtils.isEnabled()) {
            mNewStoreViewAnim.setVisibility(View.GONE);
            mNewStoreView.setVisibility(View.GONE);
            return;
        }

        mNewStoreViewAnim.setVisibility(View.VISIBLE);
        // The plain banner is INVISIBLE rather than GONE, so it keeps its layout space while the
        // fading copy is drawn. Both banners receive the same highlight and data.
        mNewStoreView.setVisibility(View.INVISIBLE);
        mNewStoreViewAnim.setHighlight(newShop.isFlagActive());
        mNewStoreView.setHighlight(newShop.isFlagActive());
        mNewStoreViewAnim.setFillData(storeModel);
        mNewStoreView.setFillData(storeModel);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is zero or negative while the bar collapses, hence Math.abs.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        offset = Math.abs(offset);

        Logger.debug("NavigationView", "onOffsetChanged, totalScrollRange: %1$d, offset: %2$d",
                totalScrollRange, offset);

        // A zero range sends every offset into one of the first two branches, so the division
        // below never divides by zero.
        if (offset == 0) {
            setHeaderAlpha(255);
            mViewAnim.setVisibility(View.VISIBLE);
        } else if (offset >= totalScrollRange) {
            setHeaderAlpha(0);
            mViewAnim.setVisibility(View.GONE);
        } else {
            // Linear fade example: with totalScrollRange 200 and offset 50, 255/200 is 1.275, and
            // times 50 gives 63.75. That truncates to 63, giving alpha 192.
            int alpha = 255 - (int) ((float) 255 / totalScrollRange * offset);
            setHeaderAlpha(alpha < 0 ? 0 : alpha);
            mViewAnim.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects 0 to 255. ImageView.setAlpha(int) uses that range directly, while
     * View.setAlpha(float) needs 0 to 1, hence the division by 255f.
     */
    private void setHeaderAlpha(int alpha) {
        mViewLogoAnim.setAlpha(alpha);
        mTvClose.setAlpha(alpha / 255f);
        mTvShopNameAnim.setAlpha(alpha / 255f);
        mSwitchShopAnim.setAlpha(alpha / 255f);
        mNewStoreViewAnim.setAlphaValue(alpha);
    }
}
