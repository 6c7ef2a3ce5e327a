/*
 * Shows the contact dialog for one order customer, choosing by the model's callType which page is
 * built and pushed onto the given DialogController. Types 1 and 3 share showContactDialog, an
 * alert with a custom message-and-number body, and differ only in title and message text. Type 2
 * opens a phone-protection page filled from the OrderContact. Type 0 either shows the manager's
 * phone in a plain alert or dials it. The alert buttons close through the same DialogController
 * that showed them, and the call button closes the dialog before dialing.
 */
package com.garmetro.didi.global.merchant.business.order.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.order.dialog.phone.PhoneProtectionParams;
import com.garmetro.didi.global.merchant.business.order.model.OrderContact;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel;

/**
 * Contact Helper
 * 联系我们帮助类
 */
@SuppressLint("HideUtilityClassConstructor")
public class OrderContactDialogs {

    /**
     * show dialog by type
     * @param context
     * @param dialogController
     * @param oid order id
     * @param itemModel contact model, may be null
     */
    public static void showOrderDialog(Context context,
                                       DialogController dialogController,
                                       String oid,
                                       OrderCustomerModel itemModel,
                                       OrderContact contact) {
        // Missing context, controller, order id or model ends the call with nothing shown; contact
        // is not checked here, yet callType 2 reads its fields, so callers must pass a non-null
        // contact for that type.
        if (context == null || dialogController == null || oid == null || itemModel == null) {
            return;
        }
        // callType picks the dialog: 0 is the manager phone, 1 is the privacy number with the
        // model's tip, 2 is the phone-protection page and 3 is customer-service text; any other
        // value shows nothing.
        switch (itemModel.callType) {
            case 0:
                // Both alternatives are handed to ConditionalFuncUtils.selectByEnv with a null
                // argument, and selectByEnv decides which one runs; each returns null, and that
                // value is not used.
                ConditionalFuncUtils.selectByEnv(null,
                        obj -> showPhoneManagerDialog(context, itemModel, dialogController, obj),
                        obj -> copyPhone(context, itemModel, obj));
                break;
            case 1:
                showContactDialog(context, dialogController,
                        context.getString(R.string.merchant_privacy_protection), itemModel.privacyPhoneTip,
                        itemModel.privacyPhone);
                break;
            case 2:
                showPhoneDialog(context, dialogController, oid, itemModel, contact);
                break;
            case 3:
                showContactDialog(context, dialogController,
                        context.getString(R.string.merchant_phone_protection_customer_service_view_title),
                        context.getString(R.string.merchant_phone_protection_customer_service_view_message),
                        itemModel.privacyPhone);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a non-closable alert whose title is the store-manager label and whose message is the
     * raw phone, with one confirm button that only closes the dialog; the Object parameter is
     * unused and null is returned, matching the selectByEnv callback shape.
     */
    private static Object showPhoneManagerDialog(Context context, OrderCustomerModel itemModel, DialogController dialogController, Object obj) {
        AlertDialogConfig dialogParam = new AlertDialogConfig();
        dialogParam.setTitle(context.getString(R.string.merchant_store_manage_phone_manager));
        dialogParam.setMessage(itemModel.phone);
        dialogParam.setClosable(false);
        dialogParam.addButton(context.getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(), (view) -> {
                    dialogController.closeDialog();
                });

        DialogPage page = new DialogPage();
        page.init(dialogParam);
        dialogController.showPage(page);

        return null;
    }

    /**
     * Dials itemModel.phone through PhoneUtils.dial; nothing is copied, and null is returned like
     * the other selectByEnv callbacks.
     */
    private static Object copyPhone(Context context, OrderCustomerModel itemModel, Object obj) {
        PhoneUtils.dial(context, itemModel.phone);
        return null;
    }

    /**
     * Fills PhoneProtectionParams from the order id and from the contact's phone, desc (passed as
     * staff id) and name, and records callType as the source type.
     */
    private static void showPhoneDialog(Context context, DialogController dialogController, String oid, OrderCustomerModel itemModel, OrderContact contact) {
        PhoneProtectionParams fragment = new PhoneProtectionParams();
        fragment.setDialog(dialogController);
        fragment.setOrderId(oid);
        fragment.setPhoneNumber(contact.phone);
        fragment.setStaffId(contact.desc);
        fragment.setStaffName(contact.name);
        fragment.setSourceType(itemModel.callType);
        // onHandleBack returning true reports the back key as handled by this page.
        DialogPage page = new DialogPage() {
            @Override
            public boolean onHandleBack() {
                return true;
            }

            @Override
            public ControllerChangeHandler getPushHandler() {
                return new com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler(false);
            }
        };
        // The top margin comes from the merchant_padding_tb dimension, truncated to whole pixels
        // by the int cast.
        page.setOverrideAppTopMargin((int) ViewUtils.getDimension(context, R.dimen.merchant_padding_tb));
        page.init(fragment);
        dialogController.showPage(page);
    }

    private static void showContactDialog(Context context, DialogController dialogController, String title, String message, String phone) {
        AlertDialogConfig dialogParam = new AlertDialogConfig();
        dialogParam.setTitle(title);
        dialogParam.setClosable(false);
        // The button is added before the custom view is set; whether it is confirm-only or a call
        // button is left to selectByEnv.
        ConditionalFuncUtils.selectByEnv(null,
                obj -> addConfirmButton(dialogParam, context, dialogController, obj),
                obj -> addCallButton(dialogParam, context, dialogController, phone, obj));

        // Inflated with no parent, so the layout root's own layout attributes are not applied; the
        // view becomes the alert's body.
        View customView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_contact_customer_service, null);
        TextView tvMessage = customView.findViewById(R.id.merchant_tv_message);
        TextView tvNum = customView.findViewById(R.id.merchant_tv_num);
        tvMessage.setText(message);
        tvNum.setText(phone);
        dialogParam.setCustomView(customView);

        DialogPage page = new DialogPage() {
            @Override
            public ControllerChangeHandler getPushHandler() {
                return new com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler(false);
            }
        };
        page.init(dialogParam);
        dialogController.showPage(page);
    }

    private static Object addConfirmButton(AlertDialogConfig dialogParam, Context context, DialogController dialogController, Object obj) {
        dialogParam.addButton(context.getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(), (view) -> {
                    dialogController.closeDialog();
                });
        return null;
    }

    /**
     * closeDialog runs before dial, so the alert is gone when the dialer opens; phone is the same
     * number shown in the dialog body.
     */
    private static Object addCallButton(AlertDialogConfig dialogParam, Context context, DialogController dialogController, String phone, Object obj) {
        dialogParam.addButton(context.getString(R.string.merchant_common_call_out),
                DialogStyles.buttonTextStyle(), (view) -> {
                    dialogController.closeDialog();
                    PhoneUtils.dial(context, phone);
                });

        return null;
    }
}
