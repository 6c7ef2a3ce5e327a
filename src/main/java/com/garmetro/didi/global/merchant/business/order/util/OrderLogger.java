/*
 * Wraps one Logger, named OrderLoggerTAG in the order category and fetched on every create call,
 * and prefixes each message with the instance tag and a numeric code. Debug and info use code -1.
 * Errors default to code 100 and are also reported to MerchantTrackHelper under order_error.
 */
package com.garmetro.didi.global.merchant.business.order.util;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * order logger
 */
public final class OrderLogger {
    private Logger delegate;
    private String tag;

    private OrderLogger(final Logger delegate, final String tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    /**
     * 创建logger
     *
     * @param tag tag
     * @return logger
     */
    public static OrderLogger create(final String tag) {
        final Logger logger = Logger.getLogger("OrderLoggerTAG", "order");
        return new OrderLogger(logger, tag);
    }

    public void logDebug(String message, Object... args) {
        delegate.debug(withTag(message), args);
    }

    public void logInfo(String message, Object... args) {
        delegate.info(withTag(message), args);
    }

    public void logError(String message, Object... args) {
        logErrorCode(100, message, args);
    }

    /**
     * 上报异常埋点
     *
     * @param code    code
     * @param message message
     * @param args    args
     */
    public void logErrorCode(int code, String message, Object... args) {
        delegate.error(formatMessage(code, message), args);
        // Tracking receives the raw message without the tag or args, while the log line gets the
        // formatted text plus args.
        MerchantTrackHelper.trackMonitorBiz("order_error", code, message);
    }

    private String withTag(String message) {
        return formatMessage(-1, message);
    }

    /**
     * Example: tag "X", code 100 and message "boom" give "[ TAG: X ] [ CODE: 100 ] boom".
     */
    private String formatMessage(int code, String message) {
        return "[ TAG: " + tag + " ]" + " [ CODE: " + code + " ]" + " " + message;
    }
}
