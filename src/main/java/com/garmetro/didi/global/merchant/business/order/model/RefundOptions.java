/*
 * Holds a refund request and the dialog state that answers it. The text fields stay null until
 * initTexts fills them from resources and from the request, so it must run before the texts are
 * read. showApply is not kept in step by itself: after agreed, rejectable or selectedReason
 * change, updateShowApply must be called again. getAgreeMode then turns the choice into the mode
 * sent with the answer.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.content.Context;

import com.garmetro.didi.global.merchant.R;

import java.util.List;

/**
 * A customer's refund request: reason, the reasons to refuse it, and the dishes; plus the state of
 * the dialog that answers it (agree, or refuse with a reason) and the texts it shows.
 */
public class RefundOptions {
    /** Answer modes sent with the request's id: agree or refuse. */
    public static final int AGREE = 1;
    public static final int REFUSE = 2;

    public String applyReason;
    public List<OrderTagModel> reason;
    public List<OrderDishesItemEntity> items;
    public String applyId;

    public boolean agreed;
    /** Refuse is chosen. */
    public boolean rejectable;
    public OrderTagModel selectedReason;
    public boolean goodsShown;
    /** The answer can be sent: agreed, or refused with a reason. */
    public boolean showApply;

    public String cancelReasonText;
    public String introText;
    public String operationTitle;
    public String agreeButtonText;
    public String agreeTipText;
    public String rejectButtonText;
    public String rejectReasonHint;
    public String goodsLabel;
    /** Sent with the answer to name the request it answers. */
    public String dishesTitle;

    /** The request as it came, with the dialog's texts filled in and nothing chosen yet. */
    public static RefundOptions initTexts(RefundOptions data, Context context) {
        data.cancelReasonText = context.getString(R.string.merchant_order_customer_reason);
        data.introText = data.applyReason;
        data.operationTitle = context.getString(R.string.merchant_order_request_answer);
        data.agreeButtonText = context.getString(R.string.merchant_agree_to_apply);
        data.agreeTipText = context.getString(R.string.merchant_order_agree_tip);
        data.rejectButtonText = context.getString(R.string.merchant_reject_application);
        data.rejectReasonHint = context.getString(R.string.merchant_choose_reason_for_rejection);
        data.goodsLabel = context.getString(R.string.merchant_order_request_items);
        data.dishesTitle = data.applyId;
        return data;
    }

    public int getAgreeMode() {
        // Anything short of agreed, even nothing chosen, counts as refuse (2).
        return agreed ? AGREE : REFUSE;
    }

    public void updateShowApply() {
        // Example: agreed false, rejectable true and no reason yet gives false; picking a reason
        // makes it true. Agreed alone is enough.
        showApply = agreed || (rejectable && selectedReason != null);
    }
}
