/*
 * Rx error consumer that routes each Throwable to handleError, which prints the full stack trace
 * when BaseConfigService reports enabled and otherwise logs only the message through OrderLogger
 * as an error with code 100.
 */
package com.garmetro.didi.global.merchant.business.order.util;

import com.didi.global.merchant.foundation.interconfig.BaseConfigService;

import io.reactivex.functions.Consumer;

/**
 * description: order error consumer <br>
 */
public class OrderErrorConsumer implements Consumer<Throwable> {

    private OrderLogger logger = OrderLogger.create("OrderErrorConsumerTAG");

    @Override
    public void accept(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    /**
     * handle error
     *
     * @param throwable throwable
     */
    public void handleError(Throwable throwable) {
        if (BaseConfigService.getInstance().isEnabled()) {
            throwable.printStackTrace();
        } else {
            // If getMessage returns null, string concatenation logs the text "null".
            logger.logError(throwable.getMessage());
        }
    }
}
