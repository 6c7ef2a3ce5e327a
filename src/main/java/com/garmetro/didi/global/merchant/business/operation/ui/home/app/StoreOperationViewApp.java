/*
 * Renders the phone store-operation screen. It inflates its layout and receives text and
 * visibility updates from the presenter through the contract setters. Taps on the settings rows
 * are routed to router paths. Fields marked @BindView are filled by the generated binding class
 * before use. Several rows choose between a "_kt" path and a plain path based on the
 * "B_Android_Kotlin" toggle.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.R;

public class StoreOperationViewApp extends StoreOperationContractApp.View {

    @BindView(R.id.merchant_tv_delivery_info)
    TextView mTvDeliveryInfo;
    @BindView(R.id.merchant_tv_meal_time_info)
    TextView mTvMealTimeInfo;
    @BindView(R.id.merchant_tv_contact_info)
    TextView mTvContactInfo;
    @BindView(R.id.merchant_cl_qualification)
    View mViewQualification;
    @BindView(R.id.merchant_cl_pay)
    View mViewPay;

    /**
     * Read once when the view is constructed. Only the meal-time row uses this cached value, while
     * the other toggled rows query the toggle again on each click, so a toggle change during the
     * page's life can route them differently.
     */
    private boolean useKotlinPages = Apollo.getToggle("B_Android_Kotlin", true).allow();

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false, so the returned view is not yet added to the container; the
        // caller handles that.
        return inflater.inflate(R.layout.merchant_layout_operation_home_app, container, false);
    }

    @Override
    void showLoading() {
        // The dialog controller and scope are given only to show; hide is called without them.
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showDeliveryMethod(String method) {
        mTvDeliveryInfo.setText(method);
    }

    @Override
    void showMealTime(String mealTime) {
        mTvMealTimeInfo.setText(mealTime);
    }

    @Override
    void showQualification(boolean isQualified) {
        // Gone rather than invisible, so an unqualified shop's row takes no space in the layout.
        if (isQualified) {
            ViewUtils.setVisible(mViewQualification);
        } else {
            ViewUtils.setGone(mViewQualification);
        }
    }

    @Override
    void showContactInfo(String contact) {
        mTvContactInfo.setText(contact);
    }

    @Override
    void showPayMode(boolean isShow) {
        if (isShow) {
            ViewUtils.setVisible(mViewPay);
        } else {
            ViewUtils.setGone(mViewPay);
        }
    }

    /**
     * Every id listed must exist in the layout, since the binding looks each one up as required.
     * The qualification and pay rows are also bound fields, so hiding them through the setters
     * also removes them as tap targets.
     */
    @OnClick({R.id.merchant_cl_qualification, R.id.merchant_cl_pay, R.id.merchant_cl_business_time,
            R.id.merchant_cl_delivery, R.id.merchant_cl_remark_setting, R.id.merchant_cl_meal_time,
            R.id.merchant_cl_info, R.id.merchant_cl_contact, R.id.merchant_cl_pic_manage})
    void onClick(View view) {
        // Each branch opens exactly one path, and an id with no matching branch does nothing.
        int viewId = view.getId();
        if (viewId == R.id.merchant_cl_business_time) {
            Router.getInstance().path("/businessHour").open();
        } else if (viewId == R.id.merchant_cl_delivery) {
            Router.getInstance().path("/storeManageDeliveryMethod").open();
        } else if (viewId == R.id.merchant_cl_remark_setting) {
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.getInstance().path("/remarkSetting_kt").open();
            } else {
                Router.getInstance().path("/remarkSetting").open();
            }
        } else if (viewId == R.id.merchant_cl_meal_time) {
            // Uses the value cached at construction, unlike the neighbouring rows, which read the
            // toggle at click time.
            String router = useKotlinPages ? "/storeManageMealTime_kt" : "/storeManageMealTime";
            Router.getInstance().path(router).open();
        } else if (viewId == R.id.merchant_cl_pic_manage) {
            Router.getInstance().path("/storeManageStorePic").open();
        } else if (viewId == R.id.merchant_cl_info) {
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.getInstance().path("/storeManageStoreInfo_kt").open();
            } else {
                Router.getInstance().path("/storeManageStoreInfo").open();
            }
        } else if (viewId == R.id.merchant_cl_qualification) {
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.getInstance().path("/storeManageBusinessQualification_kt").open();
            } else {
                Router.getInstance().path("/storeManageBusinessQualification").open();
            }
        } else if (viewId == R.id.merchant_cl_contact) {
            Router.getInstance().path("/phoneManager").open();
        } else if (viewId == R.id.merchant_cl_pay) {
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.getInstance().path("/storeManagePayMode_kt").open();
            } else {
                Router.getInstance().path("/storeManagePayMode").open();
            }
        }
    }
}
