/*
 * Hosts the Bluetooth printer scan component inside a FrameLayout (contentFrame), shown in one of
 * two layouts picked by ConditionalFuncUtils.selectByEnv. One is a fixed-size centred dialog with
 * a title and a close control; the other is a full page with a title bar above the content.
 * inflateLayout creates contentFrame and reads the title, and onCreate and setupComponents both
 * use contentFrame afterwards. In both layouts contentFrame sits in a LinearLayout, which is why
 * it gets LinearLayout params.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.component.PrinterSettingScanComponent;

public class PrinterScanPage extends BasePage {

    private String pageTitle;

    private FrameLayout contentFrame;

    /**
     * selectByEnv gets one lambda per layout. The dialog lambda makes the dialog content fill its
     * frame, and the page lambda puts a top margin on contentFrame's params. Centre gravity and
     * setting the params then apply to either layout.
     */
    @Override
    public void onCreate(@NonNull final View contentView) {
        super.onCreate(contentView);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ConditionalFuncUtils.selectByEnv(null,
                o -> applyContentLayout(contentView, o),
                o -> applyTopMargin(params, o));
        params.gravity = Gravity.CENTER;

        // LinearLayout params fit here because contentFrame's parent is dialogRoot or content, and
        // both are LinearLayouts.
        contentFrame.setLayoutParams(params);
    }

    /**
     * The o argument is ignored, and null is returned because only the side effect matters.
     */
    private static Object applyContentLayout(@NonNull View contentView, Object o) {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.findViewById(R.id.merchant_ll_content).setLayoutParams(layoutParams);
        return null;
    }

    /**
     * Turns the dimension into int pixels by truncation and sets only the top margin.
     */
    private Object applyTopMargin(LinearLayout.LayoutParams params, Object o) {
        params.setMargins(0, (int) getResources().getDimension(R.dimen.merchant_space_item_same_v), 0, 0);
        return null;
    }

    @Override
    public void setupComponents(View contentView) {
        // The scan component gets contentFrame as its container, so contentFrame must already
        // exist from inflateLayout.
        addComponent(new PrinterSettingScanComponent(contentFrame));
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull final LayoutInflater inflater, @NonNull ViewGroup container) {
        // The title is read here so that either layout builder can use it.
        pageTitle = getString(R.string.merchant_bluetooth_printer);

        // Both layouts wrap this frame, and setupComponents hands it to the scan component.
        contentFrame = new FrameLayout(getBaseContext());
        contentFrame.setBackgroundColor(getResources().getColor(R.color.merchant_color_page_bg));

        // The returned root is either the dialog view or the titled page, depending on which
        // lambda selectByEnv runs.
        return ConditionalFuncUtils.selectByEnv(null,
                o -> createDialogSupplier(inflater, container, o),
                o -> createPageWithBackground(inflater, container, o));
    }

    private View createDialogSupplier(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Object o) {
        return createDialogView(inflater, container);
    }

    private View createPageWithBackground(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Object o) {
        final View view = createTitleLayout(inflater, container);
        view.setBackgroundColor(getResources().getColor(R.color.merchant_color_page_bg2));
        return view;
    }

    /**
     * 创建Dialog的布局对象
     *
     * @param inflater  从xml文件中加载布局文件为View
     * @param container 设置父布局父容器
     * @return Dialog的根View
     */
    private View createDialogView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.merchant_dialog_base, container, false);
        // Fixed width and height come from dimension resources, and the view is centred inside a
        // FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.merchant_540px), (int) getResources().getDimension(R.dimen.merchant_600px));
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        LinearLayout dialogRoot = view.findViewById(R.id.merchant_ll_content);
        // The title view is added before contentFrame, so it comes first in dialogRoot.
        dialogRoot.addView(DialogStyles.createTitleView(getBaseContext(), dialogRoot, pageTitle, true));
        dialogRoot.addView(contentFrame);
        // The close control is looked up only after the title view is added. Clicking it closes
        // the dialog through the page's dialog controller.
        dialogRoot.findViewById(R.id.merchant_custom_close).setOnClickListener(v -> onCloseClick(v));
        return view;
    }

    private void onCloseClick(View v) {
        getDialogController().closeDialog();
    }

    /**
     * A vertical LinearLayout that fills its parent: the inflated page title first, then
     * contentFrame.
     */
    private View createTitleLayout(LayoutInflater inflater, ViewGroup container) {
        final LinearLayout content = new LinearLayout(getBaseContext());
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);

        final View pageTitleView = inflater.inflate(R.layout.merchant_layout_common_page_title, content, false);
        final TextView titleTextView = pageTitleView.findViewById(R.id.merchant_tv_page_title);
        titleTextView.setText(pageTitle);
        content.addView(pageTitleView);
        content.addView(contentFrame);
        return content;
    }
}
