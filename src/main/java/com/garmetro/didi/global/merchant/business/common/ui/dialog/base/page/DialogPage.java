/*
 * Generic dialog page driven by a DialogConfig. init must be called with the config before the
 * page inflates, because inflateLayout, onHandleBack and onPageRetry all read mModel.
 * inflateLayout sizes a card and gives the config's renderer the content LinearLayout, plus a
 * DialogPageAbilities callback for the loading, empty and error states. It then adds a loading
 * view to the card and wires the close button. Retries are passed on to the renderer.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientDialogPage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;


public class DialogPage extends BaseBiClientDialogPage {

    /**
     * Created in inflateLayout and hidden until the renderer asks for it through the abilities.
     */
    private MerchantPageLoadingView mMerchantPageLoadingView;
    protected LinearLayout mContainer;

    protected DialogConfig mModel;

    /**
     * 设置弹框的 DialogConfig
     */
    public void init(@NonNull DialogConfig model) {
        mModel = model;
    }

    @Override
    public boolean onHandleBack() {
        // When the dialog is not cancelable, back is consumed by returning true and nothing
        // closes.
        if (!mModel.isCancelable()) {
            return true;
        }
        return super.onHandleBack();
    }

    @Override
    public void onPageRetry() {
        super.onPageRetry();
        // The base retry handling runs first, then the renderer's own onPageRetry.
        mModel.getFactory().onPageRetry();
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View view = inflater.inflate(R.layout.merchant_dialog_base, container, false);
        CardView cd = (CardView) view;
        // selectByEnv chooses between the pad width and the app width; both lambdas ignore their
        // argument. With a 1080px screen and a 15px dimension, the app width is 1065.
        int padWidth = ConditionalFuncUtils.selectByEnv(null, o -> mModel.getPadWidth(), o -> mModel.getAppWidth());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(padWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        cd.setLayoutParams(lp);
        mContainer = view.findViewById(R.id.merchant_ll_content);

        // Its id matches getLoadingViewId, so the base page can find this view.
        mMerchantPageLoadingView = new MerchantPageLoadingView(container.getContext(), null, R.style.merchant_page_loading);
        mMerchantPageLoadingView.setId(R.id.merchant_custom_common_dialog_big_loading);
        mMerchantPageLoadingView.setBackgroundColor(ViewUtils.getColor(container.getContext(), R.color.merchant_color_transparent));
        // Hidden before create runs, so the renderer decides when loading is shown.
        mMerchantPageLoadingView.hide();

        // The renderer fills mContainer during this call, before the loading view is added to the
        // card.
        mModel.getFactory().create(new DialogPageAbilities() {

            @Override
            public void showPageLoading() {
                mMerchantPageLoadingView.showLoadingView();
            }

            @Override
            public void hidePageLoading() {
                mMerchantPageLoadingView.hide();
            }

            @Override
            public void showPageEmpty() {
                mMerchantPageLoadingView.showEmptyView();
            }

            @Override
            public void showPageError(int retCode, String errorMsg) {
                mMerchantPageLoadingView.showErrorView(retCode, errorMsg);
            }

            @Override
            public NovaPage getScopeContext() {
                return DialogPage.this.getScopeContext();
            }
        }, mContainer, mModel);

        //inflate后把loadingview加入
        cd.addView(mMerchantPageLoadingView);

        // With closable set, mContainer must contain a merchant_custom_close view, for example
        // from DialogStyles.createTitleView. Otherwise findViewById returns null and the call
        // below throws.
        if (mModel.isClosable()) {
            if (mModel.getOnCloseClickListener() == null) {
                // The default listener is stored back into the config, so the same config later
                // reuses it.
                mModel.setOnCloseClickListener(v -> getDialogController().closeDialog());
            }
            mContainer.findViewById(R.id.merchant_custom_close)
                    .setOnClickListener(mModel.getOnCloseClickListener());
        }
        // Taps on empty parts of the content are consumed here and do not reach parent views.
        mContainer.setOnClickListener(v -> {
            // intercept inner click
        });
        return view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.merchant_custom_common_dialog_big_loading;
    }

    /**
     * Services the page gives a renderer: switching its loading view between the loading, empty
     * and error states, and getScopeContext, which returns the page's NovaPage scope.
     */
    public interface DialogPageAbilities {

        void showPageLoading();

        void hidePageLoading();

        void showPageEmpty();

        void showPageError(int retCode, String errorMsg);

        NovaPage getScopeContext();
    }
}
