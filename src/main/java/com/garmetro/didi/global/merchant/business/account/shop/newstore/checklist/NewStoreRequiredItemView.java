/*
 * Draws one required-task row: a title, a progress bar whose maximum is the required count, and
 * either current/total numbers or a done mark. setData must set the maximum before the current
 * count, because setCurrent compares against the bar's stored maximum. The row inflates its own
 * layout on construction and starts at a count of zero.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity;

public class NewStoreRequiredItemView extends FrameLayout {

    private Context context;

    private AppCompatImageView iconView;

    private TextView titleView;

    private ProgressBar progressBar;

    private ConstraintLayout numbersContainer;

    private TextView currentView;

    private TextView totalView;

    private AppCompatImageView completeView;

    public NewStoreRequiredItemView(@NonNull Context context) {
        this(context, null);
    }

    public NewStoreRequiredItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewStoreRequiredItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setData(NewShopCheckListEntity.NewShopRequiredTask task) {
        setTitle(task.mText);
        setMax(task.mRequiredNum);
        setCurrent(task.mCurrentNum);
    }

    public void setIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }

    private void initViews() {
        inflate(context, R.layout.merchant_layout_new_store_required_item, this);
        iconView = findViewById(R.id.merchant_iv_new_store_checklist_icon);
        titleView = findViewById(R.id.merchant_iv_new_store_checklist_title);
        progressBar = findViewById(R.id.merchant_iv_new_store_checklist_progress);
        numbersContainer = findViewById(R.id.merchant_iv_new_store_checklist_numbers);
        currentView = findViewById(R.id.merchant_tv_new_store_checklist_current);
        totalView = findViewById(R.id.merchant_tv_new_store_checklist_total);
        completeView = findViewById(R.id.merchant_iv_new_store_checklist_complete);

        // At this point the bar's maximum is whatever the layout or ProgressBar defaults give, so
        // the row starts with numbers shown unless that maximum is zero.
        setCurrent(0);

    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setMax(int max) {
        progressBar.setMax(max);
        totalView.setText(String.valueOf(max));
    }

    /**
     * Example: with required 5 and current 3, the row shows 3 and 5 with the bar at 3. With
     * current 7, it shows the mark instead of the numbers and fills the bar to 5, though the
     * current label still reads 7. A required count of 0 makes any non-negative count complete.
     */
    private void setCurrent(int current) {
        currentView.setText(String.valueOf(current));
        int total = progressBar.getMax();
        if (current >= total) {
            completeView.setVisibility(VISIBLE);
            numbersContainer.setVisibility(GONE);
            // Clamped so the bar is drawn full rather than past its maximum.
            current = total;
        } else {
            completeView.setVisibility(GONE);
            numbersContainer.setVisibility(VISIBLE);
        }
        progressBar.setProgress(current);
    }

}
