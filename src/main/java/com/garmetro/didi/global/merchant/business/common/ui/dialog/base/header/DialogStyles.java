/*
 * Static helpers that build the pieces of a dialog. They inflate title views and list rows from
 * layouts, create input widgets, button bars, loop pickers, text views and hairline dividers, and
 * read the screen width. Inflating methods pass attachToRoot false, so the caller adds the
 * returned view to its parent. addButtons turns each DialogButton model into a real Button inside
 * a horizontal LinearLayout, such as the inner layout that createButtonContainer tags "container".
 * Font sizes, heights and style names are chosen by ConditionalFuncUtils, which picks one of the
 * paired private functions below.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.sdk.util.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.ClearableEditWidget;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.UnitInputView;

import java.util.List;

import rui.button.ButtonFactory;
import rui.internal.loopview.LoopView;

public final class DialogStyles {

    @NonNull
    public static View createTitleView(@NonNull Context context,
                                       @NonNull ViewGroup parent,
                                       CharSequence title,
                                       boolean closable) {
        // Inflating against parent with attachToRoot false gives the view layout params suited to
        // parent without attaching it.
        View titleView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_title,
                parent, false);
        ((TextView) titleView.findViewById(R.id.merchant_tv_title)).setText(title);
        // The close control is shown by the layout by default and is only set gone, so it takes no
        // space, when closable is false.
        if (!closable) {
            ViewUtils.setGone(titleView.findViewById(R.id.merchant_custom_close));
        }

        return titleView;
    }

    @NonNull
    public static View createTitleWithSubtitleView(@NonNull Context context,
                                                   @NonNull ViewGroup parent,
                                                   CharSequence title,
                                                   String subtitle,
                                                   boolean closable) {
        View titleView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_title, parent, false);
        ((TextView) titleView.findViewById(R.id.merchant_tv_title)).setText(title);
        // Both branches set the visibility, so the result does not depend on the layout's default
        // for the subtitle.
        TextView tvSub = titleView.findViewById(R.id.merchant_tv_subtitle);
        // A null or empty subtitle hides the view, and any other value shows it with that text.
        if (!StringUtils.isEmpty(subtitle)) {
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setText(subtitle);
        } else {
            tvSub.setVisibility(View.GONE);
        }
        if (!closable) {
            ViewUtils.setGone(titleView.findViewById(R.id.merchant_custom_close));
        }

        return titleView;
    }

    @NonNull
    @SuppressLint("ParameterNumber")
    public static View createColoredTitleView(@NonNull Context context,
                                              @NonNull ViewGroup parent,
                                              CharSequence title,
                                              @ColorRes int bgColor,
                                              @ColorRes int textColor,
                                              boolean closable) {
        View titleView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_title,
                parent, false);
        // Resources.getColor resolves a color resource id, so bgColor and textColor must be
        // @ColorRes ids, not ARGB values.
        titleView.setBackgroundColor(context.getResources().getColor(bgColor));
        TextView textView = titleView.findViewById(R.id.merchant_tv_title);
        textView.setText(title);
        textView.setTextColor(context.getResources().getColor(textColor));
        if (!closable) {
            ViewUtils.setGone(titleView.findViewById(R.id.merchant_custom_close));
        }

        return titleView;
    }

    /**
     * The margins only take effect if the widget is added to a LinearLayout, since the params are
     * LinearLayout.LayoutParams.
     */
    public static ClearableEditWidget createClearableEditWidget(Context context, @NonNull ViewGroup parent) {
        ClearableEditWidget widget = new ClearableEditWidget(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each dimension is read in pixels and truncated to int: 62px on the left and right, 50px
        // on the top and bottom.
        params.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_62px);
        params.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_62px);
        params.topMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_50px);
        params.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_50px);
        widget.setLayoutParams(params);

        return widget;
    }

    /**
     * Uses the same full-width layout and margins as createClearableEditWidget.
     */
    public static UnitInputView createUnitInputView(Context context, @NonNull ViewGroup parent) {
        UnitInputView widget = new UnitInputView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_62px);
        params.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_62px);
        params.topMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_50px);
        params.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_50px);
        widget.setLayoutParams(params);

        return widget;
    }


    @NonNull
    public static View createListItemView(@NonNull Context context,
                                          @NonNull ViewGroup parent,
                                          @NonNull String title,
                                          boolean isSelected) {
        // Builds a list row from merchant_dialog_list_item, with the title text and the checkbox
        // state taken from isSelected.
        View itemView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_list_item,
                parent, false);
        ((TextView) itemView.findViewById(R.id.merchant_tv_title)).setText(title);
        ((CheckBox) itemView.findViewById(R.id.merchant_cb_check)).setChecked(isSelected);

        return itemView;
    }

    @NonNull
    public static View createListItemWithImageView(@NonNull Context context,
                                                   @NonNull ViewGroup parent,
                                                   @NonNull String title,
                                                   @NonNull String logoUrl,
                                                   boolean isSelected) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_list_item_image,
                parent, false);
        ((TextView) itemView.findViewById(R.id.merchant_tv_title)).setText(title);
        ((CheckBox) itemView.findViewById(R.id.merchant_cb_check)).setChecked(isSelected);
        ImageView iv = itemView.findViewById(R.id.merchant_iv_logo);
        // The image is loaded through the image view's own context.
        ImageLoader.with(iv.getContext()).load(logoUrl).into(iv);

        return itemView;
    }

    /**
     * Returns a white, full-width FrameLayout that wraps its content and holds a horizontal
     * LinearLayout. That inner layout can be found with findViewWithTag("container") and passed to
     * addButtons.
     */
    public static FrameLayout createButtonContainer(Context context) {
        FrameLayout buttonContainer = new FrameLayout(context);
        buttonContainer.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonContainer.setLayoutParams(lp);

        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.HORIZONTAL);
        llContainer.setTag("container");

        buttonContainer.addView(llContainer);

        return buttonContainer;
    }

    /**
     * A null or empty list adds nothing. For n buttons, n buttons and n-1 vertical dividers are
     * added in turn; for example, 3 buttons give button, divider, button, divider, button, which
     * is 5 children.
     */
    public static void addButtons(Context context, LinearLayout container, List<DialogButton> buttons) {
        if (buttons == null || buttons.isEmpty()) {
            return;
        }

        int bNum = buttons.size();
        for (int i = 0; i < bNum; i++) {
            if (i != 0) {
                container.addView(createVerticalDivider(context));
            }
            DialogButton dialogButton = buttons.get(i);
            Button button = ButtonFactory.createButton(context, dialogButton.getText(),
                    dialogButton.getType(), dialogButton.getStyle(), dialogButton.getListener());
            // The model is stored as the tag, so code that holds the Button can get its
            // DialogButton back.
            button.setTag(dialogButton);
            // selectByEnv picks either the 24px or the 32px font resource; the null argument goes
            // to the chosen function, which ignores it.
            ViewUtils.setTextSizeRes(button, ConditionalFuncUtils.selectByEnv(null, DialogStyles::smallButtonFontSize, DialogStyles::largeButtonFontSize));
            // The minimum height is 76px or 110px, read from resources through context, which is
            // passed to the chosen function.
            button.setMinHeight(ConditionalFuncUtils.selectByEnv(context, DialogStyles::buttonMinHeightNormal, DialogStyles::buttonMinHeightTall));
            // The grey color is set after createButton, so it replaces whatever text color the
            // factory gave this type.
            if ("BUTTON_TEXT_GREY".equals(dialogButton.getType())) {
                ViewUtils.setTextColorRes(button, R.color.merchant_color_666666);
            }
            // setStateListAnimator exists only from API 21; passing null removes the button's
            // default press and elevation animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button.setStateListAnimator(null);
            }
            container.addView(button);
        }
    }

    /**
     * Returns a dimension resource id, not a pixel size; ViewUtils.setTextSizeRes resolves it.
     */
    private static Integer smallButtonFontSize(Object ignored) {
        return R.dimen.merchant_font_24px;
    }

    private static Integer largeButtonFontSize(Object ignored) {
        return R.dimen.merchant_font_32px;
    }

    /**
     * Returns a pixel value, resolved from resources and truncated to int, for setMinHeight.
     */
    private static Integer buttonMinHeightNormal(Context context) {
        return (int) context.getResources().getDimension(R.dimen.merchant_76px);
    }


    private static Integer buttonMinHeightTall(Context context) {
        return (int) context.getResources().getDimension(R.dimen.merchant_110px);
    }

    /**
     * Inflates with a null parent, so the root's layout_* attributes are not applied. The cast
     * requires that layout's root to be a LoopView.
     */
    public static LoopView createLoopView(Context context) {
        LoopView loopView = (LoopView) LayoutInflater.from(context)
                .inflate(R.layout.merchant_dialog_common_loop_view, null, false);
        loopView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        loopView.setCenterTextColor(ViewUtils.getColor(context, R.color.merchant_color_24C26D));
        loopView.setOuterTextColor(new int[]{ViewUtils.getColor(context, R.color.merchant_color_CCCCCC)});
        loopView.refreshStyle();
        loopView.setDividerColor(ViewUtils.getColor(context, R.color.merchant_color_CCCCCC));

        return loopView;
    }

    /**
     * The cast requires the root of merchant_dialog_common_loop_start_end_container to be a
     * FrameLayout.
     */
    public static FrameLayout createLoopStartEndContainer(Context context, ViewGroup parent) {
        return (FrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.merchant_dialog_common_loop_start_end_container, parent, false);
    }

    /**
     * Sets the text size to 22px or 28px through selectByEnv, and the text color from a color
     * resource.
     */
    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        ViewUtils.setTextSizeRes(textView, ConditionalFuncUtils.selectByEnv(null, DialogStyles::smallTextSize, DialogStyles::textSize));
        ViewUtils.setTextColorRes(textView, R.color.merchant_color_333333);

        return textView;
    }

    private static Integer smallTextSize(Object ignore) {
        return R.dimen.merchant_font_22px;
    }

    private static Integer textSize(Object ignore) {
        return R.dimen.merchant_font_28px;
    }

    /**
     * Full width and 0.5dp tall, converted to pixels. MarginLayoutParams let callers add margins
     * later.
     */
    @NonNull
    public static View createHorizontalDivider(@NonNull Context context) {
        View divider = new View(context);

        divider.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_E5E5E5));
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 0.5f));
        divider.setLayoutParams(mlp);

        return divider;
    }

    /**
     * 0.5dp wide and as tall as its parent; addButtons places one between each pair of adjacent
     * buttons.
     */
    @NonNull
    public static View createVerticalDivider(@NonNull Context context) {
        View divider = new View(context);

        divider.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_E5E5E5));
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                DisplayUtils.dpToPx(context, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(mlp);

        return divider;
    }

    /**
     * Resources.getSystem() gives the whole display's metrics in pixels, without any activity or
     * window context.
     */
    public static int screenWidth() {
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    private static String orangeButtonStyle(Object ignore) {
        return "BUTTON_TEXT_ORANGE";
    }

    private static String yellowButtonStyle(Object ignore) {
        return "BUTTON_TEXT_YELLOW";
    }

    /**
     * Returns one of the two button type strings, chosen by selectByBrand; the null argument is
     * ignored by both functions.
     */
    public static String buttonTextStyle() {
        return ConditionalFuncUtils.selectByBrand(null, DialogStyles::orangeButtonStyle, DialogStyles::yellowButtonStyle);
    }
}
