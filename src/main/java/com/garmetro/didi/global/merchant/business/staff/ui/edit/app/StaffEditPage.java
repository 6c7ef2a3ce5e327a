/*
 * Builds the staff add/edit form inside the page's container layout, wires each picker row to a
 * presenter dialog and reports form completeness back to the presenter. onCreate creates the rows
 * in display order, then combines their value streams into two boolean streams, one that also
 * checks the store row and one that does not, and pushes each result to the presenter as values
 * change. The presenter drives the page through the package-private setters: the title, which rows
 * show, which rows are locked and the row values. Save and delete read the name and contact values
 * and hand them to the presenter. Both subscriptions live in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.edit.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.support.dialog.SheetDialog;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.staff.entity.AccountTypeEntity;
import com.garmetro.didi.global.merchant.business.staff.ui.edit.app.widget.DoubleLineTextView;
import com.garmetro.didi.global.merchant.business.staff.ui.edit.app.widget.EditLineView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import rui.widget.popup.type.confirm.ConfirmPopupModel;

public class StaffEditPage extends PageBase<StaffAddEditPresenter> {

    private TextView titleView;
    private EditLineView nameField;
    private DoubleLineTextView accountTypeField;
    private EditLineView contactField;
    private DoubleLineTextView roleField;
    private DoubleLineTextView countryCodeField;
    private DoubleLineTextView cityField;
    private DoubleLineTextView brandField;
    private DoubleLineTextView storeField;
    private Button mainButton;
    private Button moreButton;
    /**
     * Holds both completeness subscriptions so they end together; once it is disposed, row changes
     * no longer reach the presenter.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup containerView) {
        return inflater.inflate(R.layout.merchant_layout_staff_view_staff_add_edit_app, containerView, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = getView().findViewById(R.id.merchant_tv_page_title);
        mainButton = getView().findViewById(R.id.merchant_btn_main_action);
        moreButton = getView().findViewById(R.id.merchant_btn_more_action);
        // Rows appear in the order they are added below: name, account type, country code,
        // contact, role, store, city, brand.
        LinearLayout containerLayout = getView().findViewById(R.id.merchant_ll_container);

        // 初始化姓名
        nameField = new EditLineView(getContext());
        nameField.setTitle(getString(R.string.merchant_staff_manage_edit_name));
        nameField.setHint(getString(R.string.merchant_staff_manage_edit_name_input));
        nameField.setStarVisible(true);
        containerLayout.addView(nameField);

        // 初始化账号类型
        accountTypeField = new DoubleLineTextView(getContext());
        accountTypeField.setTitle(getString(R.string.FoodB_account_Account_vSQe));
        accountTypeField.setArrowVisible(true);
        accountTypeField.setStarVisible(true);
        accountTypeField.setValueClickListener(this::onAccountTypeClick);
        containerLayout.addView(accountTypeField);

        // 初始化国家区号
        countryCodeField = new DoubleLineTextView(getContext());
        countryCodeField.setTitle(getString(R.string.merchant_staff_manage_country_calling_code));
        countryCodeField.setArrowVisible(true);
        countryCodeField.setStarVisible(true);
        countryCodeField.setValueClickListener(this::onCountryCodeClick);
        containerLayout.addView(countryCodeField);

        // 初始化手机号/邮箱
        contactField = new EditLineView(getContext());
        // Title, hint, input type and star are left unset here; bindContact fills them in once an
        // account type is bound.
        containerLayout.addView(contactField);

        // 初始化员工角色
        roleField = new DoubleLineTextView(getContext());
        roleField.setTitle(getString(R.string.merchant_staff_manage_edit_store_role));
        roleField.setArrowVisible(true);
        roleField.setStarVisible(true);
        roleField.setValueClickListener(this::onRoleClick);
        containerLayout.addView(roleField);

        // 初始化门店
        storeField = new DoubleLineTextView(getContext());
        storeField.setTitle(getString(R.string.merchant_staff_manage_edit_store_name));
        storeField.setArrowVisible(true);
        storeField.setStarVisible(true);
        storeField.setValueClickListener(this::onStoreClick);
        containerLayout.addView(storeField);

        // 初始化城市
        cityField = new DoubleLineTextView(getContext());
        cityField.setTitle(getString(R.string.merchant_staff_manage_edit_city));
        cityField.setArrowVisible(true);
        // City and brand carry no star, and neither completeness stream below reads their values.
        cityField.setStarVisible(false);
        cityField.setValueClickListener(this::onCityClick);
        containerLayout.addView(cityField);

        // 初始化品牌
        brandField = new DoubleLineTextView(getContext());
        brandField.setTitle(getString(R.string.merchant_staff_manage_edit_brand));
        brandField.setArrowVisible(true);
        brandField.setStarVisible(false);
        brandField.setValueClickListener(this::onBrandClick);
        containerLayout.addView(brandField);

        // combineLatest emits only after every source has emitted once; each row's processor
        // starts with an empty string, so both flags are computed right away and start as true.
        // Example: name "A", contact "1", role "R" and store "" gives true here but false in the
        // store-less stream below.
        Flowable<Boolean> managerObservable = Flowable.combineLatest(nameField.getObservable(), countryCodeField.getObservable(),
                contactField.getObservable(), storeField.getObservable(), roleField.getObservable(),
                this::isAnyEmpty);
        // Same check as above, but without the store row.
        Flowable<Boolean> superAdminObservable = Flowable.combineLatest(nameField.getObservable(), countryCodeField.getObservable(),
                contactField.getObservable(), roleField.getObservable(), this::isAnyEmpty);

        // No scheduler is given, so the presenter callbacks run on the thread that pushed the row
        // value, either a setValue call or the text watcher.
        disposables.addAll(
                managerObservable.subscribe(this::onManagerEnabledChanged),
                superAdminObservable.subscribe(this::onSuperAdminEnabledChanged)
        );

        mainButton.setOnClickListener(this::onSaveClick);
        moreButton.setOnClickListener(this::onDeleteClick);
    }

    private void onAccountTypeClick(View view) {
        getPresenter().showAccountTypeDialog();
    }

    private void onCountryCodeClick(View view) {
        getPresenter().showCountryCodeDialog();
    }

    private void onRoleClick(View v) {
        getPresenter().showRoleDialog();
    }

    private void onStoreClick(View v) {
        getPresenter().showShopDialog();
    }

    private void onCityClick(View v) {
        getPresenter().showCityDialog();
    }

    private void onBrandClick(View v) {
        getPresenter().showBrandDialog();
    }

    /**
     * Returns true when name, contact, store or role is empty; the country code argument only
     * fills out the five-value signature that combineLatest expects.
     */
    private Boolean isAnyEmpty(String name, String countryCodeField, String phoneOrEmail, String storeInfo, String roleInfo) throws Exception {
        return name.isEmpty() || phoneOrEmail.isEmpty() || storeInfo.isEmpty() || roleInfo.isEmpty();
    }

    /**
     * Four-value overload used by the store-less stream; it applies the same rule without the
     * store value.
     */
    private Boolean isAnyEmpty(String name, String countryCodeField, String phoneOrEmail, String roleInfo) throws Exception {
        return name.isEmpty() || phoneOrEmail.isEmpty() || roleInfo.isEmpty();
    }

    /**
     * Forwards the combined flag unchanged, so true means at least one checked value is empty.
     */
    private void onManagerEnabledChanged(Boolean aBoolean) throws Exception {
        getPresenter().setManagerEnabled(aBoolean);
    }

    private void onSuperAdminEnabledChanged(Boolean aBoolean) throws Exception {
        getPresenter().setSuperAdminEnabled(aBoolean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A disposed CompositeDisposable also disposes anything added to it later, so no
        // subscription outlives the page.
        disposables.dispose();
    }

    void setAddModeTitle() {
        titleView.setText(R.string.merchant_staff_manage_home_new);
    }

    void setEditModeTitle() {
        titleView.setText(R.string.merchant_staff_manage_edit_title);
    }

    void setMoreButtonVisible(boolean show) {
        moreButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void disableCountryCode() {
        countryCodeField.setEnable(false);
    }

    /**
     * Never null, because DoubleLineTextView stores a null value as an empty string.
     */
    String getCountryCode() {
        return countryCodeField.getValue();
    }

    void disableContact() {
        contactField.setEnable(false);
    }

    void disableAccountType() {
        accountTypeField.setEnable(false);
    }

    void disableRole() {
        roleField.setEnable(false);
    }

    void setNameText(String name) {
        nameField.setValueText(name);
    }

    void setCountryCodeValue(String countryCode) {
        countryCodeField.setValue(countryCode);
    }

    /**
     * Shows the entity's title in the account type row, then reconfigures the contact row from the
     * same entity.
     */
    void bindAccount(AccountTypeEntity accountTypeEntity) {
        accountTypeField.setValue(accountTypeEntity.accountTitle);
        bindContact(accountTypeEntity);
    }

    //邮箱和手机号可以切换，需判断当前状态
    void bindContact(AccountTypeEntity accountTypeEntity) {
        // accountType 1 turns the contact row into an email input and hides the country code row;
        // any other value makes it a numeric phone input and shows the country code row again.
        if (accountTypeEntity.accountType == 1) {
            contactField.setTitle(getString(R.string.FoodB_add_Mail_address_zzlt));
            contactField.setHint(getString(R.string.FoodB_add_Enter_email_FEIg));
            contactField.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            countryCodeField.setVisibility(View.GONE);
        } else {
            contactField.setTitle(getString(R.string.merchant_staff_manage_edit_phone));
            contactField.setHint(getString(R.string.merchant_staff_manage_edit_phone_input));
            contactField.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            countryCodeField.setVisibility(View.VISIBLE);
        }
        contactField.setStarVisible(true);
        // A null or empty accountValue leaves the current contact text in place, so switching the
        // type keeps whatever was already typed.
        if (!StringUtils.isEmpty(accountTypeEntity.accountValue)) {
            contactField.setValueText(accountTypeEntity.accountValue);
        }
    }

    void setStoreNameValue(String storeNameValue) {
        storeField.setValue(storeNameValue);
    }

    void setRoleValue(String roleValue) {
        roleField.setValue(roleValue);
    }

    void setCityValue(String value) {
        cityField.setValue(value);
    }

    void setBrandValue(String value) {
        brandField.setValue(value);
    }

    void showCityAndBrand(boolean showCity, boolean showBrand) {
        // The store row is only hidden here; its last value still feeds the store-including
        // completeness stream.
        storeField.setVisibility(View.GONE);
        cityField.setVisibility(showCity ? View.VISIBLE : View.GONE);
        brandField.setVisibility(showBrand ? View.VISIBLE : View.GONE);
    }

    void showStoreOnly() {
        storeField.setVisibility(View.VISIBLE);
        cityField.setVisibility(View.GONE);
        brandField.setVisibility(View.GONE);
    }

    void hideStoreFields() {
        storeField.setVisibility(View.GONE);
        cityField.setVisibility(View.GONE);
        brandField.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh DialogPage on each call and shows it through this page's dialog controller.
     */
    void showDialog(DialogConfig config) {
        DialogPage dialogPage = new DialogPage();
        dialogPage.init(config);
        getDialogController().showPage(dialogPage);
    }

    private void onSaveClick(View v) {
        // Reads the latest streamed values rather than the widgets' text; the two stay in step
        // because each row publishes every change.
        getPresenter().saveStaff(nameField.getValue(), contactField.getValue());
    }

    private void onDeleteClick(View v) {
        // The sheet is created before its buttons so that both button callbacks can dismiss it.
        SheetDialog fullSheetContent = new SheetDialog(getContext());
        ConfirmPopupModel confirmPage = new ConfirmPopupModel();
        confirmPage.title = getString(R.string.merchant_staff_manage_edit_delete);
        confirmPage.addButton(getString(R.string.merchant_common_cancel), "BUTTON_GHOST_DARK", view -> fullSheetContent.dismiss());
        // ConditionalFuncUtils.selectByBrand picks the confirm button style from the two style
        // names. Confirming first dismisses the sheet, then asks the presenter to delete using the
        // current name and contact values.
        confirmPage.addButton(getString(R.string.merchant_common_confirm),
                ConditionalFuncUtils.selectByBrand(null,
                        instance -> "BUTTON_MAIN_ORANGE",
                        feed -> "BUTTON_GRADIENT_DARK"),
                view -> {
                    fullSheetContent.dismiss();
                    getPresenter().deleteStaff(nameField.getValue(), contactField.getValue());
                });
        fullSheetContent.setModel(confirmPage);
        // Shown through the scope navigator, with this class's name as the dialog tag.
        getScopeContext().getNavigator().showDialog(fullSheetContent, StaffEditPage.class.getName());
    }

}
