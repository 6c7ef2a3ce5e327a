/*
 * Fluent builder of pick settings that ImagePickerHelper reads when it builds the picker config.
 * create fixes the picker type, and each setter stores its values without checks and returns this
 * for chaining. When left unset, the defaults are no crop, 200x200 output, quality 0.8, a
 * 1280x1280 compression cap and a max file size of 5 * 1024 * 1024 = 5,242,880.
 */
package com.garmetro.didi.global.merchant.common.gallery;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片选择配置
 */
@SuppressLint({"MemberName", "TypeName", "DeclarationOrder"})
public final class ImagePickerHelperConfig {

    /**
     * 选择器类型: 1 提供来源类型选择用户, 2 直接起相机拍摄, 3 直接起相册选择
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SOURCE_TYPE {

    }

    // The default of 1 is always replaced by the constructor argument.
    private int pickerType = 1;
    /**
     * 是否允许裁剪
     */
    private boolean cropEnabled;
    // Aspect ratio parts, read only when cropEnabled is true. Both stay 0 unless setCrop is
    // called.
    private float cropAspectX;
    private float cropAspectY;
    /**
     * 输出宽
     */
    private int outputWidth = 200;
    /**
     * 输出高
     */
    private int outputHeight = 200;
    /**
     * 输出图片质量
     */
    private float compressQuality = 0.8f;
    /**
     * 最大压缩宽度
     */
    private int maxCompressWidth = 1280;
    /**
     * 最大压缩高度
     */
    private int maxCompressHeight = 1280;

    /**
     * 最大原始图大小
     */
    private int maxFileSize = 5 * 1024 * 1024;

    // Private, so instances come only from create.
    private ImagePickerHelperConfig(@SOURCE_TYPE int pickerType) {
        this.pickerType = pickerType;
    }

    /**
     * @param pickerType 选择器类型, 可选值1:提供选择框;2:直接相机;3:直接打开相册
     * @return 选择器配置
     */
    public static ImagePickerHelperConfig create(@SOURCE_TYPE int pickerType) {
        return new ImagePickerHelperConfig(pickerType);
    }

    /**
     * 设置压缩质量, 默认为0.8f
     *
     * @param compressQuality 值为[0,1]
     * @return ImagePickerHelperConfig
     */
    public ImagePickerHelperConfig setCompressQuality(float compressQuality) {
        // The [0,1] range in the doc is not enforced here.
        this.compressQuality = compressQuality;
        return this;
    }

    /**
     * 设置输出大小, 默认为200px*200px
     *
     * @param outputWidth  大于0
     * @param outputHeight 大于0
     * @return ImagePickerHelperConfig
     */
    public ImagePickerHelperConfig setOutputSize(int outputWidth, int outputHeight) {
        // Values are stored as given and passed on by ImagePickerHelper when it builds the picker
        // config.
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        return this;
    }

    /**
     * 设置最大压缩大小
     *
     * @param maxWidth  大于outputWidth, 默认为1280
     * @param maxHeight 大于outputHeight, 默认为1280
     * @return ImagePickerHelperConfig
     */
    public ImagePickerHelperConfig setMaxCompressSize(int maxWidth, int maxHeight) {
        this.maxCompressWidth = maxWidth;
        this.maxCompressHeight = maxHeight;
        return this;
    }

    /**
     * 设置是否允许裁剪及输出比例
     *
     * @param cropEnabled  true: 选择图片时裁剪
     * @param cropAspectX  裁剪比例宽
     * @param cropAspectY  裁剪比例高
     * @return ImagePickerHelperConfig
     */
    public ImagePickerHelperConfig setCrop(boolean cropEnabled, float cropAspectX, float cropAspectY) {
        // The crop flag and its ratio are set together. With false, the ratio values are kept but
        // never read when the picker config is built.
        this.cropEnabled = cropEnabled;
        this.cropAspectX = cropAspectX;
        this.cropAspectY = cropAspectY;
        return this;
    }



    @SOURCE_TYPE
    public int getPickerType() {
        return pickerType;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public float getCropAspectX() {
        return cropAspectX;
    }

    public float getCropAspectY() {
        return cropAspectY;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public float getCompressQuality() {
        return compressQuality;
    }

    public int getMaxCompressWidth() {
        return maxCompressWidth;
    }

    public int getMaxCompressHeight() {
        return maxCompressHeight;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }
}
