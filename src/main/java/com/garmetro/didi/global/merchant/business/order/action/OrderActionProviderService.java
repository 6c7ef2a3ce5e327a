/*
 * Process-wide forwarder that looks up an OrderActionProvider through ServiceLoader and passes
 * each of the four actions to it unchanged. The lookup runs once, when getInstance is first
 * called, because the holder class's static field is initialised on first access. The delegate
 * found then stays fixed for the life of the process. No extra work is done around the forwarded
 * calls.
 */
package com.garmetro.didi.global.merchant.business.order.action;

import android.content.Context;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

/**
 * 订单卡片操作的代理，具体实现通过SPI加载；未加载到实现时不做任何处理。
 */
public final class OrderActionProviderService implements OrderActionProvider {
    /**
     * Checked for null in every method. When no implementation was found, each action returns
     * without doing anything and without calling the listener.
     */
    private final OrderActionProvider delegate;

    /**
     * 单例模式
     */
    private static final class Singleton {
        /**
         * Holder-class idiom: JVM class initialisation runs once and is thread-safe, so concurrent
         * first calls to getInstance still share one instance.
         */
        static final OrderActionProviderService INSTANCE = new OrderActionProviderService();
    }

    public static final OrderActionProviderService getInstance() {
        return Singleton.INSTANCE;
    }

    private OrderActionProviderService() {
        // Only the implementation returned by this single lookup is used; the lookup is not
        // repeated later.
        delegate = ServiceLoader.load(OrderActionProvider.class)
                .get();
    }

    @Override
    public final void startPrimaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback
            listener, OrderModel2 order) {
        if (delegate != null) {
            delegate.startPrimaryAction(mPage, context, dialogManager, listener, order);
        }
    }

    @Override
    public final void startSecondaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback
            listener, OrderModel2 order) {
        if (delegate != null) {
            delegate.startSecondaryAction(mPage, context, dialogManager, listener, order);
        }
    }

    @Override
    public final void startTertiaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback
            listener, OrderModel2 order) {
        if (delegate != null) {
            delegate.startTertiaryAction(mPage, context, dialogManager, listener, order);
        }
    }

    @Override
    public final void startQuaternaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback
            listener, OrderModel2 order) {
        if (delegate != null) {
            delegate.startQuaternaryAction(mPage, context, dialogManager, listener, order);
        }
    }
}
