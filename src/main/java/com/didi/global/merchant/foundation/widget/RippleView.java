/*
 * Animates ripples spreading from the view's center. start sets running, and a self-reposting
 * ticker then adds a Circle at most once every speed milliseconds. Each Circle grows from
 * initialRadius toward maxRadius over duration milliseconds while fading. onDraw drops expired
 * circles and keeps scheduling redraws until none remain, and the ticker, onDraw and each Circle
 * share the list, radii, duration and interpolator.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RippleView extends View {
    private long duration = 5000L;
    private int speed = 800;
    private float maxRadius;
    private float initialRadius;
    private Paint paint;
    private List<Circle> circles = new ArrayList<>();
    private boolean running;
    private long lastCircleTime;

    /**
     * Reposts itself while running; after stop, the next pending tick sees running false and ends
     * the chain.
     */
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            addCircle();
            postDelayed(ticker, speed);
        }
    };

    private Interpolator interpolator = new LinearInterpolator();

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each size change resets the limit to the larger side, replacing any value given to
        // setMaxRadius earlier.
        maxRadius = Math.max(w, h);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        if (!running) {
            running = true;
            ticker.run();
        }
    }

    public void stop() {
        running = false;
        // With the list empty, onDraw stops requesting redraws.
        circles.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Iterator<Circle> it = circles.iterator();

        while (it.hasNext()) {
            Circle ball = it.next();
            float radius = ball.getCurrentRadius();
            // A circle is drawn only within duration ms of its creation; after that it is removed
            // through the iterator, which allows removal during the loop.
            if (System.currentTimeMillis() - ball.mCreateTime < duration) {
                paint.setAlpha(ball.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                it.remove();
            }
        }

        if (circles.size() > 0) {
            // Redraws about every 10 ms while any circle is alive, which drives the animation.
            postInvalidateDelayed(10);
        }
    }

    /**
     * 设置开始的半径
     */
    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    /**
     * 设置水波移动到终点的时间
     */
    public void setDuration(long millisecond) {
        this.duration = millisecond;
    }

    /**
     * 设置水波纹最大的半径
     */
    public void setMaxRadius(float radius) {
        this.maxRadius = radius;
    }

    /**
     * 设置每次添加波纹的间隔
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    private void addCircle() {
        long now = System.currentTimeMillis();
        // Keeps additions at least speed ms apart even if addCircle is called sooner.
        if (now - lastCircleTime < speed) {
            return;
        }

        Circle circle = new Circle();
        circles.add(circle);

        invalidate();
        lastCircleTime = now;
    }

    /**
     * 设置水波纹移动的速率
     */
    public void setInterpolator(Interpolator interpolator) {

        this.interpolator = interpolator;

        // Null falls back to a linear interpolator, so Circle always has one to call.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    private class Circle {
        private long mCreateTime;


        Circle() {
            this.mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {

            // 获取当前弧度在总弧度的比例

            float percent = (getCurrentRadius() - initialRadius) / (maxRadius - initialRadius);

            // Alpha peaks near a tenth of full: with the linear interpolator a fraction of 0 gives
            // (255 - 0) * 0.1 = 25, and 0.5 gives 12.
            return (int) ((255 - 255 * interpolator.getInterpolation(percent)) * 0.1);

        }

        float getCurrentRadius() {

            long now = System.currentTimeMillis();
            // 求出绘制时间的百分比

            float percent = ((now - mCreateTime) * 1.0f) / duration;

            // Example: duration 5000, 2500 ms elapsed, initialRadius 0 and maxRadius 400 with the
            // linear interpolator give percent 0.5 and radius 200.
            return initialRadius + (maxRadius - initialRadius) * interpolator.getInterpolation(percent);


        }

    }
}
