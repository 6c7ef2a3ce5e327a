/*
 * Intercepts tel: and mailto: links in a WebView and, instead of navigating, shows the phone
 * number or email address in a dialog that has a single confirm button. shouldOverrideUrlLoading
 * strips the scheme prefix and passes the remaining text, with a title string, to showCallDialog.
 * It returns true when a dialog was shown and false for any other URL or when an exception occurs.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.didi.soda.web.scheme.SchemeHandler;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.garmetro.didi.global.merchant.R;

@ServiceProvider
public class CallSchemeHandler implements SchemeHandler {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            // String.replace removes every occurrence of the prefix, not only the leading one; for
            // "tel:123456" the dialog shows "123456".
            if (str.startsWith("tel:")) {
                String title = webView.getContext().getString(R.string.merchant_customer_hotline);
                String phone = str.replace("tel:", "");
                showCallDialog(webView.getContext(), title, phone);
                return true;
            }
            if (str.startsWith("mailto:")) {
                str = str.replace("mailto:", "");
                // keep only the address, without the query part
                int queryIndex = str.indexOf('?');
                if (queryIndex >= 0) {
                    str = str.substring(0, queryIndex);
                }
                String title = webView.getContext().getString(R.string.merchant_home_navigation_call_customer_service);
                showCallDialog(webView.getContext(), title, str);
                return true;
            }
        } catch (Exception e) {
            // Any failure here, including a null url, is printed and falls through to return
            // false.
            e.printStackTrace();
        }
        return false;
    }

    private void showCallDialog(Context context, String title, String message) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_common_change_confirm_base_pad, null);
        TextView titleTv = dialogView.findViewById(R.id.merchant_tv_dialog_title);
        TextView messageTv = dialogView.findViewById(R.id.merchant_tv_dialog_content);
        View leftBtn = dialogView.findViewById(R.id.merchant_tv_dialog_cancel);
        TextView rightBtn = dialogView.findViewById(R.id.merchant_tv_dialog_confirm);
        // The cancel button is hidden, so the dialog offers only the confirm action.
        leftBtn.setVisibility(View.GONE);
        titleTv.setText(title);
        messageTv.setText(message);
        rightBtn.setText(R.string.merchant_common_confirm);
        AlertDialog callDialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        callDialog.show();
        // Confirm only dismisses the dialog; nothing here dials the number or opens a mail app.
        rightBtn.setOnClickListener(v -> dismissDialog(callDialog, v));
    }

    private static void dismissDialog(AlertDialog callDialog, View v) {
        callDialog.dismiss();
    }
}
