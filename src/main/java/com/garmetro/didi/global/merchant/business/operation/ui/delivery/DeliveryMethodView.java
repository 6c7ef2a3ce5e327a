/*
 * Renders the delivery method settings screen and forwards its taps to the presenter. onCreate
 * wires the included rows, chooses the title and add button layout through selectByEnv, and sets
 * listeners; after that the presenter drives the content through the update and show methods.
 * Delivery type rows are rebuilt on each updateDeliveryType and kept in deliveryTypeItems so later
 * selection changes can reach them. The selected type also decides whether the range, fee, time
 * and mixed sections are visible, and only type 2 shows them.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.didi.rfusion.widget.selector.RFSelectorButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.common.widget.OperationItemWidget;
import com.garmetro.didi.global.merchant.business.operation.ui.delivery.widget.DeliveryRangeView;
import com.garmetro.didi.global.merchant.business.operation.ui.time.common.item.OnlineTypeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式的页面视图
 */
public class DeliveryMethodView extends DeliveryMethodContract.View {

    @BindView(R.id.merchant_include_title)
    View mViewTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;
    @BindView(R.id.merchant_ll_delivery_type_container)
    LinearLayout mDeliveryTypeContainer;
    @BindView(R.id.merchant_ll_delivery_range)
    LinearLayout mLlDeliveryRange;
    @BindView(R.id.merchant_include_delivery_range_top)
    View mViewRangeTop;
    @BindView(R.id.merchant_tv_delivery_content)
    TextView mTvRangeMap;
    /**
     * Visibility follows mRangeViews: hidden once it reports its maximum, shown otherwise.
     */
    @BindView(R.id.merchant_btn_add_delivery_range)
    RFGhostButton mAddDeliveryRange;
    @BindView(R.id.merchant_custom_range_items)
    DeliveryRangeView mRangeViews;
    @BindView(R.id.merchant_ll_additional_fee)
    LinearLayout mLlAdditionalFee;
    /**
     * The fee row and the add fee button are shown one at a time: showAdditionalFeeInfo shows the
     * row and hides the button, and showAdditionalFeeAddBtn does the reverse.
     */
    @BindView(R.id.merchant_include_additional_fee)
    View mViewAdditionalFeeItem;
    @BindView(R.id.merchant_btn_add_delivery_fee)
    RFGhostButton mAddDeliveryFee;
    @BindView(R.id.merchant_ll_delivery_time)
    ViewGroup mVgDeliverTime;
    @BindView(R.id.merchant_custom_oiv_time)
    OperationItemWidget mOivDeliverTime;
    @BindView(R.id.merchant_cl_delivery_mixed_switch)
    ViewGroup mVgDeliveryHybrid;
    @BindView(R.id.merchant_fl_delivery_mixed)
    FrameLayout mFlMixed;
    @BindView(R.id.merchant_custom_switch_delivery_mixed)
    RFSwitch mSwitchMixed;
    @BindView(R.id.merchant_tv_delivery_mixed_title)
    TextView mTvDeliveryMixedTitle;
    @BindView(R.id.merchant_tv_delivery_mixed_subtitle)
    TextView mTvDeliveryMixedSubTitle;

    /**
     * These four are null until onCreate assigns them, so no update method may run before it.
     */
    private TextView rangeLabel;
    private TextView additionalFeeLabel;
    private View additionalFeeDeleteView;
    private View additionalFeeEditView;

    /**
     * One entry per row in mDeliveryTypeContainer, in the order of the last list given to
     * updateDeliveryType.
     */
    private List<OnlineTypeItemView> deliveryTypeItems = new ArrayList<>();

    @Override
    public void onPageRetry() {
        // A retry repeats the settings load through the presenter.
        getPresenter().loadSettingInfo();
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_operation_delivery_method, container, false);
    }

    @SuppressLint("ReturnCount")
    @Override
    protected void onCreate() {
        super.onCreate();

         // Both included rows use the same label id, so each label is looked up within its own row
         // rather than on the whole page.
         rangeLabel = mViewRangeTop.findViewById(R.id.merchant_tv_delivery_label);
         additionalFeeLabel = mViewAdditionalFeeItem.findViewById(R.id.merchant_tv_delivery_label);
         additionalFeeDeleteView = mViewAdditionalFeeItem.findViewById(R.id.merchant_custom_delete_delivery_item);
         additionalFeeEditView = mViewAdditionalFeeItem.findViewById(R.id.merchant_custom_edit_delivery_item);

        // selectByEnv runs one of the two lambdas, either hiding the title bar or showing it with
        // the delivery mode title; the null first argument is ignored by both.
        ConditionalFuncUtils.selectByEnv(null, o -> { hideTitleBar(o); return null; }, o -> { showModeTitle(o); return null; });

        rangeLabel.setText(getString(R.string.merchant_shop_delivery_range));
        ViewUtils.setTextColorRes(mTvRangeMap, R.color.merchant_color_999999);
        mTvRangeMap.setText(getString(R.string.merchant_shop_delivery_view_range));

        // The same choice for the add range button: one branch makes it wrap content and
        // end-aligned with spec 1, the other keeps its params and sets spec 0. The returned params
        // are set back so the change takes effect.
        LinearLayout.LayoutParams rangeParams = ConditionalFuncUtils.selectByEnv((LinearLayout.LayoutParams) mAddDeliveryRange.getLayoutParams(),
                params -> {
                    return alignRangeAddParams(params);
                }, params -> {
                    return resetRangeAddParams(params);
                });

        mAddDeliveryRange.setLayoutParams(rangeParams);

        // Mirrors the range button setup for the add fee button.
        LinearLayout.LayoutParams feeParams = ConditionalFuncUtils.selectByEnv((LinearLayout.LayoutParams) mAddDeliveryFee.getLayoutParams(),
                params -> {
                    return alignFeeAddParams(params);
                },
                params -> {
                    return resetFeeAddParams(params);
                });
        mAddDeliveryFee.setLayoutParams(feeParams);

        mViewRangeTop.setOnClickListener(this::onRangeTopClick);
        additionalFeeEditView.setOnClickListener(this::onFeeEditClick);
        additionalFeeDeleteView.setOnClickListener(this::onFeeDeleteClick);

        // The delivery time row offers edit only; its delete action is hidden.
        mOivDeliverTime.setVisibleDelete(false);
        mOivDeliverTime.setOnEditClick(this::onTimeEditClick);

        mFlMixed.setOnClickListener(this::onMixedToggleClick);
        // Both mixed delivery texts are format strings filled with another string resource.
        String mixedTitle = getString(R.string.FoodB_Model_Do_you_sAEO, getString(R.string.merchant_brand_name));
        mTvDeliveryMixedTitle.setText(mixedTitle);
        String mixedSubTitle = getString(R.string.FoodB_Model_Once_this_pgyR, getString(R.string.merchant_app_name));
        mTvDeliveryMixedSubTitle.setText(mixedSubTitle);
    }

    private Object hideTitleBar(Object entity) {
        ViewUtils.setGone(mViewTitle);
        return null;
    }

    private Object showModeTitle(Object entity) {
        ViewUtils.setVisible(mViewTitle);
        mTvTitle.setText(R.string.merchant_store_manage_delivery_mode);
        return null;
    }

    private LinearLayout.LayoutParams alignRangeAddParams(LinearLayout.LayoutParams layoutParams) {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.END;
        mAddDeliveryRange.setSpec(1);
        return layoutParams;
    }

    private LinearLayout.LayoutParams resetRangeAddParams(LinearLayout.LayoutParams layoutParams) {
        mAddDeliveryRange.setSpec(0);
        return layoutParams;
    }

    private LinearLayout.LayoutParams alignFeeAddParams(LinearLayout.LayoutParams layoutParams) {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.END;
        mAddDeliveryFee.setSpec(1);
        return layoutParams;
    }

    private LinearLayout.LayoutParams resetFeeAddParams(LinearLayout.LayoutParams layoutParams) {
        mAddDeliveryFee.setSpec(0);
        return layoutParams;
    }

    /**
     * Each row tap handler forwards to a single presenter call and reads nothing from the view.
     */
    private void onRangeTopClick(View view) {
        getPresenter().open();
    }

    private void onFeeEditClick(View view) {
        getPresenter().onDeliveryFeeEditClick();
    }

    private void onFeeDeleteClick(View view) {
        getPresenter().deleteAdditionalFeeInfo();
    }
    private void onTimeEditClick(View view) {
        getPresenter().onDeliveryTimeEditClick();
    }

    private void onMixedToggleClick(View view) {
        getPresenter().onDeliveryMixedToggleClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the row views built by updateDeliveryType.
        deliveryTypeItems.clear();
    }

    @Override
    void updateDeliveryType(List<Integer> deliveryTypeList, int storetype) {
        // Rows are rebuilt from scratch: old references and child views go first, so a repeat call
        // does not duplicate rows.
        if(deliveryTypeItems.size()>0) {
            deliveryTypeItems.clear();
        }

        mDeliveryTypeContainer.removeAllViews();

        // size is captured once and shared by every row's listener below.
        int size = deliveryTypeList.size();
        for(int i=0;i<deliveryTypeList.size();i++) {
            OnlineTypeItemView onlineTypeItemView = new OnlineTypeItemView(getContext());
            // 2: self delivery
            if(2 == deliveryTypeList.get(i)) {
                onlineTypeItemView.setTitle(getString(R.string.merchant_common_deliver_type_self));
            } else {
                onlineTypeItemView.setTitle(getString(R.string.merchant_common_deliver_type_platform));
            }
            onlineTypeItemView.setType(deliveryTypeList.get(i));
            onlineTypeItemView.setSelection(deliveryTypeList.get(i)==storetype);
            // With one type there is nothing to choose, so the selector stays hidden. Example:
            // list [1, 2] with storetype 2 gives two rows with selectors, where the second is
            // selected and has no divider.
            onlineTypeItemView.setSelectionVisible(size>1);

            // Only the last row hides its divider.
            if (i == deliveryTypeList.size()-1) {
                onlineTypeItemView.setDividerVisible(View.GONE);
            }

            onlineTypeItemView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onDeliveryModeChecked(size, onlineTypeItemView, buttonView, isChecked);
            });
            deliveryTypeItems.add(onlineTypeItemView);
            mDeliveryTypeContainer.addView(onlineTypeItemView);
        }

        updateLayoutVisibility(storetype);

    }

    private void onDeliveryModeChecked(int size, OnlineTypeItemView onlineTypeItemView, RFSelectorButton buttonView, boolean isChecked) {
        // Only a row turning checked reports; unchecking a row does nothing, and a one-row list
        // never reports.
        if (isChecked && size != 1) {
            getPresenter().onItemDeliveryModeClick(onlineTypeItemView.getType());
        }
    }

    @Override
    void updateDeliveryModeSelectState(int selectedType) {
        // Rows are matched by type, not position, and the sections' visibility then follows the
        // same type.
        for(int i=0;i< deliveryTypeItems.size();i++) {
            OnlineTypeItemView onlineTypeItemView = deliveryTypeItems.get(i);
            deliveryTypeItems.get(i).setSelection(onlineTypeItemView.getType()==selectedType);
        }
        updateLayoutVisibility(selectedType);
    }

    @Override
    void showDeliveryModeSwitchFailDialog(String failReason) {
        AlertDialogConfig alertConfig = new AlertDialogConfig();
        alertConfig.setTitle(getString(R.string.merchant_shop_delivery_method_change));
        alertConfig.setMessage(failReason);
        // Built non-closable with a single confirm button, whose handler closes it through the
        // dialog controller.
        alertConfig.setClosable(false);
        alertConfig.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), this::onDialogConfirmClick);
        DialogPage page = new DialogPage();
        page.init(alertConfig);
        getDialogController().showPage(page);
    }

    private void onDialogConfirmClick(View buttonView) {
        getDialogController().closeDialog();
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
    void showDeliveryRangeAddBtn() {
        ViewUtils.setVisible(mAddDeliveryRange);
    }


    @Override
    void hideDeliveryRangeAddBtn() {
        ViewUtils.setGone(mAddDeliveryRange);
    }

    @Override
    void showDeliveryRangeInfos(List<DeliveryRangeEntity> deliveryExtraInfos) {
        // A new callback is installed on each call; it maps the edit and delete taps on a row
        // index to the presenter.
        mRangeViews.setRanges(deliveryExtraInfos, new DeliveryRangeView.ClickCallBack() {
            @Override
            public void onEditClick(int index) {
                getPresenter().onDeliveryRangeEditClick(index);
            }

            @Override
            public void onDelClick(int index) {
                getPresenter().onDeliveryRangeDelClick(index);
            }
        });

        // The add button is hidden once DeliveryRangeView reports its maximum, and shown again
        // after a call that leaves it below that.
        if(mRangeViews.isMaxReached()) {
            hideDeliveryRangeAddBtn();
        } else {
            showDeliveryRangeAddBtn();
        }
    }

    @Override
     void updateDeliveryTime(List<DeliveryTimeEntity> deliverytime) {
        // An empty list shows the all-day text. Otherwise ranges become start-end pairs joined by
        // single spaces: ranges A to B and C to D give "A-B C-D" with no trailing space.
        if(deliverytime.isEmpty()) {
            mOivDeliverTime.setTitle(getString(R.string.FoodB_Model_All_day_izHb));
        } else {
            StringBuilder sb = new StringBuilder();
            for(int i=0, size = deliverytime.size();i<size;i++) {
                DeliveryTimeEntity entity = deliverytime.get(i);
                sb.append(entity.start+"-"+entity.end);
                if(i<(deliverytime.size()-1)) {
                    sb.append(" ");
                }
            }
            mOivDeliverTime.setTitle(sb.toString());
        }
    }

    @Override
    void updateMixedDelivery(boolean isMixed) {
        // Reflects the state the presenter passes; taps on mFlMixed go to the presenter rather
        // than being handled here.
        mSwitchMixed.setChecked(isMixed);
    }

    @Override
    void showAdditionalFeeAddBtn(boolean showNew) {
        // Hides the existing fee row and shows the add button, enabled only when showNew is true.
        ViewUtils.setGone(mViewAdditionalFeeItem);
        mAddDeliveryFee.setEnabled(showNew);
        ViewUtils.setVisible(mAddDeliveryFee);
    }

    @Override
    void showAdditionalFeeInfo(String name, String value) {

        ViewUtils.setGone(mAddDeliveryFee);
        ViewUtils.setVisible(mViewAdditionalFeeItem);
        // The template takes value first and name second, so its placeholders must follow that
        // order.
        String feeTitle = String.format(
                getString(R.string.merchant_shop_delivery_additional_fee_item_introduce),
                value, name);
        additionalFeeLabel.setText(feeTitle);
    }

    /**
     * Both add buttons arrive here through the binding's debounced listeners, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.merchant_btn_add_delivery_range, R.id.merchant_btn_add_delivery_fee})
    void click(View view) {
        switch (view.getId()) {
            case R.id.merchant_btn_add_delivery_range:
                // The add range request carries mRangeViews.getLongestRange() as the presenter's
                // type argument.
                getPresenter().onDeliveryRangeAddClick(mRangeViews.getLongestRange());
                break;
            case R.id.merchant_btn_add_delivery_fee:
                getPresenter().onDeliveryFeeAddClick();
                break;
            default:
                break;
        }
    }

    private void updateLayoutVisibility(int storetype) {
        // 2: self delivery
        if(storetype == 2) {
            ViewUtils.setVisible(mLlDeliveryRange);
            ViewUtils.setVisible(mLlAdditionalFee);
            ViewUtils.setVisible(mVgDeliverTime);
            if(getPresenter().isAvailableMixedDelivery()) {
                ViewUtils.setVisible(mVgDeliveryHybrid);
            }
        } else {
            ViewUtils.setGone(mLlDeliveryRange);
            ViewUtils.setGone(mLlAdditionalFee);
            ViewUtils.setGone(mVgDeliverTime);
            ViewUtils.setGone(mVgDeliveryHybrid);
        }
    }

}
