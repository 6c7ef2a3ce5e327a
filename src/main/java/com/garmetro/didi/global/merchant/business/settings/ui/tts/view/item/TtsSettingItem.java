/*
 * Inflates one settings row with a title and up to three radio options, each built twice: once in
 * an app (phone) group and once in a pad group, with only the group matching the environment made
 * visible. Every setter writes to both copies, so the state stays the same whichever group is
 * shown. The radios themselves ignore taps. Clicks land on their FrameLayout containers, and the
 * caller's listener is only forwarded when that option is not already checked. Add getView() to a
 * parent, then set titles, checked states and listeners; the first option can be hidden when the
 * row is built.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.rfusion.widget.selector.RFRadio;
import com.garmetro.didi.global.merchant.R;

import com.didi.app.nova.support.util.ViewUtils;

public class TtsSettingItem {

    private View rootView;
    private TextView titleText;

    private FrameLayout appContainer1;
    private FrameLayout padContainer1;

    private RFRadio appRadio1;
    private RFRadio padRadio1;


    private FrameLayout appContainer2;
    private FrameLayout padContainer2;

    private RFRadio appRadio2;
    private RFRadio padRadio2;


    private FrameLayout appContainer3;
    private FrameLayout padContainer3;

    private RFRadio appRadio3;
    private RFRadio padRadio3;

    public TtsSettingItem(Context context, ViewGroup root, boolean showFirstOption) {
        // attachToRoot is false, so root only supplies layout params and the caller must add
        // getView() to a parent itself.
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.merchant_layout_settings_tts_item, root, false);
        // first function is used on pad, second on phone
        titleText = ConditionalFuncUtils.selectByEnv(null, o -> {
            return (TextView) rootView.findViewById(R.id.merchant_tv_title_pad);
        }, o -> {
            return (TextView) rootView.findViewById(R.id.merchant_tv_title_app);
        });
        appContainer1 = rootView.findViewById(R.id.merchant_fl_radio_container_app_1);
        padContainer1 = rootView.findViewById(R.id.merchant_fl_radio_container_pad_1);
        appRadio1 = rootView.findViewById(R.id.merchant_custom_radio_app_1);
        padRadio1 = rootView.findViewById(R.id.merchant_custom_radio_pad_1);
        // With the radio not clickable, a tap reaches the container's listener, which holds the
        // already-checked guard; a clickable radio would take the tap and skip that guard.
        appRadio1.setClickable(false);
        padRadio1.setClickable(false);

        appContainer2 = rootView.findViewById(R.id.merchant_fl_radio_container_app_2);
        padContainer2 = rootView.findViewById(R.id.merchant_fl_radio_container_pad_2);
        appRadio2 = rootView.findViewById(R.id.merchant_custom_radio_app_2);
        padRadio2 = rootView.findViewById(R.id.merchant_custom_radio_pad_2);
        appRadio2.setClickable(false);
        padRadio2.setClickable(false);

        appContainer3 = rootView.findViewById(R.id.merchant_fl_radio_container_app_3);
        padContainer3 = rootView.findViewById(R.id.merchant_fl_radio_container_pad_3);
        appRadio3 = rootView.findViewById(R.id.merchant_custom_radio_app_3);
        padRadio3 = rootView.findViewById(R.id.merchant_custom_radio_pad_3);
        appRadio3.setClickable(false);
        padRadio3.setClickable(false);

        // Both groups were bound above, so the setters can keep updating the hidden copies while
        // only one group is shown.
        ConditionalFuncUtils.selectByEnv(rootView, view -> {
            ViewUtils.setGone(view.findViewById(R.id.merchant_ll_radio_container_app));
            ViewUtils.setVisible(view.findViewById(R.id.merchant_ll_radio_container_pad));
            return null;
        }, view -> {
            ViewUtils.setGone(view.findViewById(R.id.merchant_ll_radio_container_pad));
            ViewUtils.setVisible(view.findViewById(R.id.merchant_ll_radio_container_app));
            return null;
        });
        // Hides only the first option's containers; its radios still take titles and checked state
        // if set.
        appContainer1.setVisibility(showFirstOption ? View.VISIBLE : View.GONE);
        padContainer1.setVisibility(showFirstOption ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return rootView;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setFirstTitle(String text) {
        appRadio1.setTitle(text);
        padRadio1.setTitle(text);
    }

    public void setSecondTitle(String text) {
        appRadio2.setTitle(text);
        padRadio2.setTitle(text);
    }

    public void setThirdTitle(String text) {
        appRadio3.setTitle(text);
        padRadio3.setTitle(text);
    }

    /**
     * Touches only the third option; the row never unchecks the others, so the caller must keep
     * the selection exclusive, e.g. setFirstChecked(false) and setSecondChecked(false) alongside
     * setThirdChecked(true).
     */
    public void setThirdChecked(boolean checked) {
        appRadio3.setChecked(checked);
        padRadio3.setChecked(checked);
    }

    public void setSecondChecked(boolean checked) {
        appRadio2.setChecked(checked);
        padRadio2.setChecked(checked);
    }

    public void setFirstChecked(boolean checked) {
        appRadio1.setChecked(checked);
        padRadio1.setChecked(checked);
    }

    /**
     * Replaces any earlier listener on both containers; l is called without a null check, so a
     * null l fails on the first tap.
     */
    public void setThirdClickListener(final View.OnClickListener l) {
        appContainer3.setOnClickListener(view -> onThirdAppClick(l, view));
        padContainer3.setOnClickListener(view -> onThirdPadClick(l, view));
    }

    /**
     * Tapping the option that is already checked does nothing, so l only hears a change of
     * selection; the view passed on is the container, not the radio.
     */
    private void onThirdAppClick(View.OnClickListener l, View view) {
        if (appRadio3.isChecked()) return;
        l.onClick(view);
    }

    private void onThirdPadClick(View.OnClickListener l, View view) {
        if (padRadio3.isChecked()) return;
        l.onClick(view);
    }


    /**
     * Same guard as the third option: l fires only while the second radio is unchecked.
     */
    public void setSecondClickListener(final View.OnClickListener l) {
        appContainer2.setOnClickListener(view -> onSecondAppClick(l, view));
        padContainer2.setOnClickListener(view -> onSecondPadClick(l, view));
    }

    private void onSecondAppClick(View.OnClickListener l, View view) {
        if (appRadio2.isChecked()) return;
        l.onClick(view);
    }

    private void onSecondPadClick(View.OnClickListener l, View view) {
        if (padRadio2.isChecked()) return;
        l.onClick(view);
    }


    /**
     * The first option's containers may be GONE when showFirstOption was false; the listener is
     * still set but cannot be tapped.
     */
    public void setFirstClickListener(final View.OnClickListener l) {
        appContainer1.setOnClickListener(view -> onFirstAppClick(l, view));
        padContainer1.setOnClickListener(view -> onFirstPadClick(l, view));
    }

    private void onFirstAppClick(View.OnClickListener l, View view) {
        if (appRadio1.isChecked()) return;
        l.onClick(view);
    }

    private void onFirstPadClick(View.OnClickListener l, View view) {
        if (padRadio1.isChecked()) return;
        l.onClick(view);
    }


}
