/*
 * Shows a dialog that asks for a phone number, sends it encrypted with the order id to request a
 * protection number, then shows the outcome. The header, three stacked panes (input, number,
 * contact) and a cancel/divider/confirm bar are built once in init, and each pane-switching method
 * makes one pane visible. On Next, the number is validated and submitted, and handleResult picks
 * the next state from the response status. Retry returns to the input pane through bindViews. The
 * drop-down menu lets the user swap the selected staff, and that staff's lastName goes into both
 * validation and the request.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.phone;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.AesCipherUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderProtectionNumResultEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem;

import java.util.ArrayList;

import rui.widget.style.RuiStyleHelper;

public class PhoneProtectionDialog
        extends DialogRenderer
        implements DropDownMenu.IOnContentLayoutParamsListener, DropDownMenu.IOnTabClickListener {

    /**
     * Shared header title, retitled by each pane-switching method.
     */
    private TextView titleView;

    private DropDownMenu dropDownMenu;

    private EditText phoneEditText;

    private View clearView;

    private TextView errorView;

    private View lineView;

    private TextView useNumView;

    private TextView callNumView;

    private TextView userNumView;

    /**
     * The three panes share one FrameLayout and overlap, so only their visibility decides which
     * one shows.
     */
    private View inputView;

    private View numView;

    private View contactView;

    /**
     * Child 1 of the button container, between cancel and confirm, hidden together with cancel on
     * the number pane.
     */
    private View dividerView;

    private Button cancelButton;

    private Button confirmButton;

    /**
     * Taken from the params and used by every path that closes the dialog.
     */
    private DialogController dialog;

    private StaffFilterViewModel staffFilter;

    /**
     * Page scope for both requests, and the source of the activity checked before the result
     * touches views.
     */
    private NovaPage scope;

    private String orderId;

    /**
     * Starts as an entity built from the params and is replaced when a list item is picked. Its
     * lastName is the drop-down tab label and goes into validation and the request.
     */
    private StaffOptionEntity staff;

    /**
     * Prefilled from the params and overwritten only after a number passes validation, so a failed
     * attempt or a retry keeps the last accepted value.
     */
    private String phoneNumber;

    /**
     * Passed to the request unchanged.
     */
    private int sourceType;

    /**
     * The cast means any other DialogConfig subtype throws ClassCastException, while a null config
     * passes the cast and fails later in init when its getters are called.
     */
    @Override
    public void create(@NonNull DialogPage.DialogPageAbilities pageAbilities, @NonNull LinearLayout container,
                       @Nullable DialogConfig config) {
        init(pageAbilities, container, (PhoneProtectionParams) config);
    }

    /**
     * Views are built before the fields are copied and bindViews runs last, because bindViews
     * needs both the views and the staff, scope and phone number.
     */
    public void init(@NonNull DialogPage.DialogPageAbilities pageAbilities, @NonNull LinearLayout container,
                     @NonNull PhoneProtectionParams params) {
        View headerView = DialogStyles.createTitleView(container.getContext(), container, null, false);
        titleView = headerView.findViewById(R.id.merchant_tv_title);
        container.addView(headerView);

        buildInputView(container);
        buildNumberView(container);

        dialog = params.getDialog();
        scope = pageAbilities.getScopeContext();
        orderId = params.getOrderId();
        phoneNumber = params.getPhoneNumber();
        sourceType = params.getSourceType();
        staff = new StaffOptionEntity();
        staff.lastName = params.getStaffName();
        staff.phone = params.getStaffId();
        bindViews();
    }

    /**
     * Called by the drop-down when its tab is clicked. Every click rebinds the current staff and
     * starts a new list fetch before returning the view to show.
     */
    @Override
    public View onTabClickListener(int position) {
        staffFilter.bind(position, staff);
        staffFilter.initView();
        return staffFilter.getFilterView();
    }

    /**
     * Height is 2.5 filter-item heights truncated to int, e.g. 45 px gives 112.5 and then 112. The
     * width is the 360px or 440px dimension, whichever branch selectByEnv runs.
     */
    @Override
    public LinearLayout.LayoutParams getContentParams() {
        Context context = dropDownMenu.getContext();
        return ConditionalFuncUtils.selectByEnv(
                (int)(ViewUtils.getDimension(context, R.dimen.merchant_filter_item_height)*2.5f),
                (height) -> createNarrowLayoutParams(context, height),
                (height) -> createWideLayoutParams(context, height));
    }

    private static LinearLayout.LayoutParams createNarrowLayoutParams(Context context, Integer height) {
        return new LinearLayout.LayoutParams(
                (int)ViewUtils.getDimension(context, R.dimen.merchant_360px),
                height);
    }

    private static LinearLayout.LayoutParams createWideLayoutParams(Context context, Integer height) {
        return new LinearLayout.LayoutParams(
                (int)ViewUtils.getDimension(context, R.dimen.merchant_440px),
                height);
    }


    /**
     * Inflates the input, number and contact panes and adds all three to one white FrameLayout,
     * keeping references to the child views the other methods update.
     */
    private void buildInputView(@NonNull LinearLayout parent) {
        Context context = parent.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_white));
        inputView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_phone_protection_input, null);
        dropDownMenu = inputView.findViewById(R.id.merchant_custom_drop_down_menu);
        phoneEditText = inputView.findViewById(R.id.merchant_et_num);
        clearView = inputView.findViewById(R.id.merchant_custom_delete);
        errorView = inputView.findViewById(R.id.merchant_tv_error);
        lineView = inputView.findViewById(R.id.merchant_view_et_line);
        layout.addView(inputView);
        numView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_phone_protection_num, null);
        useNumView = numView.findViewById(R.id.merchant_tv_use_num);
        callNumView = numView.findViewById(R.id.merchant_tv_call_num);
        layout.addView(numView);
        contactView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_phone_protection_contact, null);
        userNumView = contactView.findViewById(R.id.merchant_tv_user_num);
        layout.addView(contactView);
        parent.addView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the top divider and the bottom button bar rather than the number pane. Two
     * placeholder buttons are added, and the children are then read by index as cancel (0),
     * divider (1) and confirm (2), so this depends on addButtons laying them out in that order.
     */
    private void buildNumberView(@NonNull LinearLayout parent) {
        Context context = parent.getContext();
        View topDivider = DialogStyles.createHorizontalDivider(context);
        parent.addView(topDivider);
        FrameLayout buttonBar = DialogStyles.createButtonContainer(context);
        // The buttons live in the inner LinearLayout tagged "container", not in the outer
        // FrameLayout.
        LinearLayout buttonContainer = buttonBar.findViewWithTag("container");
        ArrayList<DialogButton> buttons = new ArrayList<>(2);
        //底部按钮：取消、确认
        buttons.add(new DialogButton("", "",
                Integer.MIN_VALUE, null));
        buttons.add(new DialogButton("", "",
                Integer.MIN_VALUE, null));
        DialogStyles.addButtons(context, buttonContainer, buttons);
        cancelButton = (Button)buttonContainer.getChildAt(0);
        RuiStyleHelper.applyStyle("BUTTON_TEXT_GREY", cancelButton);
        cancelButton.setTextColor(ViewUtils.getColor(context, R.color.merchant_color_999999));
        dividerView = buttonContainer.getChildAt(1);
        confirmButton = (Button)buttonContainer.getChildAt(2);
        RuiStyleHelper.applyStyle(DialogStyles.buttonTextStyle(), confirmButton);
        // Disabled until the text watcher sees a non-empty field.
        confirmButton.setEnabled(false);
        parent.addView(buttonBar);
    }

    /**
     * Puts the dialog in its input state. It runs from init and again from Retry, and each run
     * builds a new StaffFilterViewModel.
     */
    private void bindViews() {
        titleView.setText(R.string.merchant_phone_protection_input_view_title);
        inputView.setVisibility(View.VISIBLE);
        numView.setVisibility(View.GONE);
        contactView.setVisibility(View.GONE);
        dropDownMenu.setTabs(new String[]{ staff.lastName });
        dropDownMenu.setOnTabClickListener(this);
        dropDownMenu.setGetContentLayoutParamsListener(this);
        staffFilter = new StaffFilterViewModel(dropDownMenu.getContext(), scope, dropDownMenu);
        staffFilter.setOnFilterItemClickListener((ListFilterItem item) -> setSelectedStaff(item));
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the number's format is checked on Next.
                if (phoneEditText.length() > 0) {
                    confirmButton.setEnabled(true);
                    confirmButton.setTextColor(ViewUtils.getColor(confirmButton.getContext(), R.color.merchant_color_brand));
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setTextColor(ViewUtils.getColor(confirmButton.getContext(), R.color.merchant_color_999999));
                }
                // Any edit removes an error shown for status 2.
                clearError();
            }
        });
        clearView.setOnClickListener((View view) -> onDeleteClick(view));

        // Set after the watcher is attached, so a prefilled number enables confirm right away. The
        // cursor is then moved to the end of the text.
        phoneEditText.setText(phoneNumber);
        phoneEditText.setSelection(phoneEditText.getText().length());
        cancelButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.merchant_common_cancel);
        cancelButton.setOnClickListener((View view) -> onCancelClick(view));
        confirmButton.setText(R.string.merchant_common_next_step);
        confirmButton.setOnClickListener((View view) -> onNextClick(view));
    }

    private void setSelectedStaff(ListFilterItem item) {
        // The cast relies on list items being StaffOptionEntity, which matches getDataType in the
        // filter.
        staff = (StaffOptionEntity) item;
    }

    private void onDeleteClick(View view) {
        // Goes through the text watcher, which disables confirm and clears the error.
        phoneEditText.setText("");
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideKeyboard(phoneEditText);
        dialog.closeDialog();
    }

    private void onNextClick(View view) {
        KeyboardUtils.hideKeyboard(phoneEditText);
        // Checked against the calling code the dialog holds. On failure a toast is shown and no
        // request is sent.
        if (!LocalizationUtils.PhoneUtils.verifyPhoneNumber(staff.lastName, phoneEditText.getText().toString())) {
            ToastUtils.showResIdError(confirmButton.getContext(), R.string.merchant_store_manage_add_contact_number_limit);
            return;
        }

        // Stored only after validation passes, so submitPhoneNumber and the number pane see this
        // value.
        this.phoneNumber = phoneEditText.getText().toString();
        submitPhoneNumber();
    }

    /**
     * Cancel and divider are hidden so confirm stands alone. selectByEnv is given null and runs
     * one branch: either confirm just closes, or it becomes a call-out that dials the protection
     * number.
     */
    private void showProtectionNumber(DialogController dialog, String phoneNumber, String protectionNumber) {
        titleView.setText(R.string.merchant_phone_protection_view_title);
        inputView.setVisibility(View.GONE);
        numView.setVisibility(View.VISIBLE);
        contactView.setVisibility(View.GONE);
        useNumView.setText(phoneNumber);
        callNumView.setText(protectionNumber);
        cancelButton.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        ConditionalFuncUtils.selectByEnv(null,
                (unused) -> showConfirmButton(dialog, unused),
                (unused) -> showCallOutButton(dialog, protectionNumber, unused));
    }

    /**
     * Returns null only so it fits the function shape selectByEnv takes.
     */
    private Object showConfirmButton(
            DialogController dialog,
            Object unused) {
        confirmButton.setText(R.string.merchant_common_confirm);
        confirmButton.setOnClickListener((View view) -> closeOnConfirm(dialog, view));
        return null;
    }

    private static void closeOnConfirm(DialogController dialog, View view) {
        dialog.closeDialog();
    }

    private Object showCallOutButton(
            DialogController dialog,
            String protectionNumber,
            Object unused) {
        confirmButton.setText(R.string.merchant_common_call_out);
        confirmButton.setOnClickListener((View view) -> callOutNumber(dialog, protectionNumber, view));
        return null;
    }

    /**
     * Closes the dialog first, then dials using the confirm button's context.
     */
    private void callOutNumber(DialogController dialog, String protectionNumber, View view) {
        dialog.closeDialog();
        PhoneUtils.dial(confirmButton.getContext(), protectionNumber);
    }

    /**
     * The protection number is decrypted before the switch, even for status 2 where it goes
     * unused. Status 1 shows the number pane, status 2 keeps the input pane and shows
     * result.bindNumber as a red inline error, and status 3 shows the decrypted number on the
     * contact pane. Any other status leaves the UI as it is.
     */
    private void handleResult(@NonNull OrderProtectionNumResultEntity result) {
        String protectionNumber = AesCipherUtils.decrypt(result.protectionNumber);
        switch (result.status) {
            case 1:
                // 展示保护号
                showProtectionNumber(dialog, this.phoneNumber, protectionNumber);
                break;
            case 2:
                // 展示错误信息
                errorView.setText(result.bindNumber);
                lineView.setBackgroundColor(
                        ContextCompat.getColor(lineView.getContext(), R.color.merchant_color_error));
                break;
            case 3:
                // 展示联系号码
                showContactView(dialog, protectionNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel is relabelled Retry and leads back to the input pane. Confirm either closes or dials
     * the contact number, chosen by selectByEnv just as on the number pane.
     */
    private void showContactView(DialogController dialog, String contactNumber) {
        titleView.setText(R.string.merchant_phone_protection_contact_view_title);
        inputView.setVisibility(View.GONE);
        numView.setVisibility(View.GONE);
        contactView.setVisibility(View.VISIBLE);
        userNumView.setText(contactNumber);
        cancelButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.merchant_common_retry);
        cancelButton.setOnClickListener((View v) -> onRetryClick(v));
        ConditionalFuncUtils.selectByEnv(null,
                (unused) -> showRetryConfirmButton(dialog, unused),
                (unused) -> showRetryCallOutButton(dialog, contactNumber, unused));
    }

    private void onRetryClick(View view) {
        // Rebuilds the input state, so the field is refilled with the last submitted number.
        bindViews();
    }

    private Object showRetryConfirmButton(
            DialogController dialog,
            Object unused) {
        confirmButton.setText(R.string.merchant_common_confirm);
        confirmButton.setOnClickListener((View view) -> closeOnRetryConfirm(dialog, view));
        return null;
    }

    private static void closeOnRetryConfirm(DialogController dialog, View view) {
        dialog.closeDialog();
    }

    private Object showRetryCallOutButton(
            DialogController dialog,
            String contactNumber,
            Object unused) {
        confirmButton.setText(R.string.merchant_common_call_out);
        confirmButton.setOnClickListener((View v) -> callOutRetryNumber(dialog, contactNumber, v));
        return null;
    }

    private void callOutRetryNumber(DialogController dialog, String contactNumber, View view) {
        dialog.closeDialog();
        PhoneUtils.dial(confirmButton.getContext(), contactNumber);
    }

    /**
     * Empties the error text and sets the underline back to its normal colour.
     */
    private void clearError() {
        errorView.setText("");
        lineView.setBackgroundColor(
                ContextCompat.getColor(lineView.getContext(), R.color.merchant_color_black_25_alpha));
    }

    /**
     * Clears any old error and shows the loader, then sends the order id, staff lastName,
     * encrypted phone number and source type. On failure only the loader is hidden after the base
     * callback runs, the input pane stays, and the user can submit again.
     */
    private void submitPhoneNumber() {
        clearError();
        MerchantLoading.show();
        OrderDomain.requestProtectionNumber(scope, orderId, staff.lastName, AesCipherUtils.encrypt(phoneNumber), sourceType, new BaseRpcCallback<OrderProtectionNumResultEntity>() {
            @Override
            public void onRpcSuccess(@NonNull OrderProtectionNumResultEntity data) {
                // The loader is hidden before the destroyed check so it never stays on screen
                // after the page is gone.
                MerchantLoading.hide();
                if (scope.getActivity().isDestroyed()) {
                    return;
                }
                handleResult(data);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
            }
        });
    }
}
