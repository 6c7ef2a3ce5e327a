/*
 * Wraps an input box with a live character counter and reports each edit to an optional listener.
 * A TextWatcher updates the counter on every change and then passes the trimmed text to the
 * registered CallBack.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmetro.didi.global.merchant.R;

public class OrderAfterSaleInputView extends ConstraintLayout {

    private EditText inputEdit;
    private TextView inputNumView;

    private CallBack callBack;


    public OrderAfterSaleInputView(Context context) {
        this(context,null);
    }

    public OrderAfterSaleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAfterSaleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setInputCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the text without leading or trailing whitespace, or an empty string if the edit text
     * holds none.
     */
    public String getInputStr() {
        if (inputEdit.getText() == null) {
            return "";
        }
        return inputEdit.getText().toString().trim();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_order_after_sale_input, this);
        inputEdit = findViewById(R.id.merchant_et_input);
        inputNumView = findViewById(R.id.merchant_tv_input_num);
        // Shows a count of 0 before any typing, using the same format string as the watcher.
        inputNumView.setText(String.format(getContext().getString(R.string.merchant_after_sale_input_num), 0));
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw length, spaces included, so typing "  ab " shows 5 while the
                // callback receives "ab".
                inputNumView.setText(String.format(getContext().getString(R.string.merchant_after_sale_input_num), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback is optional; with none set, only the counter changes.
                if (callBack != null) {
                    callBack.inputMonitor(getInputStr());
                }
            }
        });
    }

    public interface CallBack {
        void inputMonitor(String str);
    }

}
