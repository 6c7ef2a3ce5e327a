/*
 * Lets the user edit one serve-meal time value. show() stores the starting time in the page
 * arguments, attaches a confirm callback and pushes the page. onCreate then prefills the field,
 * focuses it and raises the keyboard. A text watcher keeps the confirm button enabled only while
 * the field holds text, the delete view empties the field, and confirm passes the raw text to the
 * callback. Back and closePage both hide the keyboard before the page goes away.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.garmetro.didi.global.merchant.R;

public class ServeMealEditPageApp extends BasePage {

    @BindView(R.id.merchant_et_time)
    EditText mEtTime;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;
    @BindView(R.id.merchant_custom_delete)
    View mViewDelete;
    @BindView(R.id.merchant_btn_confirm)
    View mViewConfirm;

    private IOnConfirmCallback mConfirmCallback;

    /**
     * Arguments and callback are set before the push, so onCreate can read the time once the page
     * is created. The returned instance lets the caller close the page later through closePage().
     */
    public static ServeMealEditPageApp show(@NonNull NovaPage page, int time, @NonNull IOnConfirmCallback callback) {
        ServeMealEditPageApp app = new ServeMealEditPageApp();
        Bundle bundle = new Bundle();
        bundle.putInt("page.key.time", time);
        app.setArgs(bundle);
        app.setCallback(callback);
        page.getNavigator().push(app);
        return app;
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        mTvTitle.setText(R.string.merchant_operation_serve_meal_edit_time);
        Bundle bundle = getArgs();
        // -1 is the fallback when there are no arguments or no key. Only values above zero are
        // written into the field, so 0 or -1 leave it empty, while 15 shows "15".
        int time = -1;
        if (bundle != null) {
            time = bundle.getInt("page.key.time", -1);
        }
        if (time > 0) {
            mEtTime.setText(String.valueOf(time));
        }

        // Posting defers focusing and raising the keyboard until the view's message queue runs it,
        // after onCreate has returned.
        mEtTime.post(this::focusAndShowKeyboard);
        // The watcher is added after the prefill, so the prefill does not pass through it.
        mEtTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tapping delete calls setText(null), so the length here becomes 0 and confirm is
                // disabled until the user types again.
                mViewConfirm.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 聚焦，并弹起软键盘
     * 让光标始终在输入文本最后面
     */
    private void focusAndShowKeyboard() {
        // For the text "15" the cursor lands at index 2, after the last digit.
        mEtTime.setSelection(mEtTime.getText().length());
        KeyboardUtils.showKeyboard(mEtTime);
    }

    @Override
    public boolean onHandleBack() {
        // Hides the keyboard while the field still exists, before the base class handles the back
        // press.
        KeyboardUtils.hideKeyboard(mEtTime);
        return super.onHandleBack();
    }

    public void closePage() {
        KeyboardUtils.hideKeyboard(mEtTime);
        finish();
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_operation_serve_meal_edit_app, parent, false);
    }

    void setCallback(IOnConfirmCallback callback) {
        mConfirmCallback = callback;
    }

    /**
     * No ids are listed here; the binding class routes clicks from both the delete view and the
     * confirm button to this method, which branches on the view id.
     */
    @OnClick
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merchant_btn_confirm) {
            // The text is passed unparsed, so the callback receives "15" rather than a number. If
            // no callback was set, confirm does nothing.
            String result = mEtTime.getText().toString();
            if (mConfirmCallback != null) {
                mConfirmCallback.onConfirm(result);
            }
        } else if (id == R.id.merchant_custom_delete) {
            mEtTime.setText(null);
        }
    }

    public interface IOnConfirmCallback {

        /**
         * 确定
         *
         * @param result
         */
        void onConfirm(String result);

    }
}
