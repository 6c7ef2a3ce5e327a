/*
 * Drives the dialog page for adding or editing one staff member's store account. onCreate starts
 * loading the shop list and the country list, and initAddMode or initEditMode then fills the view
 * and the presenter's fields. Each show…Dialog method opens a list picker seeded from the current
 * fields, and its confirm handler writes the choice back into the fields and the view. saveStaff
 * and deleteStaff check the fields, turn the selected shops, cities and brands into JSON id
 * arrays, and send them through MerchantRepo. On success the page finishes with a RELOAD flag.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.edit.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.staff.entity.AccountTypeEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.BrandEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.CityEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOption;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffPageActions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StaffAddEditPresenter extends DialogPage2<StaffEditPage> {
    /**
     * Current account kind: type 0 is phone and type 1 is email. Set by both init methods and by
     * the account type picker, and read by saveStaff and deleteStaff to decide which contact value
     * comes from the input box.
     */
    private AccountTypeEntity accountType;
    /**
     * Stays null until fetchShopUsers succeeds. showShopDialog treats null as "not loaded yet" and
     * reloads instead of opening the picker.
     */
    private List<ShopUserShopEntity> allShops;
    /**
     * Id of the staff member being edited. It is set only in edit mode and is sent by the edit and
     * delete requests.
     */
    private String staffId;
    private Logger log = Logger.getLogger("StaffAddEdit");
    /**
     * Replaced only by a non-empty list from the country observable, so an empty emission keeps
     * the previous entries.
     */
    private List<StaffOptionEntity> countryCodes = new ArrayList<>();
    /**
     * Calling code compared against each entry's lastName to preselect the country picker. It is
     * also passed to the phone validator and to the add request.
     */
    private String countryCode = "";
    /**
     * Supplies role options, city sections and brand buttons. It must be set through setOptions
     * before the role, city or brand pickers or getRoleName can use it.
     */
    private StaffPageActions options;
    /**
     * The shops the staff member had when the page opened. The edit request sends them next to
     * selectedShops.
     */
    private List<ShopUserShopEntity> previousShops = new ArrayList<>();
    private List<ShopUserShopEntity> selectedShops = new ArrayList<>();
    private List<CityEntity> selectedCities = new ArrayList<>();
    private List<BrandEntity> selectedBrands = new ArrayList<>();
    /**
     * Stays -1 until a role is loaded or picked. getRoleName treats -1 as "no role" and hides the
     * store fields.
     */
    private int roleId = -1;
    /**
     * Set to 1 by initAddMode and 2 by initEditMode. saveStaff sends no request for any other
     * value, including the default 0 when neither init method ran.
     */
    private int editMode;
    /**
     * Both flags default to true and can only be changed through their setters. isRoleFieldMissing
     * reads them to decide whether saveStaff stops with the empty-field toast.
     */
    private boolean managerEnabled = true;
    private boolean superAdminEnabled = true;
    /**
     * Holds the country list subscription so that onDestroy can end it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate() {
        super.onCreate();
        // The shop list is fetched early so the shop picker can usually open at once. The country
        // fetch passes null callbacks, because its result is read through the observable that
        // loadCountryCodes subscribes to.
        loadShops();
        ShopOperationFacade.fetchCountryList(getScopeContext(), null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the country subscription, so onCountryCodesLoaded no longer runs after
        // the page is gone.
        this.disposables.clear();
    }

    /**
     * Add mode always starts on the phone account type with an empty form, and without the
     * delete button.
     */
    void initAddMode() {
        this.editMode = 1;
        this.accountType = new AccountTypeEntity(0, getContext().getString(R.string.FoodB_account_Mobile_phone_YYjP));
        getLogicView().bindAccount(this.accountType);
        getLogicView().setAddModeTitle();
        // -1 matches no role, so this call is made only for its view side effect, hiding the store
        // fields until a role is chosen.
        getRoleName(-1);
        getLogicView().setMoreButtonVisible(false);
        loadCountryCodes();
    }

    void initEditMode(ShopUserDetailEntity tempUser) {
        this.editMode = 2;
        // Builds the account from whichever contact the user has. A non-empty phone wins, so a
        // user with both phone and email opens as a phone account.
        this.accountType = buildAccountEntity(tempUser.userPhone, tempUser.userEmail);
        getLogicView().setEditModeTitle();
        getLogicView().setMoreButtonVisible(true);
        getLogicView().setNameText(tempUser.userName);
        getLogicView().bindAccount(this.accountType);
        getLogicView().setCountryCodeValue(tempUser.callingCode);
        getLogicView().setStoreNameValue(joinShopNames(tempUser.shops));
        // getRoleName reads options to decide which city and brand rows to show, so setOptions
        // must already have run. It receives tempUser.status because roleId is assigned only
        // further down.
        getLogicView().setRoleValue(getRoleName(tempUser.status));
        getLogicView().setCityValue(joinCityNames(tempUser.cities));
        getLogicView().setBrandValue(joinBrandNames(tempUser.brands));
        // The account type, country code and contact are locked in edit mode. Only name, role,
        // shops, cities and brands remain editable.
        getLogicView().disableAccountType();
        getLogicView().disableCountryCode();
        getLogicView().disableContact();
        this.roleId = tempUser.status;
        // selectedShops gets its own copy of the user's list, and previousShops then points at
        // that same copy. onShopSelected copies the list again before it clears it, which keeps
        // the original shops for the edit request.
        this.selectedShops = new ArrayList<>(tempUser.shops);
        this.previousShops = this.selectedShops;
        this.selectedCities = tempUser.cities;
        this.selectedBrands = tempUser.brands;
        this.countryCode = tempUser.callingCode;
        this.staffId = tempUser.userId;
        // Subscribes again on each init. Every subscription is added to the same container that
        // onDestroy clears.
        loadCountryCodes();
    }

    void showShopDialog() {
        hideKeyboard();
        // When the list has not loaded yet, this starts a new fetch and returns without a dialog.
        // The user has to tap again once the load has finished.
        if (this.allShops == null) {
            loadShops();
            return;
        }
        try {
            // Copies are made so the dialog's lists are separate from allShops and selectedShops.
            // selectedShops is only replaced through onShopSelected.
            List<DialogList.Item> list = new ArrayList<>(this.allShops);
            List<DialogList.Item> list2 = new ArrayList<>(this.selectedShops);
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.merchant_staff_manage_edit_store_name_input));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            dialogList.setSelectedItems(list2);
            // Multi-select with the dialog's default empty handling. onShopSelected rejects an
            // empty choice, unlike the city and brand pickers.
            dialogList.setMultiSelect(true);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissShopDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onShopSelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择店铺异常：" + e.getMessage());
        }
    }

    private void dismissShopDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onShopSelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        // A staff member needs at least one shop, so an empty confirm shows a toast and leaves the
        // dialog open.
        if (selection == null || selection.isEmpty()) {
            ToastUtils.show(getContext().getString(R.string.merchant_error_message_data_empty));
            return;
        }
        // Copy the list before replacing its contents, so previousShops keeps the stored shops.
        // The edit request sends both lists so the server receives the old and new shop IDs.
        this.selectedShops = new ArrayList<>(this.selectedShops);
        this.selectedShops.clear();
        for (DialogList.Item tmpItem : selection) {
            // Safe to cast because the dialog items all came from allShops, which holds
            // ShopUserShopEntity values.
            ShopUserShopEntity addItem = (ShopUserShopEntity) tmpItem;
            this.selectedShops.add(addItem);
        }
        getLogicView().setStoreNameValue(joinShopNames(this.selectedShops));
        getDialogController().closeDialog();
    }

    void showRoleDialog() {
        hideKeyboard();
        try {
            // Throws a NullPointerException when setOptions has not run. The catch below logs it
            // and the role dialog simply does not open.
            List<DialogList.Item> list = new ArrayList<>(this.options.options);
            List<DialogList.Item> list2 = new ArrayList<>();
            Iterator<? extends DialogList.Item> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DialogList.Item tmpItem = it.next();
                StaffOption addItem = (StaffOption) tmpItem;
                // Preselects the first option whose value equals roleId. With roleId at -1 or any
                // value not in the list, nothing is preselected.
                if (addItem.value == this.roleId) {
                    list2.add(tmpItem);
                    break;
                }
            }
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.merchant_staff_manage_edit_store_role_input));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            dialogList.setSelectedItems(list2);
            dialogList.setMultiSelect(false);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissRoleDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onRoleSelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择角色异常：" + e.getMessage());
        }
    }

    private void dismissRoleDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onRoleSelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        if (selection == null || selection.isEmpty()) {
            ToastUtils.show(getContext().getString(R.string.merchant_error_message_data_empty));
            return;
        }
        DialogList.Item tmpItem = selection.get(0);
        // Only the first element matters, since this picker is single-select.
        this.roleId = ((StaffOption) tmpItem).value;
        log.info("role = " + this.roleId);
        // getRoleName also switches which store, city and brand rows are visible for the new role.
        getLogicView().setRoleValue(getRoleName(this.roleId));
        getDialogController().closeDialog();
    }

    void showAccountTypeDialog() {
        hideKeyboard();
        try {
            List<DialogList.Item> list = new ArrayList<>();
            // Type 0 is phone and type 1 is email. saveStaff and deleteStaff branch on these
            // numbers.
            list.add(new AccountTypeEntity(0, getContext().getString(R.string.FoodB_account_Mobile_phone_YYjP)));
            list.add(new AccountTypeEntity(1, getContext().getString(R.string.FoodB_account_Email_MtqD)));
            List<DialogList.Item> list2 = new ArrayList<>();
            Iterator<DialogList.Item> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DialogList.Item tmpSelected = it.next();
                AccountTypeEntity entity = (AccountTypeEntity) tmpSelected;
                // Entries are matched by their display title rather than by type number. The
                // titles come from the same string resources used in initAddMode, initEditMode and
                // buildAccountEntity, so the current kind is found.
                if (entity.accountTitle.equals(this.accountType.accountTitle)) {
                    list2.add(tmpSelected);
                    break;
                }
            }
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.FoodB_account_Account_vSQe));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            dialogList.setSelectedItems(list2);
            dialogList.setMultiSelect(false);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissAccountTypeDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onAccountTypeSelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择账号类型异常：" + e.getMessage());
        }
    }

    private void dismissAccountTypeDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onAccountTypeSelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        if (selection == null || selection.isEmpty()) {
            ToastUtils.show(getContext().getString(R.string.merchant_error_message_data_empty));
            return;
        }
        DialogList.Item tmpItem = selection.get(0);
        // The picked entity replaces the whole account object, including any phone or email it
        // held.
        this.accountType = (AccountTypeEntity) tmpItem;
        getLogicView().bindAccount(this.accountType);
        getDialogController().closeDialog();
    }

    void showCountryCodeDialog() {
        hideKeyboard();
        try {
            List<DialogList.Item> list = new ArrayList<>(this.countryCodes);
            List<DialogList.Item> list2 = new ArrayList<>();
            // The list is scanned rather than indexed because countryCode is a calling code
            // string. The first entry whose lastName equals it is preselected.
            Iterator<StaffOptionEntity> it = this.countryCodes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                StaffOptionEntity tmpItem = it.next();
                // lastName is dereferenced directly, so an entry with a null lastName would throw.
                // The catch below handles that.
                if (tmpItem.lastName.equals(this.countryCode)) {
                    list2.add(tmpItem);
                    break;
                }
            }
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.merchant_staff_manage_country_calling_code));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            dialogList.setSelectedItems(list2);
            dialogList.setMultiSelect(false);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissCountryCodeDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onCountryCodeSelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择国家异常：" + e.getMessage());
        }
    }

    private void dismissCountryCodeDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onCountryCodeSelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        if (selection == null || selection.isEmpty()) {
            ToastUtils.show(getContext().getString(R.string.merchant_error_message_data_empty));
            return;
        }
        // lastName holds the calling code that is stored in countryCode and shown in the view.
        this.countryCode = ((StaffOptionEntity) selection.get(0)).lastName;
        getLogicView().setCountryCodeValue(this.countryCode);
        getDialogController().closeDialog();
    }

    void showCityDialog() {
        hideKeyboard();
        try {
            // options.sections is the full city list the server offered. selectedCities only seeds
            // the checked state.
            List<DialogList.Item> list = new ArrayList<>(this.options.sections);
            List<DialogList.Item> list2 = new ArrayList<>(this.selectedCities);
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.merchant_staff_manage_edit_city));
            dialogList.setSubtitle(getContext().getString(R.string.merchant_staff_manage_not_choose_selected_all));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            // Unlike the shop picker, an empty confirm is allowed here, and onCitySelected stores
            // an empty city list.
            dialogList.setAllowEmpty(true);
            dialogList.setMultiSelect(true);
            dialogList.setSelectedItems(list2);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissCityDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onCitySelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择城市异常：" + e.getMessage());
        }
    }

    private void dismissCityDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onCitySelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        // The list is cleared in place. In edit mode it is the same list object that initEditMode
        // took from tempUser.cities.
        this.selectedCities.clear();
        // No null check is made on selection, because setAllowEmpty(true) is relied on to give an
        // empty list for "none chosen".
        for (DialogList.Item tmpItem : selection) {
            CityEntity addItem = (CityEntity) tmpItem;
            this.selectedCities.add(addItem);
        }
        // An empty list joins to an empty string, so the city row is blanked.
        getLogicView().setCityValue(joinCityNames(this.selectedCities));
        getDialogController().closeDialog();
    }

    void showBrandDialog() {
        hideKeyboard();
        try {
            // options.buttons holds the brand choices. The null-options case is caught the same
            // way as in the city picker.
            List<DialogList.Item> list = new ArrayList<>(this.options.buttons);
            List<DialogList.Item> list2 = new ArrayList<>(this.selectedBrands);
            final DialogList dialogList = new DialogList();
            dialogList.setTitle(getContext().getString(R.string.merchant_staff_manage_edit_brand));
            dialogList.setSubtitle(getContext().getString(R.string.merchant_staff_manage_not_choose_selected_all));
            dialogList.setClosable(false);
            dialogList.setItems(list);
            dialogList.setAllowEmpty(true);
            dialogList.setMultiSelect(true);
            dialogList.setSelectedItems(list2);
            dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                    view -> dismissBrandDialog(view));
            dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                    view -> onBrandSelected(dialogList, view));
            getLogicView().showDialog(dialogList);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("员工管理选择品牌异常：" + e.getMessage());
        }
    }

    private void dismissBrandDialog(View view) {
        getDialogController().closeDialog();
    }

    private void onBrandSelected(DialogList dialogList, View view) {
        List<? extends DialogList.Item> selection = dialogList.getSelection();
        // Cleared in place like the city list. In edit mode this is tempUser.brands itself.
        this.selectedBrands.clear();
        for (DialogList.Item tmpItem : selection) {
            BrandEntity addItem = (BrandEntity) tmpItem;
            this.selectedBrands.add(addItem);
        }
        getLogicView().setBrandValue(joinBrandNames(this.selectedBrands));
        getDialogController().closeDialog();
    }

    void deleteStaff(String roleName, String inputItem) {
        hideKeyboard();
        String phone;
        String email;
        // For an email account (type 1) the input box holds the email and the phone comes from the
        // stored account. Any other type takes the input as the phone.
        if (this.accountType.accountType == 1) {
            phone = this.accountType.phone;
            email = inputItem;
        } else {
            email = this.accountType.email;
            phone = inputItem;
        }
        MerchantLoading.show(getScopeContext(), getDialogController());
        // Unlike saveStaff, this request runs no field validation and sends no city or brand ids,
        // only shops, contact, role and staffId.
        RepoFactory.getRepo(MerchantRepo.class).updateShopBasic(getScopeContext(), shopIdsJson(this.selectedShops), phone, email, this.roleId, roleName, this.staffId, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object obj) {
                MerchantLoading.hide();
                StaffAddEditPresenter.this.finishWithReload();
            }

            @Override
            public void onFailure(IOException e) {
                super.onFailure(e);
                MerchantLoading.hide();
            }
        });
    }

    void saveStaff(String roleNameOrAccTitle, String inputItem) {
        String phone;
        String email;
        hideKeyboard();
        // The checks run in order: role flags, then country code for phone accounts, then email or
        // phone format. Each failure shows a toast and sends nothing.
        if (isRoleFieldMissing()) {
            ToastUtils.show(getContext().getString(R.string.merchant_staff_manage_edit_field_empty));
        } else if (this.accountType.accountType == 0 && StringUtils.isEmpty(getLogicView().getCountryCode())) {
            ToastUtils.show(getContext().getString(R.string.merchant_staff_manage_edit_field_empty));
        } else {
            if (this.accountType.accountType == 1) {
                phone = this.accountType.phone;
                // An email account must have a well-formed email in the input box. The phone sent
                // is whatever the account entity already holds.
                if (!StringUtils.isEmail(inputItem)) {
                    ToastUtils.show(getContext().getString(R.string.merchant_order_history_export_email_tip));
                    return;
                }
                email = inputItem;
            } else {
                email = this.accountType.email;
                phone = inputItem;
                // The validator returns a message to show, or an empty value when the number
                // passes. Example: a number the validator rejects for the chosen calling code
                // gives a non-empty hint, and the save stops.
                String hint = ShopOperationFacade.validatePhoneNumber(getContext(), this.countryCode, inputItem);
                if (!TextUtils.isEmpty(hint)) {
                    ToastUtils.show(hint);
                    return;
                }
            }
            int i = this.editMode;
            if (i == 1) {
                this.log.info("confirm add");
                MerchantLoading.show(getScopeContext(), getDialogController());
                // The add request carries the calling code but no staff id. The edit request below
                // carries staffId and the previous shops but no calling code.
                RepoFactory.getRepo(MerchantRepo.class).updateShopInfo(getScopeContext(), shopIdsJson(this.selectedShops), phone, email, this.countryCode, this.roleId, roleNameOrAccTitle, brandIdsJson(this.selectedBrands), cityIdsJson(this.selectedCities), new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object result) {
                        MerchantLoading.hide();
                        StaffAddEditPresenter.this.finishWithReload();
                    }

                    @Override
                    public void onFailure(IOException e) {
                        super.onFailure(e);
                        MerchantLoading.hide();
                    }
                });
            } else if (i == 2) {
                this.log.info("confirm edit");
                MerchantLoading.show(getScopeContext(), getDialogController());
                // The shop ids are sent twice, as the new selection and the previous shops, so the
                // server gets both the old and new assignments.
                RepoFactory.getRepo(MerchantRepo.class).updateShopDetail(getScopeContext(), shopIdsJson(this.selectedShops), shopIdsJson(this.previousShops), phone, email, this.roleId, roleNameOrAccTitle, this.staffId, brandIdsJson(this.selectedBrands), cityIdsJson(this.selectedCities), new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object result) {
                        MerchantLoading.hide();
                        StaffAddEditPresenter.this.finishWithReload();
                    }

                    @Override
                    public void onFailure(IOException e) {
                        super.onFailure(e);
                        MerchantLoading.hide();
                    }
                });
            }
        }
    }

    void setOptions(StaffPageActions options) {
        this.options = options;
    }

    void hideKeyboard() {
        // Casts the scope context to Activity, so this throws ClassCastException when the page
        // runs under any other context.
        KeyboardUtils.hideKeyboard((Activity) getContext());
    }

    void setManagerEnabled(boolean enabled) {
        this.managerEnabled = enabled;
    }

    void setSuperAdminEnabled(boolean enabled) {
        this.superAdminEnabled = enabled;
    }

    private void finishWithReload() {
        Bundle bundle = new Bundle();
        // The flag is passed back to the page that opened this one, telling it that the staff list
        // has changed.
        bundle.putBoolean("RELOAD", true);
        getScopeContext().getNavigator().finish(bundle);
    }

    private void loadShops() {
        MerchantLoading.show(getScopeContext(), getDialogController());
        // Each call shows the loading indicator again and overwrites allShops on success. A
        // failure leaves allShops null, so the next shop tap tries again.
        RepoFactory.getRepo(MerchantRepo.class).fetchShopUsers(getScopeContext(), new BaseRpcCallback<List<ShopUserShopEntity>>() {
            @Override
            public void onRpcSuccess(List<ShopUserShopEntity> data) {
                MerchantLoading.hide();
                StaffAddEditPresenter.this.allShops = data;
            }

            @Override
            public void onFailure(IOException e) {
                super.onFailure(e);
                MerchantLoading.hide();
            }
        });
    }

    private void loadCountryCodes() {
        // Each emission from the facade's country observable goes to onCountryCodesLoaded. The
        // subscription is kept so onDestroy can dispose it.
        this.disposables.add(ShopOperationFacade.observeCountryList().subscribe(list -> onCountryCodesLoaded(list)));
    }

    /**
     * The parameter is a raw List and is stored as List<StaffOptionEntity> without checks. The
     * country picker casts its elements when it reads lastName.
     */
    private void onCountryCodesLoaded(List extensionValueEntity) throws Exception {
        if (extensionValueEntity.isEmpty()) {
            this.log.info("countryCodeEntities empty");
        } else {
            this.countryCodes = extensionValueEntity;
        }
    }

    /**
     * Returns the display name for a role and also updates which rows the view shows. Roles 2 and
     * 3 show the store rows only, role 1 shows city and brand rows, and any other value hides the
     * store fields and returns an empty name.
     */
    private String getRoleName(int role) {
        if (role == 2) {
            getLogicView().showStoreOnly();
            return getContext().getString(R.string.merchant_staff_manage_manager);
        } else if (role == 3) {
            getLogicView().showStoreOnly();
            return getContext().getString(R.string.merchant_staff_manage_attendant);
        } else if (role != 1) {
            getLogicView().hideStoreFields();
            return "";
        } else {
            boolean brandShow = false;
            boolean cityShow = false;
            try {
                List<CityEntity> tmpSection = this.options.sections;
                List<BrandEntity> tmpBrand = this.options.buttons;
                if (tmpSection != null) {
                    // A row is shown only when there is more than one choice. Example: 3 sections
                    // and 1 brand give showCityAndBrand(true, false).
                    cityShow = tmpSection.size() > 1;
                }
                if (tmpBrand != null) {
                    brandShow = tmpBrand.size() > 1;
                }
            } catch (Exception e) {
                Logger.getLogger("StaffAddEdit").info(e.getMessage());
            }
            getLogicView().showCityAndBrand(cityShow, brandShow);
            return getContext().getString(R.string.merchant_staff_manage_super_admin);
        }
    }

    private String joinShopNames(List<ShopUserShopEntity> names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Joins with the ideographic comma and no trailing separator. Example: shops A, B and C
        // give "A、B、C", and a null or empty list gives an empty string.
        for (int k = 0; k < names.size(); k++) {
            builder.append(names.get(k).shopName);
            if (k + 1 < names.size()) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    private String shopIdsJson(List<ShopUserShopEntity> shops) {
        List<String> shopIds = new ArrayList<>();
        // Null and empty both produce the JSON form of an empty list, so the request always gets
        // an array.
        if (shops == null || shops.isEmpty()) {
            return GsonUtil.toJson(shopIds);
        }
        for (ShopUserShopEntity shop : shops) {
            shopIds.add(shop.shopId);
        }
        return GsonUtil.toJson(shopIds);
    }

    private String joinCityNames(List<CityEntity> names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < names.size(); k++) {
            builder.append(names.get(k).cityName);
            if (k + 1 < names.size()) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    private String cityIdsJson(List<CityEntity> cities) {
        List<Long> cityIds = new ArrayList<>();
        if (cities == null || cities.isEmpty()) {
            return GsonUtil.toJson(cityIds);
        }
        for (CityEntity city : cities) {
            // Each id is turned into a Long, so the city array is serialized as numbers, unlike
            // the shop and brand arrays, which hold strings.
            cityIds.add(Long.valueOf(city.cityId));
        }
        return GsonUtil.toJson(cityIds);
    }

    private String joinBrandNames(List<BrandEntity> names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < names.size(); k++) {
            builder.append(names.get(k).brandName);
            if (k + 1 < names.size()) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    private String brandIdsJson(List<BrandEntity> brands) {
        List<String> brandIds = new ArrayList<>();
        if (brands == null || brands.isEmpty()) {
            return GsonUtil.toJson(brandIds);
        }
        for (BrandEntity brand : brands) {
            brandIds.add(brand.brandId);
        }
        return GsonUtil.toJson(brandIds);
    }

    /**
     * saveStaff stops with the empty-field toast when this returns true. For role 1 it returns
     * superAdminEnabled, for roles 2 and 3 managerEnabled, and for any other roleId, including -1,
     * true unless both flags are false.
     */
    private boolean isRoleFieldMissing() {
        int i = this.roleId;
        if (i == 1) {
            return this.superAdminEnabled;
        }
        if (i == 2 || i == 3) {
            return this.managerEnabled;
        }
        return this.superAdminEnabled || this.managerEnabled;
    }

    private AccountTypeEntity buildAccountEntity(String phone, String email) {
        String phonePrefix;
        // A non-empty phone selects type 0 with the phone title and the phone as the shown number.
        // Otherwise type 1 is used with the email title and the email. Example: phone empty and a
        // non-empty email give type 1, showing that email.
        int accountType = !TextUtils.isEmpty(phone) ? 0 : 1;
        if (!TextUtils.isEmpty(phone)) {
            phonePrefix = getContext().getString(R.string.FoodB_account_Mobile_phone_YYjP);
        } else {
            phonePrefix = getContext().getString(R.string.FoodB_account_Email_MtqD);
        }
        String number = !TextUtils.isEmpty(phone) ? phone : email;
        return new AccountTypeEntity(accountType, phonePrefix, number, phone, email);
    }
}
