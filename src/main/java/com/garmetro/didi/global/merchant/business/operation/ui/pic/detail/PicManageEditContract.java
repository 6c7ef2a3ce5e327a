/*
 * Declares the view and presenter halves of the picture edit page as abstract classes with
 * package-private methods, so only classes in this package can implement or call them.
 * PicManageEditView implements the view side and forwards taps, refreshes and picked images to the
 * presenter methods. The view methods let the presenter drive the list, dialogs, loading
 * indicators and button states.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail;

import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity2;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.net.upload.FileUploadResultEntity;

import java.util.List;

public interface PicManageEditContract {

    abstract class View extends ListPage<BizDayItemEntity2, Presenter> {

        abstract void appendAllData(List<BizDayItemEntity2> list);

        abstract void setAllData(List<BizDayItemEntity2> list);

        abstract void showRefreshError(int code, String msg);

        abstract void showLoadMoreError(int code, String msg);

        abstract void notifyItemData(BizDayItemEntity2 item);

        abstract void notifyAllData();

        abstract List<BizDayItemEntity2> getAllData();

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showProgressLoading(int progress);

        abstract void hideProgressLoading();

        abstract void finishPage();

        abstract void setAllBtnDisable();

        abstract void setAllBtnEnable();

        abstract void setBtnDelOrAddEnable(boolean delEnable);

        abstract void setTitleBarHelpBtnVisible();

        abstract void showChoosePicDialog();

        /**
         * When isCancelClick is true, the dialog's dismiss button also calls cancelEditPic after
         * closing, so declining leaves edit mode.
         */
        abstract void showDeleteConfirmDialog(boolean isCancelClick);

        abstract void showAddConfirmDialog();

        /**
         * In the view, retryType 2 retries submitPicInfo and any other value retries uploadPic.
         */
        abstract void showAddFailDialog(int retryType);

        abstract void cancelEditWithBtnChange();

        abstract void onRefreshWithLoading();
    }

    abstract class Presenter extends DialogPage2<View> {

        /**
         * status is the review filter the view passes: 99 all, 0 under review, 1 approved, 2
         * failed. The view passes a null loadMoreItem on refresh and the item to page after on
         * load-more.
         */
        abstract void load(int status, boolean showLoading, BizDayItemEntity2 loadMoreItem);

        abstract void dealItemClick(BizDayItemEntity2 dayItemEntity);

        abstract void showSelectPic(BizDayItemEntity2 dayItemEntity);

        abstract void showEditPic(List<BizDayItemEntity2> dataList);

        abstract void cancelEditPic(List<BizDayItemEntity2> dataList);

        abstract void addOrDelAppPic();

        abstract void deleteSelectPics(List<BizDayItemEntity2> dataList);

        abstract void addPicConfirm();

        abstract boolean getPicAddToggle();

        abstract List<KeyValueEntity> getAddPicConfigs();

        abstract int getPicType();

        abstract void jumpToHelpPage();

        /**
         * The view also calls this, and submitPicInfo, with null when the user retries after a
         * failure.
         */
        abstract void uploadPic(ImagePickerResultModel answer);

        abstract void submitPicInfo(FileUploadResultEntity uploadFile);

        abstract void cancelUpload();
    }
}
