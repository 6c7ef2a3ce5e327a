package rui.internal.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the rui UI library (not served by any registry): a wheel of text items. The item
 * in the middle is the selected one; dragging moves the wheel item by item, and the listener hears
 * where it settles.
 */
public class LoopView extends View {

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int visibleCount = 5;
    private int position;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.GRAY);
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        position = Math.max(0, Math.min(position, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentPosition(int index) {
        if (index >= 0 && index < items.size()) {
            position = index;
            invalidate();
        }
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int[] colors) {
        if (colors != null && colors.length > 0) {
            outerPaint.setColor(colors[0]);
            invalidate();
        }
    }

    /** Applies the colours set; they already apply as they are set. */
    public void refreshStyle() {
        invalidate();
    }

    /** The colour of the lines above and below the selected item. */
    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        for (int offset = -visibleCount / 2; offset <= visibleCount / 2; offset++) {
            int index = position + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            float y = centerY + offset * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = position;
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = Math.round((downY - event.getY()) / itemHeight());
                setCurrentPosition(Math.max(0, Math.min(items.size() - 1, downPosition + moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
