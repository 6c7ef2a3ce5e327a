/*
 * Abstract page view for a store's details: name, id, logo, header image, three optional photos,
 * address, address description, dish category and contact list. The presenter returned by
 * getPresenter feeds it through the show* methods and receives edits through editAddressDesc.
 * onCreate chooses whether the title bar shows and builds the contact list; showContactInfo does
 * nothing until that has happened. Every click goes through onClick, which either talks to the
 * presenter, opens the address description dialog, or calls one of the abstract navigation hooks
 * that subclasses supply.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.image.FitType;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.skeleton.image.ImageTransformation;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage;

import java.util.List;

/**
 * @describe 店铺信息展示
 */

public abstract class StoreInfoView extends StoreInfoContract.View {

    /**
     * Request codes passed as the type to openTargetPage, one per editable image; they only need
     * to differ from each other.
     */
    private static final int CODE_LOGO = 1001;
    private static final int CODE_HEAD = 1002;
    private static final int CODE_STORE_FACE = 1003;
    private static final int CODE_SURROUNDINGS = 1004;
    private static final int CODE_BUILDING_ENTRANCE = 1005;

    /**
     * The annotated fields below are filled by StoreInfoView_ViewBinding from the inflated layout
     * and set back to null when it unbinds.
     */
    @BindView(R.id.merchant_include_title)
    View mViewTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_custom_logo)
    ImageView mIvLogo;
    @BindView(R.id.merchant_custom_head)
    ImageView mIvHead;

    @BindView(R.id.merchant_tv_name_info)
    TextView mTvName;
    @BindView(R.id.merchant_tv_id_info)
    TextView mTvId;

    @BindView(R.id.merchant_custom_store_face)
    ImageView mIvStoreFace;
    @BindView(R.id.merchant_tv_store_face_info)
    TextView mTvStoreFace;

    @BindView(R.id.merchant_custom_surroundings)
    ImageView mIvSurroundings;
    @BindView(R.id.merchant_tv_surroundings_info)
    TextView mTvSurroundings;

    @BindView(R.id.merchant_custom_building_entrance)
    ImageView mIvBuildingEntrance;
    @BindView(R.id.merchant_tv_building_entrance_info)
    TextView mTvBuildingEntrance;

    @BindView(R.id.merchant_cl_address)
    View mViewAddress;
    @BindView(R.id.merchant_tv_name_address)
    TextView mTvAddress;
    @BindView(R.id.merchant_custom_arrow_address)
    View mViewAddressArrow;

    @BindView(R.id.merchant_tv_address_desc_info)
    TextView mTvAddressDesc;
    @BindView(R.id.merchant_custom_address_desc_delete)
    View mViewAddressDescDelete;

    @BindView(R.id.merchant_tv_category_content)
    TextView mTvDishCategory;

    @BindView(R.id.merchant_fl_contact_container)
    FrameLayout mFlContactContainer;

    /**
     * Stays null until initStoreContact runs in onCreate; the null check in showContactInfo
     * depends on that.
     */
    private ContactListView mStoreContactItem;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup view) {
        // attachToRoot is false, so the returned view is not yet added to the given parent.
        return inflater.inflate(R.layout.merchant_layout_operation_store_info, view, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // selectByEnv runs one of the supplied functions; the second hides the title bar and the
        // third shows it with the store info title. The lambdas return null only because a
        // function result is required.
        ConditionalFuncUtils.selectByEnv(
                null,
                /*隐藏标题*/
                bundle -> {
                    ViewUtils.setGone(mViewTitle);
                    return null;
                },
                /*显示标题*/
                bundle -> {
                    ViewUtils.setVisible(mViewTitle);
                    mTvTitle.setText(R.string.merchant_store_manage_info);
                    return null;
                });

        // Runs after super.onCreate because it reads mFlContactContainer and getView(), which need
        // the layout in place.
        initStoreContact();
    }

    @Override
    void showShopId(String shopId) {
        mTvId.setText(shopId);
    }

    @Override
    void showData(ShopDetailEntity entity) {
        mTvName.setText(entity.name);

        // The logo is requested at 200 by 200 and passed through ImageTransformation before it
        // reaches mIvLogo.
        ImageLoader.with(getScopeContext())
                .load(entity.logo)
                .transform(new BitmapTransformation[]{new ImageTransformation(getContext())})
                .resize(200, 200)
                .into(mIvLogo);

        ImageLoader.with(getScopeContext())
                .loadWithFit(FitType.FIT_4_3, entity.headImg)
                .into(mIvHead);

        // With no URL, the hint text is shown and no load is started; with a URL, the hint is
        // hidden and the photo is loaded with FitType.FIT_None. The surroundings and building
        // entrance photos below follow the same rule.
        if (StringUtils.isEmpty(entity.storeFaceUrl)) {
            mTvStoreFace.setVisibility(View.VISIBLE);
        } else {
            mTvStoreFace.setVisibility(View.GONE);
            ImageLoader.with(getScopeContext())
                    .loadWithFit(FitType.FIT_None, entity.storeFaceUrl)
                    .into(mIvStoreFace);
        }


        if (StringUtils.isEmpty(entity.surroundingsUrl)) {
            mTvSurroundings.setVisibility(View.VISIBLE);
        } else {
            mTvSurroundings.setVisibility(View.GONE);
            ImageLoader.with(getScopeContext())
                    .loadWithFit(FitType.FIT_None, entity.surroundingsUrl)
                    .into(mIvSurroundings);
        }


        if (StringUtils.isEmpty(entity.buildingEntranceUrl)) {
            mTvBuildingEntrance.setVisibility(View.VISIBLE);
        } else {
            mTvBuildingEntrance.setVisibility(View.GONE);
            ImageLoader.with(getScopeContext())
                    .loadWithFit(FitType.FIT_None, entity.buildingEntranceUrl)
                    .into(mIvBuildingEntrance);
        }

        mTvAddress.setText(entity.addr);
        // The address row is tappable only when addressUrl is present. Passing null removes a
        // listener left by an earlier showData call whose data had a URL.
        if (StringUtils.isEmpty(entity.addressUrl)) {
            mViewAddressArrow.setVisibility(View.GONE);
            mViewAddress.setOnClickListener(null);
        } else {
            mViewAddressArrow.setVisibility(View.VISIBLE);
            // merchant_cl_address is not in the @OnClick id list, so this listener is the only
            // path by which that row reaches onClick.
            mViewAddress.setOnClickListener(this::onClick);
        }

        // An empty description shows the hint text and hides the delete control, so there is
        // nothing to delete.
        if (StringUtils.isEmpty(entity.addressDesc)) {
            mTvAddressDesc.setText(R.string.merchant_store_manage_store_address_desc_hint);
            mViewAddressDescDelete.setVisibility(View.GONE);

        } else {
            mTvAddressDesc.setText(entity.addressDesc);
            mViewAddressDescDelete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    void showDishCategory(String categoryName) {
        // The category text is made visible only once a name arrives.
        ViewUtils.setVisible(mTvDishCategory);
        mTvDishCategory.setText(categoryName);
    }

    /**
     * Subclass hook for the category row click.
     */
    abstract void openCategorySubPage();

    /**
     * Subclass hook for the image rows; type is one of the CODE_ constants and api is the value
     * the presenter returns for that image.
     */
    abstract void openTargetPage(NovaPage context, @StoreChooseImagePage.TypeCode int type, String api);

    /**
     * Subclass hook for the address row; it receives the presenter's address URL.
     */
    abstract void openHostWebView(String url);

    @Override
    void showContactInfo(List<ShopContactEntity> entity) {
        // A null list is ignored here and the current rows stay, whereas an empty list clears them
        // through setContacts.
        if (mStoreContactItem != null && entity != null) {
            mStoreContactItem.setContacts(entity);
        }
    }

    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    /**
     * Single dispatcher for every bound click and for the address row listener set in showData;
     * ids not listed in the chain fall through and do nothing.
     */
    @OnClick({R.id.merchant_cl_logo, R.id.merchant_cl_head, R.id.merchant_cl_category_dish, R.id.merchant_cl_store_face,
            R.id.merchant_cl_surroundings, R.id.merchant_cl_building_entrance, R.id.merchant_custom_address_desc_delete, R.id.merchant_custom_address_desc_edit})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.merchant_cl_logo) {
            onLogoClick();

        } else if (id == R.id.merchant_cl_head) {
            onHeadClick();

        } else if (id == R.id.merchant_cl_category_dish) {
            openCategorySubPage();

        } else if (id == R.id.merchant_cl_store_face) {
            openTargetPage(getScopeContext(), CODE_STORE_FACE, getPresenter().getStoreFace());

        } else if (id == R.id.merchant_cl_surroundings) {
            openTargetPage(getScopeContext(), CODE_SURROUNDINGS, getPresenter().getSurroundings());

        } else if (id == R.id.merchant_cl_building_entrance) {
            openTargetPage(getScopeContext(), CODE_BUILDING_ENTRANCE, getPresenter().getBuildingEntrance());

        } else if (id == R.id.merchant_cl_address) {
            openHostWebView(getPresenter().getAddressUrl());

        } else if (id == R.id.merchant_custom_address_desc_delete) {
            // Deleting sends an empty string to the presenter rather than null.
            getPresenter().editAddressDesc("");

        } else if (id == R.id.merchant_custom_address_desc_edit) {
            showEditAddressDescDialog();

        }
    }

    /**
     * 初始化店铺联系信息
     */
    private void initStoreContact() {
        // A non-null root with no attachToRoot argument adds the inflated contact layout straight
        // into mFlContactContainer.
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_store_info_contact, mFlContactContainer);

        // Both lookups go through getView(), so they find the first view with that id anywhere in
        // the page. The divider shows only when AppUtils.isEnabled() is true.
        getView().findViewById(R.id.merchant_view_divider).setVisibility(AppUtils.isEnabled() ? View.VISIBLE : View.GONE);
        FrameLayout container = (FrameLayout) getView().findViewById(R.id.merchant_fl_contact_info_container);
        // The guard keeps a single ContactListView, so a second call does not add another
        // container to the same parent.
        if (mStoreContactItem == null) {
            mStoreContactItem = new ContactListView(container);
        }
    }

    private void onLogoClick() {
        openTargetPage(getScopeContext(), CODE_LOGO, getPresenter().getLogo());
    }

    private void onHeadClick() {
        openTargetPage(getScopeContext(), CODE_HEAD, getPresenter().getHead());
    }

    /**
     * The dialog accepts at most 150 characters over up to 3 lines. Because setClosable is false,
     * only its buttons close it.
     */
    private void showEditAddressDescDialog() {
        TextInputPage dialogContext = new TextInputPage();
        dialogContext.setTitle((CharSequence) getString(R.string.merchant_store_manage_store_address_desc));
        dialogContext.setDefaultText(getPresenter().getAddressDesc());
        dialogContext.setKeyboardType(InputType.TYPE_CLASS_TEXT);
        dialogContext.setClosable(false);
        dialogContext.setMaxLength(150);
        dialogContext.setMaxLines(3);
        // Both button handlers cast getContext() to Activity to hide the keyboard, so this view
        // must run inside an Activity context.
        dialogContext.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", v -> {
            getDialogController().closeDialog();
            KeyboardUtils.hideKeyboard((Activity) getContext());
        });
        dialogContext.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), v -> {
            // The lambda still holds dialogContext, so its text can be read after the dialog
            // closes; the text is sent to the presenter unchanged, even when empty.
            KeyboardUtils.hideKeyboard((Activity) getContext());
            getDialogController().closeDialog();
            String inputText = dialogContext.getText().toString();
            getPresenter().editAddressDesc(inputText);
        });
        DialogPage dialogPage = new DialogPage();
        dialogPage.init(dialogContext);
        getDialogController().showPage(dialogPage);
    }

}
