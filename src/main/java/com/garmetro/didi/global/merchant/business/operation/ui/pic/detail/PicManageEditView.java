/*
 * Implements the picture edit page's view. It sets up a tablet or phone layout, shows a
 * review-status filter above the picture list and turns taps into presenter calls. filterType
 * holds the chosen status and goes into every load, so refresh and load-more keep the filter.
 * Select enters edit mode: the view swaps select and filter for cancel and delete and hands the
 * list to showEditPic, and cancel reverses this. Adding goes through an optional rules dialog,
 * then the image picker, then uploadPic; failures show a dialog whose retry resumes either the
 * upload or the submit.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.rfusion.widget.button.RFMainButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.picture.manage.DialogManageGuide;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity2;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder.PicManageEditItemBinder;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicManageFilterView;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicManageStateView;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.ProgressLoading;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.gallery.PickResultListener;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicManageEditView extends PicManageEditContract.View {

    @BindView(R.id.merchant_tv_title)
    TextView mTVTitlePad;
    @BindView(R.id.merchant_iv_page_icon_pad)
    ImageView mIvCirclePad;
    @BindView(R.id.merchant_include_title_pad)
    View mViewTitlePad;
    @BindView(R.id.merchant_custom_iv_close)
    View mViewClose;
    @BindView(R.id.merchant_iv_page_icon)
    ImageView mIvCircleApp;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitleApp;
    @BindView(R.id.merchant_include_title_app)
    View mViewTitleApp;

    @BindView(R.id.merchant_custom_fl_filter)
    PicManageFilterView mFilterView;
    @BindView(R.id.merchant_view_title_line)
    View mViewLine;

    @BindView(R.id.merchant_custom_btn_select)
    PicManageStateView mStateSelect;

    @BindView(R.id.merchant_custom_btn_add)
    PicManageStateView mStateAdd;
    @BindView(R.id.merchant_custom_btn_cancel)
    PicManageStateView mStateCancel;
    @BindView(R.id.merchant_custom_btn_delete)
    PicManageStateView mStateDel;
    @BindView(R.id.merchant_btn_add_or_del)
    RFMainButton mBtnAddOrDel;

    /**
     * Starts at 99, the All entry in the filter map built in onCreate.
     */
    private int filterType = 99;
    private Page hostPage;
    /**
     * Held as one field so every picker call passes the same listener, which forwards the picked
     * image to uploadPic.
     */
    private final PickResultListener imagePickerCallback = this::onImagePicked;

    public PicManageEditView(Page page) {
        hostPage = page;
    }

    private void onImagePicked(ImagePickerResultModel answer) {
        getPresenter().uploadPic(answer);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_operation_pic_manage_edit, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Bundle args = getScopeContext().getArguments();
        // Uses the picCategoryName argument as the title, falling back to the generic manage title
        // when it is missing or empty.
        String pageTitle = TextUtils.isEmpty(args.getString("picCategoryName")) ? getString(R.string.merchant_store_manage_pic_manage) : args.getString("picCategoryName");
        boolean addSwitch = getPresenter().getPicAddToggle();
        // Chooses between the pad and app layout setup by environment, both using the same title
        // and add toggle.
        ConditionalFuncUtils.selectByEnv(null, (o) -> showPadLayout(addSwitch, pageTitle, o), (o) -> showAppLayout(addSwitch, pageTitle, o));

        mStateSelect.setSelectState();
        mStateAdd.setAddState();
        mStateDel.setDeleteState();
        mStateCancel.setCancelState();
        // Maps each filter label to its status code; onFilterSelected looks the code up by the
        // clicked label text.
        HashMap<String, Integer> mFilterStatusMap = new HashMap<>();
        mFilterStatusMap.put(getString(R.string.merchant_store_manage_pic_all), 99);
        mFilterStatusMap.put(getString(R.string.merchant_store_manage_pic_under_review), 0);
        mFilterStatusMap.put(getString(R.string.merchant_store_manage_pic_review_approve), 1);
        mFilterStatusMap.put(getString(R.string.merchant_store_manage_pic_review_fail),
            2);

        // This list fixes the display order, which a HashMap does not keep: All, under review,
        // approved, failed.
        List<String> filterData = new ArrayList<>(mFilterStatusMap.size());

        filterData.add(getString(R.string.merchant_store_manage_pic_all));
        filterData.add(getString(R.string.merchant_store_manage_pic_under_review));
        filterData.add(getString(R.string.merchant_store_manage_pic_review_approve));
        filterData.add(getString(R.string.merchant_store_manage_pic_review_fail));

        mFilterView.setFilterData(filterData);
        // The position argument is not used; only the label chooses the code.
        mFilterView.setOnItemClick((o, name) -> onFilterSelected(mFilterStatusMap, o, name));
    }

    /**
     * Tablet: hides the phone title, the bottom button and the divider. It shows the add state
     * button only when adding is on, and otherwise makes it invisible so it keeps its space. The
     * help icon stays hidden until setTitleBarHelpBtnVisible.
     */
    private Object showPadLayout(boolean addSwitch, String pageTitle, Object o) {
        ViewUtils.setGone(mTvTitleApp);
        ViewUtils.setGone(mBtnAddOrDel);
        ViewUtils.setGone(mViewLine);

        if (addSwitch) {
            ViewUtils.setVisible(mStateAdd);
        } else {
            ViewUtils.setInvisible(mStateAdd);
        }

        ViewUtils.setInvisible(mIvCirclePad);
        ViewUtils.setVisible(mViewTitlePad);
        mTVTitlePad.setText(pageTitle);
        return null;
    }

    /**
     * Phone: the reverse arrangement, with adding done through the bottom button, which is shown
     * only when the toggle is on.
     */
    private Object showAppLayout(boolean addSwitch, String pageTitle, Object o) {
        ViewUtils.setGone(mViewTitlePad);
        ViewUtils.setGone(mStateAdd);
        ViewUtils.setVisible(mViewLine);

        if (addSwitch) {
            ViewUtils.setVisible(mBtnAddOrDel);
        } else {
            ViewUtils.setGone(mBtnAddOrDel);
        }

        ViewUtils.setVisible(mViewTitleApp);
        ViewUtils.setInvisible(mIvCircleApp);
        mTvTitleApp.setText(pageTitle);
        return null;
    }

    /**
     * Unknown labels and re-selecting the current filter do nothing. For example, tapping the
     * approved label while filterType is 1 skips the reload, but tapping it at 99 sets 1 and
     * reloads with the loading dialog.
     */
    private void onFilterSelected(HashMap<String, Integer> typeMap, int pos, String name) {
        Integer type = typeMap.get(name);
        if (type == null) {
            return;
        }
        if (this.filterType == type) {
            return;
        }
        this.filterType = type;
        onRefreshWithLoading();
    }

    @Override
    protected void initBinders() {
        registerBinder(new PicManageEditItemBinder());
    }

    /**
     * The three loads differ only in indicator and anchor: pull-to-refresh shows no loading
     * dialog, onRefreshWithLoading shows one, and load-more passes the item to continue after.
     */
    @Override
    public void onRefresh() {
        getPresenter().load(filterType, false, null);
    }

    @Override
    public void onRefreshWithLoading() {
        getPresenter().load(filterType, true, null);
    }

    @Override
    public void onLoadMore(BizDayItemEntity2 loadMoreItem) {
        getPresenter().load(this.filterType, false, loadMoreItem);
    }

    @Override
    public void onItemClick(BizDayItemEntity2 dayItemEntity2, View view) {
        getPresenter().dealItemClick(dayItemEntity2);
    }

    @Override
    void finishPage() {
        getScopeContext().getNavigator().finish();
    }

    @Override
    void setAllData(List<BizDayItemEntity2> list) {
        mListView.setPullToRefreshEnabled(false);
        mListView.setAllData(list);
    }

    @Override
    void appendAllData(List<BizDayItemEntity2> list) {
        mListView.addData(list);
    }

    @Override
    void showRefreshError(int code, String msg) {
        mListView.showError(code, msg);
    }

    @Override
    void showLoadMoreError(int code, String msg) {
        mListView.showLoadMoreError(code, msg);
    }

    @Override
    void notifyItemData(BizDayItemEntity2 item) {
        mListView.updateItem(item);
    }

    @Override
    void notifyAllData() {
        mListView.notifyDataChanged();
    }

    @Override
    List<BizDayItemEntity2> getAllData() {
        return mListView.getAllData();
    }

    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showProgressLoading(int progress) {
        ProgressLoading.showProgress(getScopeContext(), getDialogController(), progress);
    }

    @Override
    void hideProgressLoading() {
        ProgressLoading.dismiss();
    }

    /**
     * Changes only clickability, not enabled state; setAllBtnEnable restores the same six views.
     */
    @Override
    void setAllBtnDisable() {
        mBtnAddOrDel.setClickable(false);
        mStateSelect.setClickable(false);
        mFilterView.setClickable(false);
        mStateAdd.setClickable(false);
        mStateCancel.setClickable(false);
        mStateDel.setClickable(false);
    }

    @Override
    void setAllBtnEnable() {
        mBtnAddOrDel.setClickable(true);
        mStateSelect.setClickable(true);
        mFilterView.setClickable(true);
        mStateAdd.setClickable(true);
        mStateCancel.setClickable(true);
        mStateDel.setClickable(true);
    }

    @Override
    void setBtnDelOrAddEnable(boolean delEnable) {
        // On tablet the delete state button switches between normal and disabled styles; on phone
        // the bottom button's enabled flag follows delEnable.
        ConditionalFuncUtils.selectByEnv(null, (o) -> updateDelState(delEnable, o), (o) -> setBtnEnabled(delEnable, o));
    }

    private Object updateDelState(boolean delEnable, Object o) {
        if (delEnable) {
            mStateDel.setDeleteState();
        } else {
            mStateDel.setDeleteDisabledState();
        }

        return null;
    }

    private Object setBtnEnabled(boolean delEnable, Object o) {
        mBtnAddOrDel.setEnabled(delEnable);
        return null;
    }


    /**
     * The tablet delete button asks for confirmation with isCancelClick false, so declining keeps
     * edit mode; the phone bottom button goes straight to addOrDelAppPic.
     */
    @OnClick({R.id.merchant_btn_add_or_del, R.id.merchant_custom_btn_add, R.id.merchant_custom_btn_cancel,
            R.id.merchant_custom_btn_delete, R.id.merchant_custom_btn_select, R.id.merchant_custom_iv_close,
            R.id.merchant_iv_page_icon, R.id.merchant_iv_page_icon_pad})
    void onClick(View view){
        switch (view.getId()){
            case R.id.merchant_btn_add_or_del:
                getPresenter().addOrDelAppPic();
                break;
            case R.id.merchant_custom_btn_add:
                getPresenter().addPicConfirm();
                break;
            case R.id.merchant_custom_btn_cancel:
                cancelEdit();
                break;
            case R.id.merchant_custom_btn_delete:
                showDeleteConfirmDialog(false);
                break;
            case R.id.merchant_custom_btn_select:
                enterEditMode();
                break;
            case R.id.merchant_custom_iv_close:
                finishPage();
                break;
            case R.id.merchant_iv_page_icon:
            case R.id.merchant_iv_page_icon_pad:
                getPresenter().jumpToHelpPage();
                break;
            default:
                break;
        }
    }

    @Override
    void showAddFailDialog(int retryType) {
        // The positive action retries according to retryType; the negative one only closes the
        // dialog.
        DialogConfig errorDialog = DialogFactory.createDialog(getContext(),
                getContext().getString(R.string.merchant_store_manage_pic_add_pic),
                getContext().getString(R.string.merchant_store_manage_pic_add_fail),
                () -> retryAddPic(retryType),
                this::dismissDialog);
        showDialog(errorDialog);
    }

    /**
     * Closes the dialog first, then retries: type 2 resubmits and other types re-upload. Both pass
     * null instead of a new image or upload result.
     */
    private void retryAddPic(int retryType) {
        getDialogController().closeDialog();
        if (retryType == 2) {
            // 提交照片失败后重试
            getPresenter().submitPicInfo(null);
        } else {
            getPresenter().uploadPic(null);
        }
    }

    private void dismissDialog() {
        getDialogController().closeDialog();
    }

    @Override
    void showDeleteConfirmDialog(boolean isCancelClick) {
        // The first action deletes. The second closes the dialog and, only when the dialog was
        // opened with isCancelClick, also cancels edit mode.
        DialogConfig deleteDialog = DialogFactory.createDialog(getContext(),
                getContext().getString(R.string.merchant_store_manage_pic_del_title),
                getContext().getString(R.string.merchant_store_manage_pic_del_confirm),
                this::confirmDelete,
                () -> onDeleteConfirmed(isCancelClick));
        showDialog(deleteDialog);
    }

    private void confirmDelete() {
        getDialogController().closeDialog();
        // Passes the whole current list, not a filtered selection.
        getPresenter().deleteSelectPics(getAllData());
    }

    private void onDeleteConfirmed(boolean isCancelClick) {
        getDialogController().closeDialog();
        if (isCancelClick) {
            getPresenter().cancelEditPic(getAllData());
        }
    }

    @Override
    void showAddConfirmDialog() {
        List<KeyValueEntity> configItems = getPresenter().getAddPicConfigs();
        // With no rule entries the guide is skipped and the picker opens directly.
        if (configItems == null || configItems.isEmpty()) {
            showChoosePicDialog();
            return;
        }

        DialogManageGuide configDialog = new DialogManageGuide();

        configDialog.setTitle(getContext().getString(R.string.merchant_store_manage_pic_add_pic));
        configDialog.setClosable(false);
        configDialog.setConfigItems(configItems);
        // This listener closes the guide and logs a tracking event without opening the picker.
        configDialog.setClickListener(this::onGuideAddClicked);

        // Only confirm goes on to the picker; cancel just closes.
        configDialog.addItem(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onGuideCancel);
        configDialog.addItem(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), this::onGuideConfirm);
        showDialog(configDialog);
    }

    private void onGuideAddClicked() {
        getDialogController().closeDialog();
        MerchantTrackHelper.trackImageUploadDetailedRules();
    }

    private void onGuideCancel(View view) {
        getDialogController().closeDialog();
    }

    private void onGuideConfirm(View view) {
        getDialogController().closeDialog();
        showChoosePicDialog();
    }

    @Override
    void showChoosePicDialog() {
        // The picker's shape follows the presenter's pic type; type 1 and any unlisted type use
        // square.
        switch (getPresenter().getPicType()) {
            case 1:
                ImagePickerHelper.pickSquareImage(hostPage, imagePickerCallback);
                break;
            case 2:
                ImagePickerHelper.pickFourThreeImage(hostPage, imagePickerCallback);
                break;
            case 3:
                ImagePickerHelper.pickThumbnailImage(hostPage, imagePickerCallback);
                break;
            case 4:
                ImagePickerHelper.pickWideImage(hostPage, imagePickerCallback);
                break;
            default:
                ImagePickerHelper.pickSquareImage(hostPage, imagePickerCallback);
                break;
        }
    }

    @Override
    void cancelEditWithBtnChange() {
        // Restores the non-edit layout. Tablet hides delete and re-applies the add toggle to the
        // add state button. Phone sets the bottom button back to add text, shown only when the
        // toggle is on. Both then bring back select and the filter.
        boolean addSwitch = getPresenter().getPicAddToggle();
        ConditionalFuncUtils.selectByEnv(null, (o) -> showCancelLayout(addSwitch, o), (o) -> setBtnAddLayout(addSwitch, o));
        ViewUtils.setGone(mStateCancel);
        ViewUtils.setVisible(mStateSelect);
        ViewUtils.setVisible(mFilterView);
    }

    private Object showCancelLayout(boolean addSwitch, Object o) {

        ViewUtils.setGone(mStateDel);
        if (addSwitch) {
            ViewUtils.setVisible(mStateAdd);
        } else {
            ViewUtils.setInvisible(mStateAdd);
        }
        return null;
    }

    private Object setBtnAddLayout(boolean addSwitch, Object o) {
        if (addSwitch) {
            ViewUtils.setVisible(mBtnAddOrDel);
        } else {
            ViewUtils.setGone(mBtnAddOrDel);
        }
        mBtnAddOrDel.setText(getString(R.string.merchant_store_manage_pic_add_pic));
        return null;
    }

    @Override
    void setTitleBarHelpBtnVisible() {
        ConditionalFuncUtils.selectByEnv(null, (o) -> showPadIcon(o), (o) -> showAppIcon(o));
    }

    private Object showPadIcon(Object o) {
        ViewUtils.setVisible(mIvCirclePad);
        return null;
    }

    private Object showAppIcon(Object o) {
        ViewUtils.setVisible(mIvCircleApp);
        return null;
    }

    /**
     * Every dialog goes through the page's dialog controller, which the handlers above close with
     * closeDialog.
     */
    private void showDialog(DialogConfig dialogConfig) {
        DialogPage dialog = new DialogPage();
        dialog.init(dialogConfig);
        getDialogController().showPage(dialog);
    }


    /**
     * 进入编辑模式.
     */
    private void enterEditMode() {
        // Select does nothing on an empty list, so edit mode never starts without items.
        if (getAllData().isEmpty()) {
            return;
        }
        ConditionalFuncUtils.selectByEnv(null, (o) -> showEditLayout(o), (o) -> setBtnDeleteLayout(o));
        ViewUtils.setGone(mStateSelect);

        // The filter becomes invisible rather than gone, keeping its space while cancel is shown.
        ViewUtils.setInvisible(mFilterView);
        ViewUtils.setVisible(mStateCancel);
        getPresenter().showEditPic(getAllData());
    }

    private Object showEditLayout(Object o) {
        ViewUtils.setGone(mStateAdd);
        ViewUtils.setVisible(mStateDel);
        return null;
    }

    /**
     * On phone the same bottom button now reads delete, and its tap still reaches addOrDelAppPic
     * as in add mode.
     */
    private Object setBtnDeleteLayout(Object o) {
        ViewUtils.setVisible(mBtnAddOrDel);
        mBtnAddOrDel.setText(getString(R.string.merchant_common_delete));
        return null;
    }

    /**
     * Reverts the buttons first, then hands the current list to cancelEditPic.
     */
    private void cancelEdit() {
        cancelEditWithBtnChange();
        getPresenter().cancelEditPic(getAllData());
    }
}
