/*
 * Fills a vertical container with a picture confirm dialog, in a fixed order: a title bar, then a
 * white scroll area holding either a custom view or message text, with an optional picture below
 * it, then a divider and a button row. create casts the config to AlertDialogConfig and hands it
 * to buildDialog. The picture step runs only when the config is a PictureConfirmPage, which
 * installs this factory itself. The image is loaded through ImageLoader from the URL if one is
 * set, otherwise from the drawable resource id. A default drawable is shown while it loads and if
 * it fails.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.picture;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.skeleton.image.ImageRequest;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogFactory;


/**
 * desc：图片确认弹窗factory
 */
public class PictureConfirmFactory extends AlertDialogFactory {
    private Logger ability = Logger.getLogger("FactoryPopupPicConfirm");

    @Override
    public void create(DialogPage.DialogPageAbilities abilities, LinearLayout container, DialogConfig config) {
        // The config must be an AlertDialogConfig, or this cast throws ClassCastException.
        buildDialog(abilities, container, (AlertDialogConfig) config);
    }

    @Override
    public void buildDialog(DialogPage.DialogPageAbilities abilities, LinearLayout container, AlertDialogConfig config) {
        // Every view built below uses the container's context, so colours and dimensions resolve
        // against the dialog's own resources.
        final Context context = container.getContext();
        // 标题栏
        container.addView(buildTitleBar(context, container, config));
        // Only the content goes inside the scroll view, so a long message plus a tall picture
        // scrolls while the title bar and buttons stay outside it.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        // When the content is shorter than the viewport, fillViewport stretches it to full height
        // so no gap shows.
        scrollView.setFillViewport(true);
        // 内容区域
        LinearLayout contentWrapper = new LinearLayout(context);
        contentWrapper.setOrientation(LinearLayout.VERTICAL);
        // A custom view wins over the message. If both are null, the wrapper holds only the
        // picture, or nothing at all.
        if (config.getCustomView() != null) {
            contentWrapper.addView(config.getCustomView());
        } else if (config.getMessage() != null) {
            contentWrapper.addView(buildMessageView(context, config));
        }
        // 图片资源
        if (config instanceof PictureConfirmPage) {
            addPicture(context, contentWrapper, (PictureConfirmPage) config);
        }

        scrollView.addView(contentWrapper, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Weight 1 hands the scroll area whatever height the container has left, so the title and
        // buttons keep their own measured size.
        container.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // 按钮
        if (!config.getButtons().isEmpty()) {
            container.addView(DialogStyles.createHorizontalDivider(context));
            FrameLayout buttonContainer = DialogStyles.createButtonContainer(context);
            // The button container is expected to hold a LinearLayout tagged "container". If the
            // tag is missing, findViewWithTag returns null and the buttons have nowhere to go.
            LinearLayout container2 = (LinearLayout) buttonContainer.findViewWithTag("container");
            DialogStyles.addButtons(context, container2, config.getButtons());
            container.addView(buttonContainer);
        }
    }

    @Override
    protected View buildTitleBar(Context context, LinearLayout container, AlertDialogConfig config) {
        // The title uses the white and 333333 colour resources, with false passed as the final
        // flag.
        return DialogStyles.createColoredTitleView(context, container, config.getTitle(), R.color.merchant_color_white, R.color.merchant_color_333333, false);
    }

    @Override
    protected View buildMessageView(Context context, AlertDialogConfig config) {
        TextView messageView =  DialogStyles.createTextView(context);
        messageView.setText(config.getMessage());
        // The horizontal margins use the same dimension as the picture's margins, so the text and
        // the image line up on both sides.
        FrameLayout.LayoutParams messageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLayoutParams.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        messageLayoutParams.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        messageLayoutParams.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_48px);

        // The FrameLayout lets the margins take effect, and its white background also covers the
        // margin area.
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        frame.addView(messageView, messageLayoutParams);

        return frame;
    }

    /**
     * 添加图片资源，优先使用图片url，其次使用本地资源
     */
    private void addPicture(final Context context, final LinearLayout container, final PictureConfirmPage picturePage) {
        final String imageUrl = picturePage.getImageUrl();
        final int imageResId = picturePage.getImageResId();
        // If neither a URL nor a resource id is set, no view is added, so the dialog shows no
        // empty image box.
        if (TextUtils.isEmpty(imageUrl) && imageResId == 0) {
            return;
        }
        // createPictureContainer returns a FrameLayout whose only child, at index 0, is the image
        // view. The cast here and getChildAt(0) depend on that.
        FrameLayout pictureContainer = (FrameLayout) createPictureContainer(context);
        container.addView(pictureContainer);
        final ImageView imageView = (ImageView) pictureContainer.getChildAt(0);
        ImageRequest requestBuilder = null;
        // The URL takes priority. For example, a URL of "" with a non-zero resource id falls
        // through to the resource.
        if (!TextUtils.isEmpty(imageUrl)) {
            requestBuilder = ImageLoader.with(context).load(imageUrl);
        } else {
            if (imageResId != 0) {
                // The id is boxed to Integer, which selects the loader's load overload that takes
                // an Integer.
                requestBuilder = ImageLoader.with(context).load(Integer.valueOf(imageResId));
            }
        }
        if (requestBuilder != null) {
            // The same default drawable serves as the placeholder during loading and as the error
            // image on failure.
            requestBuilder
                    .placeholder(R.drawable.merchant_ic_default)
                    .error(R.drawable.merchant_ic_default)
                    .into(imageView);
        }
    }

    /**
     * 创建图片容器
     */
    private View createPictureContainer(Context context) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        // CENTER_CROP fills the box's full width and fixed height, cropping whatever overflows
        // instead of letterboxing.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The height is fixed by a dimension resource, so every picture takes the same space
        // whatever its aspect ratio.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_183_app_266_px));
        layoutParams.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        layoutParams.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        layoutParams.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_48px);

        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        frame.addView(imageView, layoutParams);
        return frame;
    }
}
