/*
 * Paints a vertical, centered LinearLayout with a solid background color and then fills a second
 * color over all of it except a triangle cut from the top-left corner. The size captured in
 * onSizeChanged drives the shape drawn in onDraw, so the cut follows the view's width and height.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

public class HistoryTabBgLayout extends LinearLayout {
    /**
     * Cached from onSizeChanged; both stay 0 until the first layout pass, and a draw before then
     * fills an empty shape.
     */
    private int height;
    private int width;
    private Paint paint;
    private Path path;

    public HistoryTabBgLayout(Context context) {
        this(context, null);
    }

    public HistoryTabBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryTabBgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it must be cleared first or each frame would add
        // another outline to the old one.
        path.reset();
        // 斜角
        path.moveTo(0, getResources().getDimension(R.dimen.merchant_40px));
        // Trace: starting at (0, d), where d is the dimension above, down to (0, h), across to (w,
        // h) and up to (w, 0); closing back to (0, d) makes the diagonal edge, so the triangle
        // (0,0), (w,0), (0,d) stays unfilled and the plain background shows there.
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(ViewUtils.getColor(getContext(), R.color.merchant_color_333740));
        setGravity(Gravity.CENTER);

        // ViewGroups skip onDraw by default; without this the overlay path would never be painted.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ViewUtils.getColor(getContext(), R.color.merchant_color_15A_000000));
        path = new Path();
    }
}
