/*
 * Android view for the home empty-state page. It inflates its layout into the parent, forwards
 * three button taps to the presenter, and draws either the business-status panel or the
 * restriction panel. showShopBiz picks a rendering from the shop rank. Most renderings set an
 * icon, a title that prefers the status entity's onlineStatusMsg over a local string, and the
 * start and operate button visibility, then fill the secondary tip from onlineStatusDesc. Status
 * text is pulled from the presenter on each call, so it reflects the stored status at render time.
 * The promotion card is shown or hidden independently of these states.
 */
package com.garmetro.didi.global.merchant.business.home.ui.empty;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.home.widget.HomePromotionCardView;

/**
 * Description：首页空页面的View
 */
public class HomeEmptyView extends HomeEmptyContract.View {

    /** 营业状态容器 */
    @BindView(R.id.merchant_cl_shop_biz)
    ConstraintLayout            mContainerBiz;
    /** 营业状态图标 */
    @BindView(R.id.merchant_iv_biz)
    ImageView                   mIvBiz;
    /** 营业状态文案 */
    @BindView(R.id.merchant_tv_tip)
    TextView                    mTvTip;
    /** 营业状态文案2 */
    @BindView(R.id.merchant_tv_tip_info)
    TextView                    mTvTipInfo;
    /** 开始营业按钮 */
    @BindView(R.id.merchant_btn_start)
    Button                      mBtnStart;
    /** 营业操作按钮 */
    @BindView(R.id.merchant_btn_operate)
    Button                      mBtnOperate;
    /** 受限状态容器 */
    @BindView(R.id.merchant_cl_shop_limit)
    ConstraintLayout            mContainerLimit;
    /** 受限状态文案 */
    @BindView(R.id.merchant_tv_tip_limit)
    TextView                    mTvLimitTitle;
    /** 受限文案原因 */
    @BindView(R.id.merchant_tv_tip_info_limit_reason)
    TextView                    mTvLimitReason;
    /** 受限文案 */
    @BindView(R.id.merchant_tv_tip_info_limit)
    TextView                    mTvLimitInfo;
    /**  查看受限详情按钮 */
    @BindView(R.id.merchant_btn_limit_detail)
    Button                      mBtnLimitDetail;

    /** 开店有礼 */
    @BindView(R.id.merchant_cl_promotion)
    ViewGroup                   mViewPromotion;
    /**
     * Card that showPromotionCard fills. That method toggles mViewPromotion's visibility, not this
     * view's.
     */
    @BindView(R.id.merchant_custom_promotion_card)
    HomePromotionCardView       mPromotionCardView;

    /**
     * Wires three buttons; each handler only forwards to the matching presenter method.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        mBtnStart.setOnClickListener(this::onStartClick);
        mBtnOperate.setOnClickListener(this::onOperateClick);
        mBtnLimitDetail.setOnClickListener(this::onLimitDetailClick);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is true, so the layout is added to parent, and inflate returns parent
        // rather than the inflated root.
        return inflater.inflate(R.layout.merchant_component_home_empty, parent, true);
    }

    private void onStartClick(View v) {
        getPresenter().start();
    }

    private void onOperateClick(View v) {
        getPresenter().processBtnOperation();
    }

    private void onLimitDetailClick(View v) {
        getPresenter().openLimitedDetail();
    }

    @Override
    void showShopBiz(int bizType) {
        // Resets to the business panel first. Only showBizForceClose switches to the restriction
        // panel, so moving away from rank 6 brings the business panel back.
        mContainerLimit.setVisibility(View.GONE);
        mContainerBiz.setVisibility(View.VISIBLE);
        // Ranks 1 and 4 render open, 2 rest, 5 out-of-time, 6 force-close, 7 platform-control, and
        // 8 and 9 lost-connection. Every other value, such as 0 or 3, falls through to
        // in-time-close.
        switch (bizType) {
            case 1:
            case 4:
                showBizOpen();
                break;
            case 2:
                showBizRest();
                break;
            case 5:
                showBizOutOfTime();
                break;
            case 6:
                showBizForceClose();
                break;
            case 7:
                showBizPlatformControl();
                break;
            case 8:
            case 9:
                showBizLostConnect();
                break;
            default:
                showBizInTimeClose();
                break;
        }
    }

    @Override
    void showBizOpen() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_open2).into(mIvBiz);
        mTvTip.setText(R.string.merchant_home_order_taking_order);
        // INVISIBLE hides the start button but keeps its space, while the tip line and the operate
        // button are removed entirely. This rendering does not call showBizTipInfo.
        mBtnStart.setVisibility(View.INVISIBLE);
        mTvTipInfo.setVisibility(View.GONE);
        mBtnOperate.setVisibility(View.GONE);
    }

    @Override
    void showBizRest() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_close2).into(mIvBiz);
        // The title is onlineStatusMsg only when an entity exists and that text is non-empty. For
        // example, an entity with an empty message falls back to the suspended string.
        mTvTip.setText(getPresenter().hasShopStatusEntity()
                && !TextUtils.isEmpty(getPresenter().getStatusEntity().onlineStatusMsg) ?
                getPresenter().getStatusEntity().onlineStatusMsg :
                getContext().getString(R.string.merchant_shop_status_suspended));
        // Among these renderings, only rest and in-time-close set the start button VISIBLE, and
        // its tap leads to presenter.start.
        mBtnStart.setVisibility(View.VISIBLE);
        mBtnOperate.setVisibility(View.GONE);
        showBizTipInfo();
    }

    @Override
    void showBizInTimeClose() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_close2).into(mIvBiz);
        mTvTip.setText(getPresenter().hasShopStatusEntity()
                && !TextUtils.isEmpty(getPresenter().getStatusEntity().onlineStatusMsg) ?
                getPresenter().getStatusEntity().onlineStatusMsg :
                getContext().getString(R.string.merchant_shop_status_in_time_close));
        mBtnStart.setVisibility(View.VISIBLE);
        mBtnOperate.setVisibility(View.GONE);
        showBizTipInfo();
    }

    @Override
    void showBizLostConnect() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_close2).into(mIvBiz);
        mTvTip.setText(getPresenter().hasShopStatusEntity()
                && !TextUtils.isEmpty(getPresenter().getStatusEntity().onlineStatusMsg) ?
                getPresenter().getStatusEntity().onlineStatusMsg :
                getContext().getString(R.string.merchant_common_no_net_shop_status));
        mBtnStart.setVisibility(View.INVISIBLE);// 此情况下按钮展示无状态
        mBtnOperate.setVisibility(View.GONE);
        showBizTipInfo();
    }

    @Override
    void showBizOutOfTime() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_close2).into(mIvBiz);
        mTvTip.setText(getPresenter().hasShopStatusEntity()
                && !TextUtils.isEmpty(getPresenter().getStatusEntity().onlineStatusMsg) ?
                getPresenter().getStatusEntity().onlineStatusMsg :
                getContext().getString(R.string.merchant_shop_status_out_time_close));
        mBtnStart.setVisibility(View.INVISIBLE);// 此情况下按钮展示无状态
        // Only out-of-time shows the operate button, labelled for editing business hours. Its tap
        // reaches processBtnOperation, which for rank 5 opens a business-hours page.
        mBtnOperate.setText(R.string.merchant_store_manage_business_hours_edit);
        mBtnOperate.setVisibility(View.VISIBLE);
        showBizTipInfo();
    }

    @Override
    void showBizForceClose() {
        // Without a status entity nothing changes here, so the business panel that showShopBiz
        // just made visible stays in place.
        if (!getPresenter().hasShopStatusEntity()) {
            return;
        }
        // Swaps the panels. The title falls back to a fixed limited string, while the reason and
        // info lines are set to GONE when empty rather than left blank.
        mContainerLimit.setVisibility(View.VISIBLE);
        mContainerBiz.setVisibility(View.GONE);
        ShopOnlineStatusEntity statusEntity = getPresenter().getStatusEntity();
        String limitedTitle = statusEntity.onlineStatusMsg;
        String limitedInfo = statusEntity.onlineStatusDesc;
        String limitedReason = statusEntity.banReason;
        if (!TextUtils.isEmpty(limitedTitle)) {
            mTvLimitTitle.setText(limitedTitle);
        } else {
            mTvLimitTitle.setText(R.string.merchant_shop_limited);
        }
        if (!TextUtils.isEmpty(limitedReason)) {
            mTvLimitReason.setVisibility(View.VISIBLE);
            mTvLimitReason.setText(limitedReason);
        } else {
            mTvLimitReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(limitedInfo)) {
            mTvLimitInfo.setVisibility(View.VISIBLE);
            mTvLimitInfo.setText(limitedInfo);
        } else {
            mTvLimitInfo.setVisibility(View.GONE);
        }
    }

    @Override
    void showBizPlatformControl() {
        ImageLoader.with(getScopeContext()).load(R.drawable.merchant_ic_page_orders_page_close2).into(mIvBiz);
        mTvTip.setText(getPresenter().hasShopStatusEntity()
                && !TextUtils.isEmpty(getPresenter().getStatusEntity().onlineStatusMsg) ?
                getPresenter().getStatusEntity().onlineStatusMsg :
                getContext().getString(R.string.merchant_shop_status_platform_control));
        mBtnStart.setVisibility(View.INVISIBLE);
        mBtnOperate.setVisibility(View.GONE);
        showBizTipInfo();
    }

    @Override
    void showBizTipInfo() {
        // With no status entity, the tip line keeps its previous visibility and text.
        if (!getPresenter().hasShopStatusEntity()) {
            return;
        }
        String tipInfo = getPresenter().getStatusEntity().onlineStatusDesc;
        if (!TextUtils.isEmpty(tipInfo)) {
            mTvTipInfo.setVisibility(View.VISIBLE);
            mTvTipInfo.setText(tipInfo);
        } else {
            // 此处为了不影响样式，看不到，但是间距样式不变
            mTvTipInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    void showBizTipInfoVisibility(boolean visibility) {
        // 此处为了不影响样式，看不到，但是间距样式不变
        mTvTipInfo.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    void showLoading() {
        // The presenter calls this before each RPC and calls hideLoading in the callbacks that run
        // while it is alive.
        MerchantLoading.show();
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showError(int errNo, String errMsg) {
        // Shows errMsg as an error-styled toast; errNo does not change the output.
        ToastUtils.showWithContextError(getContext(), errMsg);
    }

    @Override
    void showPromotionCard(@Nullable ShopSignUpListEntity entity) {
        // A null entity, or one with no items, hides the whole promotion container. Otherwise the
        // card is filled before the container is shown.
        if (entity != null && entity.hasItems()) {
            mPromotionCardView.showData(entity);
            mViewPromotion.setVisibility(View.VISIBLE);
        } else {
            mViewPromotion.setVisibility(View.GONE);
        }
    }
}
