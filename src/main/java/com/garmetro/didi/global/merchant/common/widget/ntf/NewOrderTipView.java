package com.garmetro.didi.global.merchant.common.widget.ntf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.sofa.animation.Animator;
import com.didichuxing.sofa.animation.AnimatorBuilder;
import com.didichuxing.sofa.animation.AnimatorListener;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.app.nova.support.util.ScreenUtils;
import com.garmetro.didi.global.merchant.R;

/**
 * Shows the new-order tip for the app layout: it slides in from above and is dismissed with an
 * upward swipe or tapped to open. Touches are split so that a plain tap on the skip text reaches
 * the child's click listener, while an upward drag past three times the system slop is taken over
 * by this view. That drag runs the slide-out animation, which ends by hiding the view and calling
 * onCancel. A tap on the body reports type 0 and the skip text reports type 1, both through
 * onTouch.
 */
public abstract class NewOrderTipView extends FrameLayout implements NtfView {
    /**
     * 300 * 2 = 600, passed as the duration of both the slide-in and the slide-out.
     */
    private static final int ANIMATION_DURATION = 300 * 2;

    private Logger mLogger = Logger.getLogger("NewOrderTipViewApp");

    private float mDownY;
    /**
     * -1 means not yet computed; it is filled in on the first onInterceptTouchEvent.
     */
    private float mTouchSlop = -1;

    private Animator mAppearAnimator;
    private Animator mDisappearAnimator;

    private OnClickListener mOnClickListener;

    public NewOrderTipView(@NonNull Context context) {
        this(context, null);
    }

    public NewOrderTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void show() {
        doAppear();
    }

    @Override
    public void dismiss() {
        // Hides at once and cancels any slide still running, so the tip is not left halfway
        // through a slide.
        setVisibility(GONE);

        if (mAppearAnimator != null && mAppearAnimator.isRunning()) {
            mAppearAnimator.cancel();
        }
        if (mDisappearAnimator != null && mDisappearAnimator.isRunning()) {
            mDisappearAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTouchSlop < 0) {
            // Three times the scaled system slop; for a slop of 8 px the threshold is 24 px.
            mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
        }
        // Intercepts only an upward drag past the slop, so child views such as the skip text still
        // receive their taps; other gestures are handled in onTouchEvent below.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        // Negative delta means the finger moved up; for example, going from y=100 to y=70 gives
        // -30, which is intercepted when the threshold is 24.
        float delta = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && delta < 0 && Math.abs(delta) > mTouchSlop;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getY() - mDownY;
                // The disappear-animator check stops a long swipe from starting the slide-out
                // again on every move event.
                if (delta < 0 && Math.abs(delta) > mTouchSlop && getVisibility() == VISIBLE
                        && (mDisappearAnimator == null || !mDisappearAnimator.isRunning())) {
                    mLogger.info("NewOrderTipViewApp slip");
                    doDisappear();
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up event within the slop counts as a tap; with a 24 px threshold, going from
                // y=100 to y=110 is a tap, while going to y=130 is neither a tap nor a swipe.
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    mLogger.info("NewOrderTipViewApp click");
                    onTouch(NewOrderTipView.this, 0);
                    return false;
                }
                break;
            default:
                break;
        }

        // Consuming DOWN and ordinary MOVE events keeps the later events of the gesture coming to
        // this view.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running slide when the view leaves the window.
        dismiss();
    }

    private void init(Context context) {
        inflate(context, R.layout.merchant_layout_new_order_notification_tip_app, this);
        findViewById(R.id.merchant_tv_new_order_skip).setOnClickListener(v -> onTouch(this, 1));
    }

    private void doAppear() {
        AnimatorListener listener = new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator, View view) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator, View view) {
            }
        };
        // Starts above the screen by the view height plus the status bar: a height of 200 and a
        // status bar of 60 give -260, which slides to 0.
        int y = (getHeight() + ScreenUtils.getStatusBarHeight()) * -1;
        // The reference is kept so dismiss can cancel the slide while it runs.
        mAppearAnimator = AnimatorBuilder.with(this)
                .translationY(y, 0)
                .duration(ANIMATION_DURATION)
                .listener(listener)
                .build();
        mAppearAnimator.start();
    }

    private void doDisappear() {
        AnimatorListener listener = new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator, View view) {
                setVisibility(GONE);
                // onCancel runs only when the slide-out ends, after the view is already hidden.
                NewOrderTipView.this.onCancel(NewOrderTipView.this);
            }

            @Override
            public void onAnimationStart(Animator animator, View view) {
                setVisibility(VISIBLE);
            }
        };
        int y = (getHeight() + ScreenUtils.getStatusBarHeight()) * -1;
        // Slides back out by the same offset as the slide-in.
        mDisappearAnimator = AnimatorBuilder.with(this)
                .translationY(0, y)
                .duration(ANIMATION_DURATION)
                .listener(listener)
                .build();
        mDisappearAnimator.start();
    }
}
