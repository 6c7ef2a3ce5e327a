/*
 * Drives a picture-management screen for one picture type: it loads pages of pictures, lets the
 * user enter an edit mode to select and delete them, and adds a picked image in two steps.
 * uploadPic sends the file and, on success, passes the server result to submitPicInfo, which
 * registers the image URL; each step is timed and tracked. Each item's dayOfWeek doubles as its
 * selection state: 0 outside editing, 1 unselected, 2 selected. isEditing and selectedCount are
 * updated by showEditPic, showSelectPic, cancelEditPic and exitEditMode, and deleteSelectPics
 * reads the state 2 items. Every overridden BaseRpcCallback method returns early once the
 * presenter is destroyed.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail;

import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity2;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.ServiceInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.WorkTimeListEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicAddModel;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicSubmitModel;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewModel;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewPage;
import com.garmetro.didi.global.merchant.common.net.upload.FileUploadResultEntity;
import com.garmetro.didi.global.merchant.common.net.upload.MerchantNetwork;
import com.garmetro.didi.global.merchant.common.net.upload.UploadCallback;
import com.garmetro.didi.global.merchant.common.net.upload.UploadTask;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PicManageEditPresenter extends PicManageEditContract.Presenter {

    private Logger logger = Logger.getLogger("PicManageEditPresenterTag");
    private boolean isEditing;
    /**
     * Passed to every list, upload and submit call, and chooses the preview fit type in
     * dealItemClick.
     */
    private int picType;
    /**
     * Set from the config's content; when empty, the help button stays hidden and jumpToHelpPage
     * opens nothing.
     */
    private String helpUrl;
    /**
     * Replaced only by a non-empty config list, and null until one arrives; addPicConfirm treats
     * null or empty as "skip the confirm dialog".
     */
    private List<KeyValueEntity> picConfigs;
    /**
     * Last picker result, kept so that uploadPic(null) can retry the same image.
     */
    private ImagePickerResultModel firstModel;
    /**
     * Upload result kept until the submit succeeds, so that submitPicInfo(null) can resubmit after
     * a failure.
     */
    private FileUploadResultEntity secondModel;
    /**
     * Kept only so cancelUpload can stop the running upload.
     */
    private UploadTask uploadTask;
    /**
     * Next page number to request, starting at 1; a refresh resets it and a non-empty page
     * advances it.
     */
    private int page = 1;
    /**
     * Number of items now in state 2; it caps selection at 24 and enables the delete button.
     */
    private int selectedCount;
    /**
     * Duration of the file upload step, reused in the submit step's tracking totals.
     */
    private long firstUploadCostMs;

    PicManageEditPresenter(int type) {
        this.picType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Config fetch: the response's content becomes the help URL and its items become the
        // add-picture configs.
        ShopOperationFacade.getPicManageConfig(getScopeContext(), new BaseRpcCallback<ServiceInfoEntity>() {
            @Override
            public void onRpcSuccess(ServiceInfoEntity data) {
                if (isDestroyed()) {
                    return;
                }
                helpUrl = data.content;
                if (!TextUtils.isEmpty(helpUrl)) {
                    getLogicView().setTitleBarHelpBtnVisible();
                }
                // An empty item list leaves any earlier configs in place.
                if (data.items != null && !data.items.isEmpty()) {
                    picConfigs = data.items;
                }
            }
        });
    }

    @Override
    int getPicType() {
        return picType;
    }

    @Override
    void jumpToHelpPage() {
        if (!TextUtils.isEmpty(helpUrl)) {
            Router.getInstance().path(helpUrl).open();
        }
        // Tracked even when no help URL is known.
        MerchantTrackHelper.trackImageDetailedRules();
    }

    @Override
    void addPicConfirm() {
        int maxCount = ShopOperationFacade.getPicAddTimes();
        // A stored count of 3 or more, or no configs, goes straight to the picker dialog. Otherwise
        // the shown count is one more; for example, a count of 2 gives 3.
        if (maxCount >= 3 || picConfigs == null || picConfigs.isEmpty()) {
            getLogicView().showChoosePicDialog();
            return;
        }
        // The incremented count is stored through savePicAddTimes before the confirm dialog is
        // shown.
        int showCount = maxCount + 1;
        PicAddModel model = new PicAddModel(showCount);
        ShopOperationFacade.savePicAddTimes(model);
        getLogicView().showAddConfirmDialog();
    }

    @Override
    void uploadPic(ImagePickerResultModel model) {
        // The clock starts before the null checks, so firstUploadCostMs also covers them.
        final long uploadFirStartTime = System.nanoTime();

        // A null argument reuses the previous picker result, which makes a retry possible.
        if (null != model) {
            this.firstModel = model;
        }
        if (null == firstModel) {
            getLogicView().hideProgressLoading();
            logger.error(buildLogMessage("uploadPic", "mFirstModel is null"));
            return;
        }
        ImageModel imageModel = firstModel.model;
        if (null == imageModel) {
            getLogicView().hideProgressLoading();
            logger.error(buildLogMessage("uploadPic", "ImageModel is null"));
            return;
        }
        // Only a picker result with code 1 starts an upload; any other code returns without
        // touching the view.
        if (1 == firstModel.code) {
            uploadTask = MerchantNetwork.getInstance().uploadImage(imageModel.getCompressPath(),
                    imageModel.getMimeType(), picType,
                    new UploadCallback<FileUploadResultEntity>() {
                        @Override
                        public void onSuccess(FileUploadResultEntity data) {
                            // The upload cost is recorded first so submitPicInfo can add its own
                            // cost to it in the tracking totals.
                            firstUploadCostMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - uploadFirStartTime);
                            submitPicInfo(data);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            getLogicView().hideProgressLoading();
                            // Argument 1 marks a failure of the upload step, and submitPicInfo
                            // uses 2 for the submit step.
                            getLogicView().showAddFailDialog(1);
                            firstUploadCostMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - uploadFirStartTime);
                            // Result 2 is tracked with a submit cost of 0, so the total equals the
                            // upload cost; for example, 900 ms gives 900, 0, 900.
                            MerchantTrackHelper.trackImageResult(2, imageModel.getFileSize(), imageModel.getCompressFileSize(),
                                    firstUploadCostMs, 0L, firstUploadCostMs);
                            logger.error(buildLogMessage("uploadPic_onFailure", message));
                        }

                        @Override
                        public void onProgress(int progress) {
                            logger.info("onProgress " + progress);
                            getLogicView().showProgressLoading(progress);
                        }
                    });
        }
    }

    @Override
    void submitPicInfo(FileUploadResultEntity model) {
        final long uploadSecStartTime = System.nanoTime();

        // A null argument resubmits the kept secondModel.
        if (null != model) {
            this.secondModel = model;
        }
        if (null == secondModel) {
            getLogicView().hideLoading();
            logger.error(buildLogMessage("submitPicInfo", "mSecondModel is null"));
            return;
        }
        // The server expects a JSON array, so the single image is wrapped in a one-element list;
        // imgName stays unset when the key is empty.
        List<PicSubmitModel> list = new ArrayList<>();
        PicSubmitModel secModel = new PicSubmitModel();
        secModel.imgUrl = secondModel.url;
        if (!TextUtils.isEmpty(secondModel.key)) {
            secModel.imgName = secondModel.key;
        }
        list.add(secModel);
        String json = JsonUtils.toJson(list);
        ShopOperationFacade.submitPicInfo(getScopeContext(), picType, json, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideProgressLoading();
                // Cleared only on success, so after a failure the same result is still there for a
                // retry.
                secondModel = null;
                ToastUtils.showResId(getContext(), R.string.merchant_store_manage_pic_add_pic_suc);
                getLogicView().onRefresh();
                // Totals add both steps; for example, 800 ms of upload and 200 ms of submit track
                // 800, 200, 1000 with result 1.
                long secondCostMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - uploadSecStartTime);
                ImageModel model = firstModel.model;
                if (null != model) {
                    MerchantTrackHelper.trackImageResult(1, model.getFileSize(), model.getCompressFileSize(),
                            firstUploadCostMs, secondCostMs, firstUploadCostMs + secondCostMs);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideProgressLoading();
                getLogicView().showAddFailDialog(2);
                long secondCostMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - uploadSecStartTime);
                ImageModel model = firstModel.model;
                if (null != model) {
                    // Result 3 marks a failed submit after a successful upload.
                    MerchantTrackHelper.trackImageResult(3, model.getFileSize(), model.getCompressFileSize(),
                            firstUploadCostMs, secondCostMs, firstUploadCostMs + secondCostMs);
                }
                logger.error(buildLogMessage("submitPicInfo_onRpcFailure", exception.getMessage()));
            }
        });
    }

    @Override
    boolean getPicAddToggle() {
        // A remote feature toggle decides whether adding pictures is offered.
        return Apollo.getToggle("B_Merchant_Image_Upload").allow();
    }

    @Override
    void cancelUpload() {
        // Does nothing if no upload has been started.
        if (null != uploadTask) {
            uploadTask.cancel();
        }
    }

    @Override
    void load(int bizDesc, final boolean isNeedProgress, BizDayItemEntity2 lastData) {
        // All buttons stay disabled while the request runs; both callbacks enable them again.
        getLogicView().setAllBtnDisable();
        if (isNeedProgress) {
            getLogicView().showLoading();
        }
        // A null lastData means a refresh, so paging restarts at 1 and the selection count is
        // cleared.
        if (null == lastData) {
            page = 1;
            resetSelectedCount();
        }
        // Page size 24 is the same number as the selection cap in dealItemClick.
        final int pageSize = 24;
        ShopOperationFacade.getPicList(getScopeContext(), bizDesc, picType, page, pageSize, new BaseRpcCallback<WorkTimeListEntity>() {
            @Override
            public void onRpcSuccess(WorkTimeListEntity data) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().setAllBtnEnable();
                if (isNeedProgress) {
                    getLogicView().hideLoading();
                }
                List<BizDayItemEntity2> list = data.days;
                final boolean hasData = null != list && list.size() > 0;
                //编辑中，如果当前页列表不为空，则渲染CheckBox状态为unSelect(全选case)
                if (isEditing && hasData) {
                    for (BizDayItemEntity2 entity : list) {
                        entity.dayOfWeek = 1;
                    }
                }
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    getLogicView().setAllData(list);
                } else {
                    getLogicView().appendAllData(list);
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (hasData) {
                    page++;
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                if (isDestroyed()) {
                    return;
                }
                if (isNeedProgress) {
                    getLogicView().hideLoading();
                }
                // The error is shown as a refresh error or a load-more error depending on which
                // page failed.
                if (page == 1) {
                    getLogicView().showRefreshError(exception.getCode(), exception.getMessage());
                } else {
                    getLogicView().showLoadMoreError(exception.getCode(), exception.getMessage());
                }
                getLogicView().setAllBtnEnable();
                logger.error(buildLogMessage("load_onRpcFailure", exception.getMessage()));
            }
        });
    }

    @Override
    void dealItemClick(BizDayItemEntity2 entity) {
        if (isEditing) {
            //数量超过24 阻断对未选择的点击事件
            if (selectedCount >= 24 && entity.dayOfWeek == 1) {
                return;
            }
            // Below the cap, or when the item is already selected, the click toggles its
            // selection.
            showSelectPic(entity);
        } else {
            // Outside edit mode a click opens a preview, using startHour as the image id and
            // startTime as the URL.
            ImagePreviewModel model = new ImagePreviewModel();
            model.imageId = entity.startHour;
            model.url = entity.startTime;
            // Fit type by picture type: types 1 and 2 give 2, type 3 gives 1, and any other type
            // gives 0.
            if (picType == 1 || picType == 2) {
                model.fitType = 2;
            } else if (picType == 3) {
                model.fitType = 1;
            } else {
                model.fitType = 0;
            }

            // A delete from the preview comes back through onPreviewDelete for this item.
            ImagePreviewPage.showForResult(getScopeContext(), model, previewModel -> onPreviewDelete(entity, previewModel));
            MerchantTrackHelper.trackImageBigPictures();
        }

    }

    private void onPreviewDelete(BizDayItemEntity2 entity, ImagePreviewModel previewModel) {
        // State 2 makes deleteSelectPics include this item once the user confirms the dialog.
        entity.dayOfWeek = 2;
        getLogicView().showDeleteConfirmDialog(true);
    }

    @Override
    List<KeyValueEntity> getAddPicConfigs() {
        return picConfigs;
    }

    /**
     * 通过数据value筛选结果集， 构建图片Ids
     */
    @Override
    void deleteSelectPics(List<BizDayItemEntity2> allData) {
        // Collects the ids, held in startHour, of every item in state 2.
        List<Integer> imgIds = new ArrayList<>();
        for (BizDayItemEntity2 entity : allData) {
            if (entity.dayOfWeek == 2) {
                imgIds.add(entity.startHour);
            }
        }
        // With nothing selected, no request is sent and no loading is shown.
        if (imgIds.isEmpty()) {
            return;
        }
        // Ids are sent as a JSON array; for example, items 12 and 15 give [12,15].
        String ids = JsonUtils.toJson(imgIds);
        logger.info("imgIds " + ids);
        getLogicView().showLoading();
        ShopOperationFacade.deletePics(getScopeContext(), ids, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                ToastUtils.showResId(getContext(), R.string.merchant_order_action_success);
                // After success the screen leaves edit mode and reloads with a loading indicator.
                exitEditMode();
                getLogicView().cancelEditWithBtnChange();
                getLogicView().onRefreshWithLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                if (isDestroyed()) {
                    return;
                }
                // On failure the screen stays in edit mode with its selections intact.
                getLogicView().hideLoading();
                logger.error(buildLogMessage("deleteSelectPics_onRpcFailure", exception.getMessage()));
            }
        });
    }

    @Override
    void addOrDelAppPic() {
        // The same button confirms a delete in edit mode and starts adding a picture otherwise.
        if (isEditing) {
            getLogicView().showDeleteConfirmDialog(false);
        } else {
            addPicConfirm();
        }
    }

    @Override
    void showEditPic(List<BizDayItemEntity2> allData) {
        isEditing = true;
        // Every item starts unselected (1), and the delete button stays disabled until
        // showSelectPic selects one.
        for (BizDayItemEntity2 entity : allData) {
            entity.dayOfWeek = 1;
        }
        getLogicView().setBtnDelOrAddEnable(false);
        getLogicView().notifyAllData();
    }

    @Override
    void showSelectPic(BizDayItemEntity2 entity) {
        //当前为反选状态，则更新为选择状态
        if (entity.dayOfWeek == 1) {
            entity.dayOfWeek = 2;
            selectedCount++;
        } else {
            entity.dayOfWeek = 1;
            selectedCount--;
        }
        getLogicView().notifyItemData(entity);
        // For example, selecting two items and then deselecting one leaves a count of 1, so the
        // button stays enabled.
        getLogicView().setBtnDelOrAddEnable(selectedCount > 0);
    }

    @Override
    void cancelEditPic(List<BizDayItemEntity2> allData) {
        // Items go back to state 0, and the button is enabled again for adding.
        exitEditMode();
        for (BizDayItemEntity2 entity : allData) {
            entity.dayOfWeek = 0;
        }
        getLogicView().notifyAllData();
        getLogicView().setBtnDelOrAddEnable(true);
    }

    /**
     * 重置选中条目为0
     */
    private void resetSelectedCount() {
        this.selectedCount = 0;
    }

    /**
     * 当前编辑状态退出
     */
    private void exitEditMode() {
        this.isEditing = false;
        this.selectedCount = 0;
    }

    /**
     * For example, ("uploadPic", "x") gives "Tag is PicManageEditPresenterTag,method is
     * uploadPic,errorStr is x".
     */
    private String buildLogMessage(String method, String errorStr) {
        return "Tag is PicManageEditPresenterTag,method is " + method +
                ",errorStr is " + errorStr;
    }
}
