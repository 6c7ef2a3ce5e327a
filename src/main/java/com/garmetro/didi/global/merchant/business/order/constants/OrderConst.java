/*
 * Groups the order module's int codes into nested classes, each with a source-retained annotation
 * named after the group. Values repeat across groups, so a code means something only together with
 * its group.
 */
package com.garmetro.didi.global.merchant.business.order.constants;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 订单相关常量
 */
@SuppressLint("HideUtilityClassConstructor")
public class OrderConst {
    /**
     * Codes for how a failed order confirmation is reported: 0 for a toast, 1 for a dialog, 2 for
     * a logout.
     */
    public static class OrderConfirmFailActionType {
        public static final int TYPE_TOAST = 0;
        public static final int TYPE_DIALOG = 1;
        public static final int TYPE_LOGOUT = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConfirmFailActionType {}
    }

    /**
     * Codes 0 to 3 select how a call from an order starts: directly, or through one of three
     * protection dialogs.
     */
    public static class OrderOnCallType {
        public static final int TYPE_DIRECT_CALL = 0;
        public static final int TYPE_PRIVACY_PROTECTION_CS_DIALOG = 1;
        public static final int TYPE_NUM_PROTECTION_DIALOG = 2;
        public static final int TYPE_NUM_PROTECTION_CS_DIALOG = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {}
    }

    public static class OrderUserType {
        public static final int TYPE_C = 1;
        public static final int TYPE_D = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {}
    }

    /**
     * Filter codes in which 0 (TYPE_ALL) means no restriction; OrderHistoryType below uses 0 the
     * same way.
     */
    public static class OrderAfterSaleType {
        public static final int TYPE_ALL = 0;
        public static final int TYPE_AFTER_SALE = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {}
    }

    public static class OrderHistoryType {
        public static final int TYPE_ALL = 0;
        public static final int TYPE_COMPLETE = 1;
        public static final int TYPE_CANCEL = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {}
    }
}
