/*
 * Template for a large dialog page with a title bar, an optional subtitle, and a close or back
 * control above a content area. inflateLayout inflates the frame and passes its content container
 * to inflateContent. After binding, onCreate fills the title and icon, and setupComponents passes
 * the container to setupContent. Closing goes through onHandleBack, which closes the dialog
 * through the controller.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientDialogPage;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

/**
 * 所有弹框的基类，提供以下功能
 * a）具有标题栏 <br/>
 * b）提供关闭按钮点击事件<br/>
 */
public abstract class BaseLargeDialogPage extends BaseBiClientDialogPage {

    /**
     * These fields are assigned by BaseLargeDialogPage_ViewBinding from the root view.
     */
    @BindView(R.id.merchant_custom_itv_close)
    IconTextView mCloseArea;
    @BindView(R.id.merchant_tv_title)
    TextView mTxtTitle;
    @BindView(R.id.merchant_fl_content_container)
    FrameLayout mContentContainer;

    @NonNull
    @Override
    protected final View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The return value of inflateContent is ignored, so subclasses must add their views to the
        // container themselves.
        View rootView = inflater.inflate(R.layout.merchant_dialog_common_large, container, false);
        ViewGroup contentContainer = rootView.findViewById(R.id.merchant_fl_content_container);
        inflateContent(inflater, contentContainer);
        return rootView;
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        // super runs first, and initViews comes after because it uses the bound title and close
        // views.
        super.onCreate(rootView);
        initViews();
    }

    private void initViews() {
        // Hides the loading view whose id getLoadingViewId gives, merchant_custom_loading.
        hidePageLoading();
        //标题
        mTxtTitle.setText(getTitle());
        mCloseArea.setText(getCloseIcon());

    }

    /**
     * Both pad margins are zero for this layout.
     */
    @Override
    protected int getPadTopMargin() {
        return 0;
    }

    @Override
    protected int getPadBottomMargin() {
        return 0;
    }

    /**
     * The click wiring is in the binding class, which hooks the merchant_view_back view to this
     * method.
     */
    @OnClick
    public void onCloseClicked() {
        onHandleBack();
    }

    /**
     * super's result is ignored; the whole dialog is closed and true is returned, so back is
     * always consumed here.
     */
    @Override
    public boolean onHandleBack() {
        super.onHandleBack();
        getDialogController().closeDialog();
        return true;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.merchant_custom_loading;
    }

    /**
     * 首先，根据基类提供的模版所展示的dialog内容有{@link #getTitle()}定义的标题，{@link #mContentContainer}定义的View容器
     * <p>
     * 子类通过
     * {@link #inflateContent(LayoutInflater, ViewGroup)}将自己的View填充到{@link #mContentContainer} 中
     * <p>
     * 数据填充处理通过复写{@link #setupContent(ViewGroup)}
     *
     * @see #getTitle()
     * @see #inflateContent(LayoutInflater, ViewGroup)
     * @see #setupContent(ViewGroup)
     */
    @Override
    public final void setupComponents(View rootView) {
        setupContent(mContentContainer);
    }

    /**
     * @return 关闭按钮的图标，根据当前页面返回关闭图标或返回图标
     */
    protected String getCloseIcon() {
        // The first page of the controller gets the delete icon string, and any later page gets
        // the return icon.
        if (getDialogController().isFirstPage(this)) {
            return getResources().getString(R.string.merchant_common_icon_delete01);
        }
        return getResources().getString(R.string.merchant_common_icon_return);
    }

    /**
     * 标题部分，每个子类需要复写
     *
     * @return title
     */
    public abstract String getTitle();

    /**
     * 标题下面的小字
     */
    @BindView(R.id.merchant_tv_sub_title)
    TextView mTvSubTitle;

    /**
     * 设置标题下面的小字，为空时不处理
     */
    public void setSubTitle(String subTitle) {
        // A null or empty value leaves the subtitle as it is: hidden if never set, or showing
        // earlier text.
        if (TextUtils.isEmpty(subTitle)) {
            return;
        }
        mTvSubTitle.setText(subTitle);
        mTvSubTitle.setVisibility(View.VISIBLE);
    }


    /**
     * 设置标题下面的小字并设置颜色
     */
    public void setSubTitle(String subTitle, @ColorRes int subTitleColor) {
        // The color is applied even when subTitle is empty and the text was left unchanged.
        setSubTitle(subTitle);
        ViewUtils.setTextColorRes(mTvSubTitle, subTitleColor);
    }

    /**
     * 子类通过复写此处实现自己的View放入{@link #mContentContainer}
     *
     * @return 子View
     */
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // By default nothing is added and null is returned.
        return null;
    }

    /**
     * 在子类复写此处实现自己的数据填充，事件处理
     *
     * @param contentContainer 子view动态绑定的父布局
     */
    public void setupContent(ViewGroup contentContainer) {

    }

}
