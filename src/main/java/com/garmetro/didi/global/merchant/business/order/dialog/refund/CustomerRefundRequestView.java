/*
 * Binds the refund options to the dialog's views and turns taps into presenter calls. Each
 * showData call redraws the cancel reason, the agree/refuse pair with its reason tags, the order
 * menu and the submit button's enabled state from the options object, which the presenter owns.
 * The menu's visibility is the one piece set here from the expand view's own state instead.
 * Tapping refuse or expanding the menu also scrolls the content after the next layout pass, so the
 * newly shown part comes into view.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel;
import com.garmetro.didi.global.merchant.business.order.model.RefundOptions;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderMenuView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView;

import java.util.ArrayList;
import java.util.List;

public class CustomerRefundRequestView extends CustomerRefundRequestContract.View {

    @BindView(R.id.merchant_custom_nsw_content)
    NestedScrollView mNSView;

    // 取消原因
    @BindView(R.id.merchant_tv_cancel_reason)
    TextView mTvCancelReason;
    @BindView(R.id.merchant_tv_cancel_reason_content)
    TextView mTvCancelReasonContent;

    // 同意/拒绝
    @BindView(R.id.merchant_tv_operation)
    TextView mTvOperation;
    @BindView(R.id.merchant_tv_agree)
    TextView mTvAgree;
    @BindView(R.id.merchant_tv_agree_tip)
    TextView mTvAgreeTip;
    @BindView(R.id.merchant_custom_radio_agree)
    MerchantRadioView mRadioAgree;
    @BindView(R.id.merchant_tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.merchant_custom_radio_refuse)
    MerchantRadioView mRadioRefuse;

    // 拒绝原因
    @BindView(R.id.merchant_cl_refuse_reasons)
    View mClRefuseReasons;
    @BindView(R.id.merchant_tv_refuse_reasons)
    TextView mTvRefuseReasons;
    @BindView(R.id.merchant_custom_fl_reasons)
    NovaFlowLayout mFlReasons;

    // 订单菜单
    @BindView(R.id.merchant_custom_order_menu)
    NewOrderMenuView mViewMenu;
    @BindView(R.id.merchant_custom_oev_order)
    OrderExpandView mOevOrder;

    // 按钮
    @BindView(R.id.merchant_btn_submit)
    Button mBtnSubmit;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        // Uses the container itself as the page view, so the bound fields are looked up among
        // whatever it already holds.
        return rootView;
    }

    @Override
    public void onPageRetry() {
        super.onPageRetry();

        // A page retry repeats the first load, which replaces the options and redraws.
        getPresenter().loadData();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each reason tag carries its OrderTagModel under merchant_tag_id, set in
        // buildReasonViews, so the listener recovers the model from the tapped view rather than
        // from its position.
        mFlReasons.setClickListener(((position, tagView, null_param) -> {
            getPresenter().selectRefuseReason((OrderTagModel) tagView.getTag(R.id.merchant_tag_id));
        }));
    }

    @OnClick({R.id.merchant_btn_submit, R.id.merchant_cl_agree, R.id.merchant_cl_refuse})
    void onClick(View v) {
        int id = v.getId();

        if (id == R.id.merchant_btn_submit) {

            getPresenter().submit();

        } else if (id == R.id.merchant_cl_agree) {

            getPresenter().selectAgree();

        } else if (id == R.id.merchant_cl_refuse) {

            getPresenter().selectRefuse();
            // Posted so the scroll runs after layout has shown the reason list; reading getBottom
            // right away would give a stale position while the list was still gone.
            mFlReasons.post(this::scrollToReasons);
        }
    }

    private void scrollToReasons() {
        // selectByEnv applies one of the two functions. For a reason list ending 600 px down, the
        // content scrolls to 600 with the first and to 300 with the second.
        Integer integer = Integer.valueOf(mFlReasons.getBottom());
        mNSView.smoothScrollTo(0,
                ConditionalFuncUtils.selectByEnv(integer, i -> i, i -> i / 2));
    }

    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showError(String error) {
        ToastUtils.showWithContext(getContext(), error);
    }

    @Override
    void showData(RefundOptions options) {
        bindCancelReason(options);
        bindAgreeRefuse(options);
        bindOrderMenu(options);
        // Enabled only when showApply is true, as computed by the presenter's refreshView just
        // before this call.
        mBtnSubmit.setEnabled(options.showApply);
    }

    @Override
    void close() {
        getDialogController().closeDialog();
    }

    private void bindCancelReason(RefundOptions options) {
        mTvCancelReason.setText(options.cancelReasonText);
        mTvCancelReasonContent.setText(options.introText);
    }

    private void bindAgreeRefuse(RefundOptions options) {
        mTvOperation.setText(options.operationTitle);
        mTvAgree.setText(options.agreeButtonText);
        mTvAgreeTip.setText(options.agreeTipText);
        mTvAgreeTip.setSelected(options.agreed);
        mRadioAgree.setState(options.agreed);

        mTvRefuse.setText(options.rejectButtonText);
        mRadioRefuse.setState(options.rejectable);
        // The reason list is visible only while refuse is chosen. GONE rather than INVISIBLE means
        // it takes no space when agree is chosen.
        if (options.rejectable) {
            mClRefuseReasons.setVisibility(View.VISIBLE);
        } else {
            mClRefuseReasons.setVisibility(View.GONE);
        }
        mTvRefuseReasons.setText(options.rejectReasonHint);
        // The tags are rebuilt from scratch on every showData, so each tag's selected look always
        // follows model.checked.
        mFlReasons.setViews(buildReasonViews(options.reason));
    }

    private List<View> buildReasonViews(List<OrderTagModel> models) {

        List<View> tagViews = new ArrayList<>();
        // options.reason must not be null. An empty list leaves the flow layout empty.
        for (OrderTagModel model : models) {
            // Wrapping the context applies the label style to each new TextView, since this
            // one-argument constructor takes no style.
            TextView tagView = new TextView(new ContextThemeWrapper(getContext(),
                    R.style.MerchantLabel_GhostGray_Secondary));
            tagView.setSingleLine(false);
            tagView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tagView.setTag(R.id.merchant_tag_id, model);
            tagView.setSelected(model.checked);

            int padding_lr = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_16_app_32_px);
            int padding_tb = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_10_app_20_px);
            tagView.setPadding(padding_lr, padding_tb, padding_lr, padding_tb);

            // The first branch sets merchant_font_18px and wrap-content width. The second sets
            // merchant_font_32px and match-parent width, so each tag fills its row. Both return
            // null because only the side effects are used.
            ConditionalFuncUtils.selectByEnv(tagView,
                    tag -> {
                        ViewUtils.setTextSizeRes(tagView, R.dimen.merchant_font_18px);
                        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return null;
                    },
                    tag -> {
                        ViewUtils.setTextSizeRes(tagView, R.dimen.merchant_font_32px);
                        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return null;
                    }
            );

            tagView.setText(model.tagText);

            tagViews.add(tagView);
        }
        return tagViews;
    }

    private void bindOrderMenu(RefundOptions options) {
        mOevOrder.setExpandName(options.goodsLabel);
        mOevOrder.setExpandArrowVisible(true);
        mOevOrder.setClickBack(this::onItemsClicked);
        // The item entities are converted again on every redraw, including redraws caused by
        // unrelated taps such as agree or refuse.
        List<OrderDishModel2> models = new ArrayList<>();
        // options.items must not be null.
        for (OrderDishesItemEntity entity : options.items) {
            models.add(OrderDishModel2.fromItemEntity(entity));
        }
        mViewMenu.setData(models);
    }

    private void onItemsClicked(boolean isOpen) {
        // The presenter only flips goodsShown and redraws; the visibility below comes from isOpen,
        // the expand view's own state.
        getPresenter().clickItems();

        mViewMenu.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // Posted for the same reason as scrollToReasons: the menu's bottom is only correct once it
        // has been laid out as visible.
        mViewMenu.post(this::scrollToMenu);
    }

    private void scrollToMenu() {
        mNSView.smoothScrollTo(0, mViewMenu.getBottom());
    }
}
