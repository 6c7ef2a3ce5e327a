/*
 * A text field with a clear icon at its right edge, both created in code. Rx bindings tie them
 * together: the icon is visible only while the text is non-empty, each text change goes to the
 * optional listener, and a tap on the icon empties the field. The subscriptions live in one
 * CompositeDisposable. It is cleared on detach and filled again on the next attach, while the
 * public setters act directly on the inner EditText.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garmetro.didi.global.merchant.R;

import io.reactivex.disposables.CompositeDisposable;

public class ClearableEditWidget extends FrameLayout {

    private EditText editText;
    private ImageView clearIcon;
    private CompositeDisposable disposables = new CompositeDisposable();
    private FuncUtils.FuncVoid1<CharSequence> textChangeListener;

    public ClearableEditWidget(Context context) {
        super(context);
        initViews();
    }

    public ClearableEditWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ClearableEditWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setKeyboardType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with this single length filter.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
    }

    public void setMaxLines(int maxLines) {
        // Makes the field multi-line and aligns text to the top, so that extra lines grow
        // downward.
        editText.setSingleLine(false);
        editText.setMaxLines(maxLines);
        editText.setGravity(Gravity.TOP);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextChangeListener(FuncUtils.FuncVoid1<CharSequence> listener) {
        this.textChangeListener = listener;
    }

    private void initViews() {
        // The subscriptions below are made in the constructor, cleared on each detach and made
        // again on the next attach.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The size check prevents a second set of subscriptions on the first attach,
                // because the constructor has already bound once. After a detach the set is empty,
                // so binding runs again.
                if (disposables.size() == 0) {
                    bindUiLogic();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                // clear, unlike dispose, leaves the composite able to accept the new subscriptions
                // added when the view is attached again.
                disposables.clear();
            }
        });

        editText = new EditText(getContext());
        ViewUtils.setTextSizeRes(editText, R.dimen.merchant_font_pad_32_app_40_px);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        // The right margin keeps the text clear of the 40dp clear control placed at the right edge.
        params.rightMargin = DisplayUtils.dpToPx(getContext(), 40f);
        addView(editText, params);

        clearIcon = new ImageView(getContext());
        // A 16dp icon in the middle of a 40dp target.
        clearIcon.setImageResource(R.drawable.merchant_ic_app_search_close);
        clearIcon.setPadding(DisplayUtils.dpToPx(getContext(), 12f), DisplayUtils.dpToPx(getContext(), 12f),
                DisplayUtils.dpToPx(getContext(), 12f), DisplayUtils.dpToPx(getContext(), 12f));
        params = new LayoutParams(DisplayUtils.dpToPx(getContext(), 40f), DisplayUtils.dpToPx(getContext(), 40f));
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(clearIcon, params);

        // bind ui logic
        bindUiLogic();
    }

    private void bindUiLogic() {
        // textChanges emits the current text as soon as it is subscribed. So the icon's visibility
        // is set at once, and on each rebind the listener receives the current text again.
        disposables.add(RxTextView.textChanges(editText).map(text -> !TextUtils.isEmpty(text)).subscribe(RxView.visibility(clearIcon)));
        disposables.add(RxTextView.textChanges(editText).subscribe(text -> dispatchTextChange(text)));

        disposables.add(RxView.clicks(clearIcon).subscribe(o -> clearText(o)));
    }

    private void dispatchTextChange(CharSequence text) throws Exception {
        if (textChangeListener != null) {
            textChangeListener.apply(text);
        }
    }

    private void clearText(Object o) throws Exception {
        // Setting empty text fires textChanges, which hides the icon and reports the empty text to
        // the listener.
        editText.setText("");
    }
}
