package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;

import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * The chat icon of an order's customer, with a red dot while the chat with that peer has unread
 * messages (its session id is in ImMessageHelper's set).
 */
public class ImBubbleView extends FrameLayout {

    private final IconTextView icon;
    private final View badge;
    private long sessionId;
    private Disposable disposable;

    public ImBubbleView(@NonNull Context context) {
        super(context);
        icon = new IconTextView(context);
        icon.setText(R.string.merchant_common_icon_chat);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badge = new View(context);
        badge.setBackgroundResource(R.drawable.merchant_bg_shop_circle_red);
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(badge, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        badge.setVisibility(GONE);
    }

    public TextView getIcon() {
        return icon;
    }

    public void setPeerUid(String cUid) {
        sessionId = ImMessageHelper.getInstance().generateSessionId(cUid);
        showBadge(ImMessageHelper.getInstance().getSessionIdSet());
    }

    public void clearBadge() {
        badge.setVisibility(GONE);
        ImMessageHelper.getInstance().removeSessionId(sessionId);
    }

    private void showBadge(Set<Long> unreadSessions) {
        badge.setVisibility(unreadSessions != null && unreadSessions.contains(sessionId) ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposable = ImMessageHelper.getInstance().subscribeSessionIdSet(this::showBadge);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
