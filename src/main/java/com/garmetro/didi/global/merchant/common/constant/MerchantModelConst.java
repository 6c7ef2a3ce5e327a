/*
 * Groups integer and string codes for merchant, dish and order data, each set in its own nested
 * class or interface, most with a source-retained marker annotation. Codes in different groups
 * overlap, so a value has meaning only together with its group: 1 is a business statistics task,
 * an opening track status and a new order, among others. isAuditIllegal in DishesAuditStatus is
 * the only method; everything else is a constant.
 */
package com.garmetro.didi.global.merchant.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantModelConst {

    /**
     * Codes run 1 to 3; there is no zero or default value.
     */
    public static class StatisticsTaskType {
        public static final int TYPE_BUSINESS = 1;
        public static final int TYPE_SHOP = 2;
        public static final int TYPE_ORDER_HISTORY = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class OrderAfterSaleRequestType {
        /**
         * Zero is the default request, so an int field left unset reads as TYPE_DEFAULT.
         */
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_AFTER_SALE = 1;
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }

    public static class OrderCancelRequestType {
        /**
         * There is no zero code, so an int of 0 matches neither agree nor refuse.
         */
        public static final int TYPE_AGREE = 1;
        public static final int TYPE_REFUSE = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }

    public static class ImgFitType {
        /**
         * These are ordinal codes, not ratios: FIT_4_3 is 2.
         */
        public static final int FIT_NONE = 0;
        public static final int FIT_1_1 = 1;
        public static final int FIT_4_3 = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class TrackBizStatus {
        public static final int OPENING = 1;
        public static final int CLOSED = 2;
        public static final int SUSPEND = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }
    }

    /**
     * 商品售卖状态
     */
    public static class DishesSoldStatus {
        /**
         * An int left at 0 matches none of these three states.
         */
        public static final int SOLDING = 1; // 售卖中
        public static final int SOLD_OUT = 2; // 已售罄
        public static final int SOLD_WAITING = 3; // 待售

        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }

    }


    /**
     * 取消订单原因
     */
    public static class MerchantOrderCancelType {
        /**
         * These codes are strings, so compare them with equals rather than ==; NO_RIDER starts
         * with 425 while the others start with 41.
         */
        public static final String SOLD_OUT = "410001";        // 商品已售罄
        public static final String OFFLINE = "410002";         // 歇业
        public static final String TOO_BUSY = "410003";         // 餐厅太忙未及时接单或者备餐
        public static final String ACCIDENT = "410004";         // 因意外打烊
        public static final String CUSTOMER_REASON = "410005";         // 客户原因
        public static final String NO_RIDER = "425001";         // 骑手一直没来
        public static final String OTHERS = "419999";         // 其他

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }


    public static class MerchantOperationType {
        public static final int NEW = 1;
        public static final int UPDATE = 2;
        public static final int DELETE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantMustType {
        /**
         * NOT_MUST is 2, not 0, so a zero value maps to neither constant.
         */
        public static final int MUST = 1;
        public static final int NOT_MUST = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantOrderTabType {

        /**
         * Tab codes run 1 to 3; note that MerchantOrderChannelType.HISTORY is 2 while this HISTORY
         * is 3.
         */
        public static final int NEW_ORDER = 1;
        public static final int UNDERWAY = 2;
        public static final int HISTORY = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface OrderTabType {

        }
    }

    public static class MerchantFeeStyle {
        /**
         * RETAIN is 0, the value an unset int field holds.
         */
        public static final int RETAIN = 0;
        public static final int NORMAL = 1;
        public static final int RED = 2;
        public static final int ORANGE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Style {

        }
    }


    /**
     * 订单备注
     */
    public static class OrderRemarkType {
        public static final int OPEN = 1;
        public static final int CLOSE = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantDeliveryType {

        /**
         * -1 marks no delivery type, outside the 1 and 2 listed in the comment below.
         */
        public static final int DEFAULT = -1;
        // 送餐类型：1=平台配送 2=商家自配送
        public static final int DIDI = 1; // 平台配送
        public static final int SELF = 2; // 商家自配送

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantOrderType {

        public static final int DEFAULT = -1;
        /**
         * COMPLETE is 0 and sits between DEFAULT at -1 and the ABNORMAL and NORMAL states.
         */
        public static final int COMPLETE = 0;
        public static final int ABNORMAL = 1; //异常订单，背景红色（未接单、未发货）
        public static final int NORMAL = 2; //正常订单，背景白色（配送中、已完成、已取消）

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantReceiverType {

        public static final int AUTO = 1; //自动
        /**
         * Only two receiver types, 1 and 2, with no manual value, unlike MerchantReceiveOrderType
         * in MerchantSettingConst.
         */
        public static final int OPEN_API = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

    public static class MerchantOrderChannelType {
        /**
         * This group has no marker annotation, so nothing tags the parameters that hold these
         * codes.
         */
        public static final int HOME = 1; //来自主页Tab
        public static final int HISTORY = 2; //来自历史订单Tab
        public static final int SEARCH = 3; //来自搜索页
    }


    public static class MerchantOrderActionType {

        /**
         * Codes are grouped by hundreds: 1 to 5 for acknowledge, ready and go-handle actions, 101
         * to 104 for cancel and refund, the 200s for confirmations, then 300, 400 and 500. REFUND
         * 102 is declared before CANCEL 101, so read the numbers, not the order.
         */
        public static final int DEFAULT = -1; //默认（错误的操作）

        public static final int KNOWN_IT = 1; //知道了
        public static final int READY = 2; //准备好了
        public static final int TO_PROCESS = 3;//去处理
        public static final int TO_PROCESS_CUSTOMER_CANCEL = 4;//顾客取消订单去处理
        public static final int TO_PROCESS_ORDER_AFTER_SALE = 5;//售后订单去处理
        public static final int REFUND = 102;//申请退款
        public static final int CANCEL = 101; //取消订单
        public static final int AGREE_REFUND = 103; //同意退单
        public static final int DISAGREE_REFUND = 104; //拒绝退单
        public static final int CONFIRM_ORDER = 200; //确认订单
        public static final int DELAY_MEAL = 205; //延时备餐
        public static final int CONFIRM_MONEY = 206; //确认金额
        public static final int CONFIRM_ARRIVE = 300; //顾客已到店
        public static final int PRINT = 400; //打印
        public static final int HELPER = 500; // 助手


        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }


    /**
     * Interface fields are implicitly public static final, and the nested Type annotation is
     * implicitly public too. Values are spaced in tens and do not follow declaration order:
     * ITEM_SOLD_OUT is 10, below RIDER_DELAY at 20.
     */
    public interface MerchantOrderHighlightType {

        // 默认
        int DEFAULT = 0;
        // 骑手延迟
        int RIDER_DELAY = 20;
        // 客户提醒
        int USER_REMIND = 40;
        // 客户取消
        int USER_CANCEL = 60;
        // 商品售罄
        int ITEM_SOLD_OUT = 10;
        // 客户退款
        int USER_REFUND = 80;

        @Retention(RetentionPolicy.SOURCE)
        @interface Type {

        }
    }


    public static class MerchantOrderStatus {
        /**
         * -1 marks an unknown status; 1 to 4 follow the order's progress, and 5 is cancelled.
         */
        public static final int DEFAULT = -1;
        // 待接单
        public static final int NEW = 1;
        // 待送餐 - 备餐中
        public static final int PREPARING = 2;
        // 待配送 - 配送中
        public static final int DELIVERING = 3;
        // 已完成
        public static final int COMPLETED = 4;
        // 已取消
        public static final int CANCELLED = 5;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }
    }


    /**
     * 门店内部在线状态
     */
    public static class MerchantShopOnlineStatus {
        /**
         * Here 0 is DEFAULT, unlike the -1 default in most other groups, so a zero int reads as
         * DEFAULT.
         */
        public static final int DEFAULT = 0; // 连接很差
        public static final int OPENING = 1; // 正在营业
        public static final int RESTING = 2; // 正在休息
        public static final int IN_TIME_CLOSE = 3; // 营业时间内主动关店
        public static final int POLLING_FAIL = 4; // 轮询失败，兜底出来的状态
        public static final int OUT_OF_BIZ_TIME = 5; // 营业时间外未开店
        public static final int FORCE_CLOSED = 6; // 营业时间内平台控制关店
        public static final int PLATFORM_CONTROL = 7; // 营业时间外因为预约开店/兜底开店 ，平台开启状态
        public static final int OPEN_LOST_CONNECT = 8; // 营业时间外没有开店，但是是欠费建联 ，保持建联
        public static final int CLOSE_LOST_CONNECT = 9; // 营业时间外关店，但是是欠费建联 ，保持建联


        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }
    }

    /**
     * 门店系统内部营业状态
     */
    public static class MerchantShopSysStatus {
        /**
         * Only LIMITED (3) is defined; no other system status has a name here.
         */
        public static final int LIMITED = 3; // 营业状态

        @Retention(RetentionPolicy.SOURCE)
        public @interface ShopSysStatus {

        }
    }


    /**
     * 门店业务状态（营业/休息/封禁）
     */
    @Deprecated
    public static class MerchantShopBizStatus {
        /**
         * The whole group is deprecated; BANNED shares the value 3 with
         * MerchantShopSysStatus.LIMITED, so values from the two must not be mixed.
         */
        public static final int DEFAULT = -1;
        public static final int OPENING = 1; // 营业状态
        public static final int RESTING = 2; // 休息状态
        public static final int BANNED = 3; //  封禁状态

        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }
    }


    public static class DishesAuditStatus {
        public static final int DEFAULT = -1;
        /**
         * The tens digit groups the results: 20 and 21 are compliant, 30 and 31 are not, and the
         * units digit is 0 for machine review and 1 for manual review.
         */
        public static final int UNAUDITED = 5;    // 非审核过的菜品
        public static final int AUDITING = 10;     // 审核中
        public static final int AUTO_LEGAL = 20;    // 机审合规
        public static final int AUTO_ILLEGAL = 30;    // 机审不合规
        public static final int MANU_LEGAL = 21;    // 人审合规
        public static final int MANU_ILLEGAL = 31;    // 人审不合规

        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }

        /**
         * True only for 30 and 31: for example 30 gives true, while 20, 10 and DEFAULT -1 give
         * false.
         */
        public static boolean isAuditIllegal(int status) {
            return DishesAuditStatus.AUTO_ILLEGAL == status || DishesAuditStatus.MANU_ILLEGAL == status;
        }

    }

    public static class MerchantOrderOperationFlag {
        /**
         * There is no marker annotation here; FINISH is 0, so a zero int reads as finished.
         */
        public static final int FINISH = 0; // 订单流程都完整，没有任何操作按钮需要展示
        public static final int EXCEPTION = 1; // 订单流程出现异常
        public static final int NORMAL = 2; // 订单流程正常
    }


    /**
     * 商品售罄售卖类型
     */
    public static class MerchantOrderSoldOutType {
        /**
         * SOLD_OUT_TODAY is 0, so an unset int means sold out today.
         */
        public static final int SOLD_OUT_TODAY = 0; // 今日售罄
        public static final int SOLD_OUT_FOREVER = 1; // 永久售罄

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }


    /**
     * 外卖订单确认方式
     */
    public static class MerchantOrderConfirmType {
        /**
         * Auto is 1 and manual is 2 here, while MerchantSettingConst.MerchantReceiveOrderType uses
         * 0 for auto and 1 for manual, so convert between the two rather than compare them.
         */
        public static final int TYPE_AUTO = 1; // 自动接单
        public static final int TYPE_MANUAL = 2; // 商家确认

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }
    }

}
