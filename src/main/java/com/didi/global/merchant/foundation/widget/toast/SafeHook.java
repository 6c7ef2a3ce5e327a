/*
 * Resolves Toast's mTN field and that object's mHandler field by reflection once, when the class
 * loads, and offers a Handler wrapper that forwards messages to another handler while catching
 * exceptions thrown during dispatch.
 */
package com.didi.global.merchant.foundation.widget.toast;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Looks up the internal handler of {@linkplain android.widget.Toast} so that
 * exceptions thrown while it dispatches messages can be caught instead of crashing.
 */
class SafeHook {
    private static Field toastTnField;
    private static Field handlerField;

    static {
        // Any lookup failure is swallowed and leaves the unresolved fields null.
        try {
            Class<?> cls = Toast.class;
            toastTnField = cls.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            cls = toastTnField.getType();
            handlerField = cls.getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    static class SafeHandler extends Handler {
        private Handler impl;
        SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Exceptions from the wrapped handler are printed and dropped so message processing
            // continues, while Errors still propagate.
            try {
                impl.dispatchMessage(msg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
