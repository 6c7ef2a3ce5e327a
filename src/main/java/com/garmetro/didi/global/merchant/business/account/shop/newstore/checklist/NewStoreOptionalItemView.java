/*
 * Draws one optional-task row with an icon set by the caller, a title and message from the task,
 * and a done mark that shows only when the task status is 1. The row inflates its own layout into
 * itself on construction and starts with the mark hidden.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity;

public class NewStoreOptionalItemView extends FrameLayout {

    private Context context;

    private AppCompatImageView iconView;

    private TextView titleView;

    private TextView msgView;

    private AppCompatImageView completeView;

    public NewStoreOptionalItemView(@NonNull Context context) {
        this(context, null);
    }

    public NewStoreOptionalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so every instance inflates its layout and starts
     * incomplete.
     */
    public NewStoreOptionalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setData(NewShopCheckListEntity.NewShopOptionalTask task) {
        setTitle(task.mText1);
        setMsg(task.mText2);
        // Any status other than 1, including 0 or a negative value, hides the mark.
        setCompleteState(task.mStatus == 1); // 用status来控制状态
    }

    public void setIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }


    private void initViews() {
        // Inflating into this frame makes the lookups below search the new children.
        inflate(context, R.layout.merchant_layout_new_store_optional_item, this);
        iconView = findViewById(R.id.merchant_iv_new_store_optional_active_icon);
        titleView = findViewById(R.id.merchant_tv_new_store_optional_active_title);
        msgView = findViewById(R.id.merchant_tv_new_store_optional_active_msg);
        completeView = findViewById(R.id.merchant_iv_new_store_optional_active_complete);

        // The mark stays hidden until setData runs, so a row does not show as done before data
        // arrives.
        setCompleteState(false);

    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setMsg(String msg) {
        msgView.setText(msg);
    }

    private void setCompleteState(boolean isComplete) {
        completeView.setVisibility(isComplete ? VISIBLE : GONE);
    }

}
