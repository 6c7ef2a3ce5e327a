/*
 * Holds the settings of an alert dialog that also carries a picture source, either a URL or a
 * drawable resource id. The constructor installs a PictureConfirmFactory, so rendering this config
 * adds the picture.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.picture;

import androidx.annotation.DrawableRes;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;

/**
 * desc：图片确认弹窗page
 */
public class PictureConfirmPage extends AlertDialogConfig {

    private String imageUrl;

    @DrawableRes
    private int imageResId;

    public PictureConfirmPage() {
        mFactory = new PictureConfirmFactory();
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @DrawableRes
    public int getImageResId() {
        return imageResId;
    }
}
