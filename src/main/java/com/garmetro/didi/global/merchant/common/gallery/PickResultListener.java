package com.garmetro.didi.global.merchant.common.gallery;

/**
 * 选择图片结果监听
 */
public interface PickResultListener {

    /**
     * 选择图片结果回调
     *
     * @param imagePickerResultModel 选择结果
     */
    void onPickResult(ImagePickerResultModel imagePickerResultModel);
}
