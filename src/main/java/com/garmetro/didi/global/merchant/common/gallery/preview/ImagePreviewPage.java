/*
 * Full-screen page that loads one image from a url and can offer a delete action. show and
 * showForResult build the page with the model stored in its args and push it on the caller's
 * navigator. onCreate chooses the back-button style for the environment, shows the delete view
 * only when a listener was set, and loads the image. The loading indicator is hidden whether the
 * load succeeds or fails. Delete calls the listener with the model and then closes the page. Back,
 * or a tap on the container, just closes it.
 */
package com.garmetro.didi.global.merchant.common.gallery.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.image.FitType;
import com.didi.app.nova.skeleton.image.ImageRequestListener;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.skeleton.image.ImageRequestManager;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;

public class ImagePreviewPage extends BasePage {

    @BindView(R.id.merchant_iv_img)
    ImageView mIvImg;
    @BindView(R.id.merchant_custom_back)
    View mViewBack;
    @BindView(R.id.merchant_cl_delete)
    View mViewDelete;

    private Logger logger = Logger.getLogger("ImagePreviewPageTAG");
    private PreviewDeleteListener deleteListener;
    private ImagePreviewModel model;

    public static void show(NovaPage page, ImagePreviewModel bean) {
        showForResult(page, bean, null);
    }

    /**
     * A null listener hides the delete view. The listener is kept on this page instance, not in
     * its args, so only this object holds it.
     */
    public static void showForResult(NovaPage page, ImagePreviewModel bean, PreviewDeleteListener listener) {
        ImagePreviewPage deletePreview = create(page, bean);
        deletePreview.setDeleteListener(listener);
        page.getNavigator().pushForResult(deletePreview);
    }

    public static ImagePreviewPage create(NovaPage from, ImagePreviewModel image) {
        // Both arguments are required. Either being null throws before any page is built.
        if (from == null || image == null) {
            throw new NullPointerException("params null");
        }
        ImagePreviewPage page = new ImagePreviewPage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent.data", image);
        page.setArgs(bundle);
        return page;
    }


    @Override
    public void onCreate(@NonNull View parent) {
        super.onCreate(parent);

        // selectByEnv runs one of two actions. hideBackButton removes the custom back view.
        // hideTitleBarShowBack hides the title bar and shows the custom back view in its place.
        ConditionalFuncUtils.selectByEnv(null, o -> hideBackButton(o), o -> hideTitleBarShowBack(o));

        // This must run after setDeleteListener. INVISIBLE keeps the delete view's space in the
        // layout, unlike GONE.
        if (deleteListener == null) {
            mViewDelete.setVisibility(View.INVISIBLE);
        } else {
            mViewDelete.setVisibility(View.VISIBLE);
        }

        // The key must match the one used in create.
        model = (ImagePreviewModel) getArgs().getParcelable("intent.data");
        if (model == null) {
            throw new NullPointerException("image null");
        }
        String url = model.url;
        int imageType = model.fitType;
        ImageRequestManager builder = ImageLoader.with(this);
        // fitType 1 is 1:1, 2 is 4:3, anything else keeps the original ratio
        (imageType == 1 ? builder.loadWithFit(FitType.FIT_1_1, url)
                : imageType == 2 ? builder.loadWithFit(FitType.FIT_4_3, url) : builder.loadWithFit(FitType.FIT_None, url))
                .error(R.drawable.merchant_ic_net_error).listener(new ImageRequestListener() {
            // Loading is hidden on failure as well, and the error drawable set above is shown, so
            // the indicator does not stay up.
            @Override
            public boolean onException(Exception e, boolean isFirstResource) {
                hidePageLoading();
                return false;
            }

            @Override
            public boolean onResourceReady(boolean isFromMemoryCache, boolean isFirstResource) {
                hidePageLoading();
                return false;
            }
        }).into(mIvImg);
    }

    /**
     * Returns null only to fit the function shape that selectByEnv expects. The argument is
     * ignored.
     */
    private Object hideBackButton(Object o) {
        ViewUtils.setGone(mViewBack);
        return null;
    }

    private Object hideTitleBarShowBack(Object o) {
        getTitleBar().setHidden(true);
        ViewUtils.setVisible(mViewBack);
        return null;
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_page_image_preview, container, false);
    }

    void setDeleteListener(PreviewDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @OnClick({R.id.merchant_custom_back, R.id.merchant_cl_delete, R.id.merchant_cl_container})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merchant_cl_delete) {
            onDeleteClicked();
        } else if (id == R.id.merchant_custom_back) {
            onBackClicked();
        } else if (id == R.id.merchant_cl_container) {
            onBackClicked();
        }
    }

    private void onDeleteClicked() {
        // The listener gets the model read from args before the page finishes.
        if (deleteListener != null) {
            deleteListener.onDelete(model);
        }
        finish();
    }

    private void onBackClicked() {
        finish();
    }
}
