/*
 * Custom view that draws a circular progress ring around up to three centered texts: a bold
 * display text, a hint above it and a unit below it. The constructor reads the styled attributes,
 * builds the paints from them and derives progressRatio through setValue. onMeasure defaults to a
 * 150dp square, onSizeChanged turns the final size into the radius, ring bounds and text
 * baselines, and onDraw paints from those cached values. The chainable setters change fields and
 * paints directly; geometry is recomputed only on the next size change, and the ring fill only on
 * the next setValue.
 */
package com.didi.global.merchant.foundation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.global.merchant.R;

public class MerchantCircleProgress extends View {

    /**
     * Fallbacks used when an attribute is absent. DEFAULT_SIZE is converted from dp in init, the
     * text sizes and arc width go straight to getDimension as fallbacks, and the angles are in
     * degrees.
     */
    private static class Constant {

        static final boolean ANTI_ALIAS = true;

        static final int DEFAULT_ANIM_TIME_MILLISECONDS = 1000;

        static final int DEFAULT_START_ANGLE = 270;

        static final int DEFAULT_SWEEP_ANGLE = 360;

        static final int DEFAULT_VALUE = 0;

        static final int DEFAULT_MAX_VALUE = 100;

        static final int DEFAULT_VALUE_SIZE = 18;

        static final int DEFAULT_HINT_SIZE = 12;

        static final int DEFAULT_UNIT_SIZE = 12;

        static final int DEFAULT_ARC_WIDTH = 15;

        static final int DEFAULT_SIZE = 150;
    }

    private Context context;

    private ValueAnimator animator;

    private Paint bgPaint;

    private Paint progressPaint;

    private boolean antiAlias;

    /**
     * Null unless the hintText attribute or setHint supplies it; drawHintText skips a null hint.
     */
    private String hintText;

    /**
     * The y value of hint text origin position.
     * */
    private float hintY;

    private int hintColor;

    /**
     * Vertical offset of the hint and unit text from the center, as a fraction of the radius.
     * */
    private float textOffsetPercent;

    private String unitText;

    private float unitY;

    private int unitColor;

    /**
     * Set only through setDisplayText. The numeric value is never drawn as text, so callers format
     * it and pass it here; while it is null the center stays empty.
     */
    private String displayText;

    /**
     * Holds at most maxValue after setValue. Values below zero are stored as given.
     */
    private float value;

    private float valueY;

    private int valueColor;

    private float maxValue;

    /**
     * Canvas rotation in degrees applied before the ring is drawn; the filled arc always ends at
     * this angle.
     */
    private float startAngle;

    /**
     * Degrees the progress can span at a ratio of 1. The background arc does not use it: it always
     * fills the rest of the full circle.
     */
    private float sweepAngle;

    private int progressColor;

    /**
     * Stroke width of the foreground progress.
     * */
    private float progressWidth;

    /**
     * Ratio of the current value to the max value.
     * */
    private float progressRatio;

    private int bgProgressColor;

    /**
     * Distance in pixels from the center to the inner edge of the ring stroke. It is computed in
     * onSizeChanged with integer division, so it is a whole number.
     */
    private float radius;

    /**
     * View center in pixels. It is the rotation pivot for the ring and the x position of every
     * centered text.
     */
    private Point center;

    private long animTime;

    /**
     * Bounds of the ring.
     * */
    private RectF arcBounds;

    /**
     * Preferred edge length in pixels, used when the measure spec is not EXACTLY. It starts at
     * 150dp, and setSize changes it only for the next measure.
     */
    private int size;

    /**
     * Stroke width of the background progress.
     */
    private float bgProgressWidth;

    private TextPaint hintPaint;

    private TextPaint unitPaint;

    private TextPaint valuePaint;

    private float unitSize;

    private float valueSize;

    private float hintSize;

    public MerchantCircleProgress(Context context) {
        super(context);
        init(context, null);
    }

    public MerchantCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MerchantCircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters: the attributes must be read before the paints are built from them, and
     * setValue needs maxValue already read so it can clamp the value and derive progressRatio.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        size = DisplayUtils.dpToPx(this.context, Constant.DEFAULT_SIZE);
        animator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();
        readAttributes(attrs);
        initPaints();
        setValue(value);
    }

    /**
     * Copies each styled attribute into a field, falling back to Constant or to color resources,
     * and recycles the TypedArray at the end. With the one-argument constructor attrs is null, so
     * only theme values or the fallbacks apply.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray styleAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.Merchant_CircleProgressBar);
        antiAlias = styleAttributes
                .getBoolean(
                        R.styleable.Merchant_CircleProgressBar_antiAlias,
                        Constant.ANTI_ALIAS);

        hintText = styleAttributes.getString(R.styleable.Merchant_CircleProgressBar_hintText);

        hintColor = styleAttributes.getColor(R.styleable.Merchant_CircleProgressBar_hintColor,
                context.getResources()
                        .getColor(R.color.merchant_color_circle_progress_text));

        hintSize = styleAttributes
                .getDimension(R.styleable.Merchant_CircleProgressBar_hintSize, Constant.DEFAULT_HINT_SIZE);

        value = styleAttributes
                .getFloat(R.styleable.Merchant_CircleProgressBar_value, Constant.DEFAULT_VALUE);

        maxValue = styleAttributes
                .getFloat(R.styleable.Merchant_CircleProgressBar_maxValue, Constant.DEFAULT_MAX_VALUE);

        valueColor = styleAttributes.getColor(R.styleable.Merchant_CircleProgressBar_valueColor,
                context.getResources().getColor(R.color.merchant_color_circle_progress_text));

        valueSize = styleAttributes.getDimension(
                R.styleable.Merchant_CircleProgressBar_valueSize,
                Constant.DEFAULT_VALUE_SIZE);

        unitText = styleAttributes.getString(R.styleable.Merchant_CircleProgressBar_unitText);

        unitColor = styleAttributes.getColor(R.styleable.Merchant_CircleProgressBar_unitColor,
                context.getResources()
                        .getColor(R.color.merchant_color_circle_progress_text));

        unitSize = styleAttributes
                .getDimension(R.styleable.Merchant_CircleProgressBar_unitSize,
                        Constant.DEFAULT_UNIT_SIZE);

        startAngle = styleAttributes.getFloat(R.styleable.Merchant_CircleProgressBar_startAngle,
                (float) Constant.DEFAULT_START_ANGLE);

        sweepAngle = styleAttributes.getFloat(R.styleable.Merchant_CircleProgressBar_sweepAngle,
                (float) Constant.DEFAULT_SWEEP_ANGLE);

        progressColor = styleAttributes.getColor(R.styleable.Merchant_CircleProgressBar_progressColor,
                context.getResources()
                        .getColor(R.color.merchant_color_circle_progress));

        progressWidth = styleAttributes
                .getDimension(R.styleable.Merchant_CircleProgressBar_progressWidth, Constant.DEFAULT_ARC_WIDTH);
        // No attribute of its own: the background width starts equal to the progress width, and
        // only setBgProgressWidth can change it later.
        bgProgressWidth = progressWidth;

        bgProgressColor = styleAttributes.getColor(R.styleable.Merchant_CircleProgressBar_bgProgressColor,
                context.getResources()
                        .getColor(R.color.merchant_color_circle_progress_bg));
        // The default of 0.33 puts the hint and unit about a third of the radius away from the
        // center.
        textOffsetPercent = styleAttributes
                .getFloat(R.styleable.Merchant_CircleProgressBar_textOffsetPercentInRadius, 0.33f);

        animTime = styleAttributes
                .getInt(R.styleable.Merchant_CircleProgressBar_animTime,
                        Constant.DEFAULT_ANIM_TIME_MILLISECONDS);
        styleAttributes.recycle();
    }

    /**
     * The text paints are center-aligned, so drawing at center.x centers each string horizontally.
     * Both ring paints stroke with round caps, which extend each arc end by half the stroke width.
     */
    private void initPaints() {
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(antiAlias);
        bgPaint.setColor(bgProgressColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgProgressWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = measureDimension(widthMeasureSpec, size);
        final int height = measureDimension(heightMeasureSpec, size);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one axis from its spec. EXACTLY uses the spec size, AT_MOST caps the default at the
     * spec size, and UNSPECIFIED keeps the default. Example: a 300 px default gives 200 under
     * AT_MOST 200, 300 under AT_MOST 400 and 300 when UNSPECIFIED.
     */
    private int measureDimension(final int measureSpec, final int defaultSize) {
        int result = defaultSize;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        // the status of the EXACTLY stands for writing the size specifically.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // the status of the AT_MOST stands for the maximum limit.
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final float p = progressWidth;
        // Takes the smaller padded side, removes the stroke width twice (once per side), then
        // halves the result with integer division. Example: 300x300, no padding and stroke 15 give
        // min(270, 270) / 2 = 135.
        radius = Math.min(w - getPaddingLeft() - getPaddingRight() - (int) p * 2,
                h - getPaddingTop() - getPaddingBottom() - (int) p * 2) / 2;

        center.x = w / 2;
        center.y = h / 2;
        // The arc path runs along the middle of the stroke, so the bounds sit half a stroke
        // outside the radius and the outer stroke edge lands at radius + p. Example: center 150,
        // radius 135 and p 15 give left 7.5, with the stroke reaching 0.
        arcBounds.left = center.x - radius - p / 2;
        arcBounds.top = center.y - radius - p / 2;
        arcBounds.right = center.x + radius + p / 2;
        arcBounds.bottom = center.y + radius + p / 2;

        // The value baseline is a fixed 3 px below center and ignores font metrics and
        // textOffsetPercent, so the value text sits mostly above the center line.
        valueY = center.y + 3;
        // Hint above and unit below the center, offset by a fraction of the radius.
        hintY = center.y - radius * textOffsetPercent + measureTextHeight(hintPaint);
        // Example: center.y 150, radius 135 and offset 0.33 give 150 + 44.55 plus the unit text
        // height, while the hint gets 150 - 44.55 plus its own height.
        unitY = center.y + radius * textOffsetPercent + measureTextHeight(unitPaint);
    }

    /**
     * FontMetrics.ascent is negative, so this returns the ascent height minus the descent depth.
     * Example: ascent -12 and descent 3 give 9. Adding the result to a baseline moves the text
     * down by that amount.
     */
    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The texts are painted before the ring, so the ring stroke covers any text that reaches
        // it.
        drawTexts(canvas);
        drawProgress(canvas);
    }

    private void drawTexts(Canvas canvas) {

        drawDisplayText(canvas);

        drawHintText(canvas);

        drawUnitText(canvas);
    }

    private void drawDisplayText(Canvas canvas) {
        String text = displayText;
        float textHeight = valueY;
        // Like hint and unit, displayText is skipped until setDisplayText gives it a value.
        if (text != null) {
            canvas.drawText(text, center.x, textHeight, valuePaint);
        }
    }

    private void drawHintText(Canvas canvas) {
        if (hintText != null) {
            String hint = hintText.toString();
            float textHeight = hintY;
            canvas.drawText(hint, center.x, textHeight, hintPaint);
        }
    }

    private void drawUnitText(Canvas canvas) {
        if (unitText != null) {
            String unit = unitText.toString();
            float textHeight = unitY;
            canvas.drawText(unit, center.x, textHeight, unitPaint);
        }

    }

    /**
     * Rotates the canvas by startAngle around the center so that local angle 0 is the start angle.
     * It then draws the background over local 0 to 360 - progressSweep and the progress over the
     * last progressSweep degrees, so the fill ends at startAngle and grows counterclockwise as the
     * ratio rises. Example: sweep 360 and ratio 0.25 give background 0-270 and progress 270-360,
     * which with start 270 is the quarter from 9 to 12 o'clock. The save/restore pair keeps the
     * rotation out of later drawing.
     */
    private void drawProgress(final Canvas canvas) {
        canvas.save();
        float angle = sweepAngle;
        final float progressSweep = angle * progressRatio;
        canvas.rotate(startAngle, center.x, center.y);

        canvas.drawArc(arcBounds, 0, 360 - progressSweep, false, bgPaint);
        canvas.drawArc(arcBounds, (360 - progressSweep), progressSweep, false,
                progressPaint);
        canvas.restore();
    }

    public CharSequence getHint() {
        return hintText;
    }

    /**
     * Only stores the hint; it appears at the next draw of the view.
     */
    public void setHint(String hint) {
        this.hintText = hint;
    }


    public CharSequence getUnit() {
        return unitText;
    }


    public MerchantCircleProgress setUnitText(String unit) {
        this.unitText = unit;
        return this;
    }

    public float getValue() {
        return value;
    }


    /**
     * Drawn in the ring center with valuePaint and independent of value, so callers update both.
     * Null hides the text, and a change appears at the next draw.
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Clamps only the upper bound, then derives progressRatio and requests a redraw. Example: with
     * max 100, a value of 130 stores 100 with ratio 1.0, and a value of 40 gives 0.4. Values below
     * zero are not clamped, and a maxValue of 0 makes the ratio non-finite.
     */
    public MerchantCircleProgress setValue(float value) {
        this.value = value > maxValue ? maxValue : value;
        this.progressRatio = this.value / maxValue;
        invalidate();
        return this;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Only stores the max. The clamp and progressRatio come from setValue, so call it afterwards
     * for the ring to reflect the new max.
     */
    public MerchantCircleProgress setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * get animation time
     *
     * @return animation time
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * This and the other style setters update the field and its paint together, because drawing
     * reads the paint and not the field.
     */
    public MerchantCircleProgress setUnitSize(float unitSize) {
        this.unitSize = unitSize;
        unitPaint.setTextSize(unitSize);
        return this;
    }

    public MerchantCircleProgress setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        unitPaint.setColor(unitColor);
        return this;
    }

    public MerchantCircleProgress setValueSize(float valueSize) {
        this.valueSize = valueSize;
        valuePaint.setTextSize(valueSize);
        return this;
    }

    public MerchantCircleProgress setValueColor(int valueColor) {
        this.valueColor = valueColor;
        valuePaint.setColor(valueColor);
        return this;
    }

    /**
     * Read only by onMeasure, as pixels, so it applies once the view is measured again.
     */
    public MerchantCircleProgress setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * Changes only the stroke: radius and arcBounds keep the old width until onSizeChanged runs
     * again.
     */
    public MerchantCircleProgress setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        progressPaint.setStrokeWidth(progressWidth);

        return this;
    }

    /**
     * Changes only the background stroke; arcBounds are always sized from progressWidth.
     */
    public MerchantCircleProgress setBgProgressWidth(float bgProgressWidth) {
        this.bgProgressWidth = bgProgressWidth;
        bgPaint.setStrokeWidth(bgProgressWidth);
        return this;
    }


    public MerchantCircleProgress setBgProgressColor(int bgProgressColor) {
        this.bgProgressColor = bgProgressColor;
        bgPaint.setColor(bgProgressColor);
        return this;
    }

    public MerchantCircleProgress setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        return this;
    }

    /**
     * Read only when onSizeChanged computes hintY and unitY, so it takes effect after the next
     * size change.
     */
    public MerchantCircleProgress setTextOffsetPercent(float textOffsetPercent) {
        this.textOffsetPercent = textOffsetPercent;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
