/*
 * Builds a debug screen that lists icon glyphs one after another. Each addRow call appends an
 * IconTextView showing a string resource, then a plain TextView naming that resource. onCreate
 * first finds the content LinearLayout inside the inflated debug home layout, and only then adds
 * the 25 rows, so the screen gains 50 views in call order.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.icon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class DebugIconPage extends BasePage {

    /**
     * Container found in onCreate. It stays null until then, so an addRow call made earlier would
     * throw a NullPointerException.
     */
    private LinearLayout contentLayout;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Passing false for attachToRoot returns the inflated tree unattached, which leaves
        // placing it in the container to whoever called inflateLayout.
        return inflater.inflate(R.layout.merchant_layout_debug_home, container, false);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // This lookup has to come before the addRow calls below, since each of them appends
        // straight into contentLayout.
        contentLayout = (LinearLayout) findViewById(R.id.merchant_ll_content);

        // Rows appear in call order, and the blank lines only group the calls in fours. The label
        // string is typed by hand and nothing checks it against the resource, so a new row needs
        // both arguments kept in step.
        addRow(R.string.merchant_common_icon_remarks, "merchant_common_icon_remarks");
        addRow(R.string.merchant_common_icon_countdown, "merchant_common_icon_countdown");
        addRow(R.string.merchant_common_icon_new_store, "merchant_common_icon_new_store");
        addRow(R.string.merchant_common_icon_ongoing, "merchant_common_icon_ongoing");

        addRow(R.string.merchant_common_icon_assist, "merchant_common_icon_assist");
        addRow(R.string.merchant_common_icon_return01, "merchant_common_icon_return01");
        addRow(R.string.merchant_common_icon_trips, "merchant_common_icon_trips");
        addRow(R.string.merchant_common_icon_courier, "merchant_common_icon_courier");

        addRow(R.string.merchant_common_icon_warning, "merchant_common_icon_warning");
        addRow(R.string.merchant_common_icon_order_message, "merchant_common_icon_order_message");
        addRow(R.string.merchant_common_icon_message01, "merchant_common_icon_message01");
        addRow(R.string.merchant_common_icon_first_order, "merchant_common_icon_first_order");

        addRow(R.string.merchant_common_icon_chat, "merchant_common_icon_chat");
        addRow(R.string.merchant_common_icon_print01, "merchant_common_icon_print01");
        addRow(R.string.merchant_common_icon_more01, "merchant_common_icon_more01");
        addRow(R.string.merchant_common_icon_more02, "merchant_common_icon_more02");

        addRow(R.string.merchant_common_icon_call01, "merchant_common_icon_call01");
        addRow(R.string.merchant_common_icon_cash, "merchant_common_icon_cash");
        addRow(R.string.merchant_common_icon_pos, "merchant_common_icon_pos");
        addRow(R.string.merchant_common_icon_new, "merchant_common_icon_new");

        addRow(R.string.merchant_common_icon_nav_drawer, "merchant_common_icon_nav_drawer");
        addRow(R.string.merchant_common_icon_food01, "merchant_common_icon_food01");
        addRow(R.string.merchant_common_icon_history, "merchant_common_icon_history");
        addRow(R.string.merchant_common_icon_privacy, "merchant_common_icon_privacy");

        addRow(R.string.merchant_common_icon_phone, "merchant_common_icon_phone");

    }

    /**
     * Appends two children per call: the glyph from iconRes at the larger text size, then the
     * description at the smaller one, both in the same colour resource.
     */
    private void addRow(int iconRes, String description) {
        IconTextView iconView = new IconTextView(getApplicationContext());
        iconView.setText(iconRes);
        ViewUtils.setTextSizeRes(iconView, R.dimen.merchant_font_80px);
        ViewUtils.setTextColorRes(iconView, R.color.merchant_color_333333);
        contentLayout.addView(iconView);

        TextView descView = new TextView(getApplicationContext());
        // The description is shown exactly as given, not looked up as a resource.
        descView.setText(description);
        ViewUtils.setTextSizeRes(descView, R.dimen.merchant_font_40px);
        ViewUtils.setTextColorRes(descView, R.color.merchant_color_333333);
        contentLayout.addView(descView);
    }
}
