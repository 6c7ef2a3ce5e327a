/*
 * Wraps one shared Logger for the image picker and prefixes every message with the instance's tag
 * and a code. Non-error messages carry code -1. Error messages are also reported to
 * MerchantTrackHelper as a business error under "image_picker", with code 100 unless the caller
 * supplies one.
 */
package com.garmetro.didi.global.merchant.common.gallery.util;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * 日志打印
 */

public final class ImageLogger {
    private Logger logger;
    private String tag;

    private ImageLogger(Logger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    public static ImageLogger create(String tag) {
        Logger logger = Logger.getLogger("ImageLoggerTAG",
                "imagePicker");
        return new ImageLogger(logger, tag);
    }

    public void info(String format, Object... args) {
        logger.debug(withTag(format), args);
    }

    public void debug(String format, Object... args) {
        logger.info(withTag(format), args);
    }

    public void error(String format, Object... args) {
        errorWithCode(100, format, args);
    }

    public void errorWithCode(int errorCode, String format, Object... args) {
        logger.error(formatMessage(errorCode, format), args);
        // The raw format string, not the formatted message, is sent to tracking, and the code
        // fills both code fields.
        MerchantTrackHelper.trackBizError("image_picker", String.valueOf(errorCode), String.valueOf(errorCode), format);
    }

    private String withTag(String format) {
        return formatMessage(-1, format);
    }

    /**
     * Example: tag "ImageUtilsTAG", code 103 and "minWH not valid" give "[ TAG: ImageUtilsTAG ] [
     * CODE: 103 ] minWH not valid".
     */
    private String formatMessage(int err, String format) {
        String msg;
        msg = "[ TAG: " + tag + " ]"
                + " [ CODE: " + String.valueOf(err) + " ]"
                + " " + format;
        return msg;
    }
}
