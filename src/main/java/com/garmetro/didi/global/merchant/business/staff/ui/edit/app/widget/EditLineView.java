/*
 * A titled single-line text input whose text is mirrored into a BehaviorProcessor, so other code
 * can read the current value or observe its changes. The processor starts as an empty string. The
 * text watcher pushes every edit, and setValueText pushes programmatic text as well.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.edit.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;


public class EditLineView extends FrameLayout {
    public EditText editText;
    public TextView titleView;
    public TextView starView;
    public View dividerView;

    //value可编辑，所以要添加一个value字段
    private BehaviorProcessor<String> valueProcessor = BehaviorProcessor.createDefault("");

    public EditLineView(Context context) {
        super(context);
        initView(context);
    }

    public EditLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.merchant_layout_staff_widget_staff_edit_app, this, true);
        starView = findViewById(R.id.merchant_tv_star_symbol);
        titleView = findViewById(R.id.merchant_tv_title);
        editText = findViewById(R.id.merchant_et_edit);
        // Only afterTextChanged does any work: it publishes the full current text after each
        // change, including changes caused by setText.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                valueProcessor.onNext(s.toString());
            }
        });
        dividerView = findViewById(R.id.merchant_view_divider);
    }

    /**
     * INVISIBLE keeps the star's width, the same as in DoubleLineTextView rows.
     */
    public void setStarVisible(boolean show) {
        starView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * setText already fires afterTextChanged, so subscribers receive this text twice: once from
     * the watcher and once from the onNext below.
     */
    public void setValueText(String text) {
        editText.setText(text);
        valueProcessor.onNext(text);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Disabling blocks editing and grays the text; the stored value is left unchanged.
     */
    public void setEnable(boolean enable) {
        editText.setEnabled(enable);
        ViewUtils.setTextColorRes(editText, enable ? R.color.merchant_color_666666 : R.color.merchant_color_999999);
    }

    //ReactiveX
    public Flowable<String> getObservable() {
        return valueProcessor.hide();
    }

    /**
     * Returns the last published text, which is an empty string before any input.
     */
    public String getValue() {
        return valueProcessor.getValue();
    }
}
