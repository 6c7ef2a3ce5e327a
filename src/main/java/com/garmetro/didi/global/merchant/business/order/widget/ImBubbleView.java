/*
 * Draws an icon with an 8dp red dot in its top-end corner and drives the dot from
 * ImMessageHelper's published session id set. setPeerUid replaces the subscription for the new
 * peer. clearBadge hides the dot and removes the peer's id from that set. Detaching from the
 * window ends the subscription.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;

import io.reactivex.disposables.Disposable;

/**
 * IM entry of a contact row: an icon with a red dot while the peer's chat has unread messages
 * (the session id set that ImMessageHelper publishes).
 */
public class ImBubbleView extends FrameLayout {

    private final IconTextView icon;
    private final View badge;
    /**
     * The lambda reads this field on every emission, so it always tests the latest uid.
     */
    private String peerUid;
    private Disposable disposable;

    public ImBubbleView(Context context) {
        super(context);
        icon = new IconTextView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge.setBackground(dot);
        // Converts 8dp to pixels: at density 2.0 the dot is 16 px, and the cast truncates any
        // fraction.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(badge, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // The dot stays hidden until an emitted set contains the peer's session id.
        badge.setVisibility(GONE);
    }

    public TextView getIcon() {
        return icon;
    }

    public void setPeerUid(String uid) {
        peerUid = uid;
        // Disposing the previous subscription keeps at most one subscription alive per view.
        if (disposable != null) {
            disposable.dispose();
        }
        // Each emission rebuilds the peer's session id and shows the dot only if the set contains
        // it.
        disposable = ImMessageHelper.getInstance().subscribeSessionIdSet(ids ->
                badge.setVisibility(ids.contains(ImMessageHelper.getInstance().generateSessionId(peerUid)) ? VISIBLE : GONE));
    }

    public void clearBadge() {
        badge.setVisibility(GONE);
        if (peerUid != null) {
            // Without a peer uid only the local dot is hidden, and nothing is removed from the
            // helper.
            ImMessageHelper.getInstance().removeSessionId(ImMessageHelper.getInstance().generateSessionId(peerUid));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow is not overridden, so a re-attached view gets no updates until
        // setPeerUid is called again.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
