/*
 * Maps picker error codes to localized strings from the application context. Codes 102 and 103
 * give the no-valid-image text, 201 and 301 give the open-fail text, and any other code gives the
 * generic failure text.
 */
package com.garmetro.didi.global.merchant.common.gallery.error;

import android.content.Context;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;

/**
 * 错误码和错误信息映射
 */
public final class ErrorMessages {

    public static String getErrorMessage(int errCode) {
        Context context = AppContextHolder.getAppContext();

        if (errCode == 102
                || errCode == 103) {
            return context.getString(R.string.merchant_image_picker_no_valid);
        } else if (errCode == 201
                || errCode == 301) {
            return context.getString(R.string.merchant_common_open_fail);
        }

        return context.getString(R.string.MERCHANT_ERROR_CODE_FAIL);
    }
}
