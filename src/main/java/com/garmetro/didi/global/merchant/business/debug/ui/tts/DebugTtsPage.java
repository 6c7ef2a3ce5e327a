/*
 * Builds a debug screen for speech prompts. For each key in a fixed list it adds a tappable row
 * that passes the key to MerchantTtsPlayer.play, followed by a spacer view. A final "Clear TTS"
 * row calls MerchantTtsPlayer.release, and onDestroy calls MerchantTtsPlayer.stopAll. All rows go
 * into the content LinearLayout found in onCreate.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.tts;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import java.util.ArrayList;
import java.util.List;

public class DebugTtsPage extends BasePage {

    private LinearLayout contentLayout;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_debug_tts, container, false);
    }


    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        contentLayout = (LinearLayout) findViewById(R.id.merchant_ll_content);

        // Each string is handed to MerchantTtsPlayer.play exactly as written. List order is the
        // display order, with 23 keys in all.
        List<String> ttsList = new ArrayList<>();
        ttsList.add("NEW_ORDER_ARRIVAL");
        ttsList.add("NEW_ORDER_NEED_CONFIRM");
        ttsList.add("BUSINESS_HOUR_OPEN");
        ttsList.add("BUSINESS_HOUR_CLOSE_MANUAL");
        ttsList.add("BUSINESS_HOUR_CLOSE_AUTO");
        ttsList.add("BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING");
        ttsList.add("ORDER_REMIND_ORDER_DELAY");
        ttsList.add("ORDER_CANCEL_SYSTEM_CANCEL");
        ttsList.add("ORDER_CANCEL_CUSTOMER_CANCEL");
        ttsList.add("DEVICE_ERROR_NETWORK_DISCONNECTED");
        ttsList.add("DEVICE_ERROR_PRINTER_DISCONNECTED");
        ttsList.add("DEVICE_ERROR_PRINT_FAILED");
        ttsList.add("MERCHANT_START_TAKE_ORDER");
        ttsList.add("MERCHANT_STOP_TAKE_ORDER");
        ttsList.add("MERCHANT_SHOP_SUSPENDED");
        ttsList.add("MERCHANT_SHOP_RESTART");
        ttsList.add("MERCHANT_STOP_TAKE_ORDER_PROGRESSING");
        ttsList.add("MERCHANT_RIDER_ARRIVAL");
        ttsList.add("MERCHANT_ETA_ARRIVAL");
        ttsList.add("MERCHANT_SOLD_OUT_RISK");
        ttsList.add("ORDER_TIME_OUT_MISSED_AUTO_OFFLINE");
        ttsList.add("MERCHANT_SHOP_OFFLINE_BY_PLAFORM");
        ttsList.add("MERCHANT_DELIVER_ETA");

        // Each pass adds two children, so the 23 keys plus the clear row give 48 views.
        for (String ttsType : ttsList) {
            TextView textView = new TextView(getBaseContext());
            textView.setText(ttsType);
            // Padding is in raw pixels, 20 above and 20 below, and is not scaled by screen
            // density.
            textView.setPadding(0, 20, 0, 20);
            ViewUtils.setTextSizeRes(textView, R.dimen.merchant_font_pad_22_app_28_px);
            textView.setBackgroundResource(R.drawable.merchant_bg_stroke_brand);
            textView.setTextColor(Color.BLACK);
            // The lambda captures this iteration's ttsType, so each row plays its own key.
            textView.setOnClickListener(v -> speak(ttsType, v));

            contentLayout.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View divider = new View(getBaseContext());
            // The divider is an empty View with no background and acts only as a gap. getDimension
            // returns a float that the cast truncates, so 1.5 becomes 1 pixel.
            contentLayout.addView(divider, ViewGroup.LayoutParams.WRAP_CONTENT, (int) ViewUtils.getDimension(contentLayout.getContext(), R.dimen.merchant_card_divide_height));

        }

        // Built like the key rows but wired to clearTts instead of speak.
        TextView textView = new TextView(getBaseContext());
        textView.setText("Clear TTS");
        textView.setPadding(0, 20, 0, 20);
        ViewUtils.setTextSizeRes(textView, R.dimen.merchant_font_pad_22_app_28_px);
        textView.setBackgroundResource(R.drawable.merchant_bg_stroke_brand);
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(v -> clearTts(v));

        contentLayout.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View divider = new View(getBaseContext());
        contentLayout.addView(divider, ViewGroup.LayoutParams.WRAP_CONTENT, (int) ViewUtils.getDimension(contentLayout.getContext(), R.dimen.merchant_card_divide_height));

    }

    /**
     * The clicked view is not used; only the key reaches the player.
     */
    private static void speak(String key, View v) {
        MerchantTtsPlayer.play(key);
    }

    private static void clearTts(View v) {
        MerchantTtsPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, so any playback started from this page stops when the page
        // closes.
        MerchantTtsPlayer.stopAll();
    }
}
