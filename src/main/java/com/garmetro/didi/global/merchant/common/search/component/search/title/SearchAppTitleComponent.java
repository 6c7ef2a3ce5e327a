/*
 * Search title bar that wires an input box, a clear icon and a back icon to a SearchTitleListener.
 * onCreate reads the hint, input type and starting key from the listener, then either fills the
 * box with the key or opens the keyboard. An IME search action trims the text and passes it to
 * onSearch when it is non-blank. The clear icon empties the box, and back hides the keyboard
 * before it calls onBackClick. The component acts as its own TextWatcher to toggle the clear icon,
 * and removes itself as watcher in onDestroy.
 */
package com.garmetro.didi.global.merchant.common.search.component.search.title;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class SearchAppTitleComponent extends BaseComponent implements TextWatcher, View.OnClickListener {

    @BindView(R.id.merchant_iv_back)
    IconTextView mIvBack;
    @BindView(R.id.merchant_iv_clear)
    ImageView mIvClear;
    @BindView(R.id.merchant_et_search)
    EditText mEtSearch;

    private SearchTitleListener listener;

    public SearchAppTitleComponent(@NonNull ViewGroup container, SearchTitleListener listener) {
        super(container);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (listener != null) {
            mEtSearch.setHint(listener.getSearchHint());
            mEtSearch.setInputType(listener.getSearchInputType());
        }

        // The watcher is added before the starting key is set below, so setText triggers
        // afterTextChanged and the clear icon shows for a preset key.
        mEtSearch.setOnEditorActionListener(this::handleEditorAction);
        mEtSearch.addTextChangedListener(this);
        mIvClear.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // Without a listener there is no initial key.
        final String initKey = listener != null ? listener.getInitSearchKey() : null;
        if (StringUtils.isEmpty(initKey)) {
            // Posted so the focus and keyboard request run after the current UI work has finished.
            mEtSearch.post(this::showKeyboard);
        } else {
            mEtSearch.setText(initKey);
            // Places the cursor at the end of the preset text.
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
    }

    /**
     * Only the search action is consumed; returning false for any other action lets the input box
     * apply its default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(mEtSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void showKeyboard() {
        mEtSearch.requestFocus();
        KeyboardUtils.showKeyboard(mEtSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboardAndClearFocus();
        mEtSearch.removeTextChangedListener(this);
    }

    private void hideKeyboardAndClearFocus() {
        mEtSearch.clearFocus();
        KeyboardUtils.hideKeyboard(mEtSearch);
    }

    private void performSearch(String key) {
        // For example, "  cafe " becomes "cafe" and is sent, while "   " or an empty box sends
        // nothing; the keyboard is hidden in both cases.
        if (key != null && !StringUtils.isEmpty(key.trim())) {
            String search = key.trim();
            if (listener != null) {
                listener.onSearch(search);
            }
        }
        hideKeyboardAndClearFocus();
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // No layout is inflated here; the component reuses its container.
        return mContainer;
    }

    /*
     * 文本搜索
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE, not GONE, so the icon keeps its space in the layout while hidden.
        if (s.length() > 0) {
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            // Without a listener a back click does nothing, and the keyboard is not hidden either.
            if (listener != null) {
                hideKeyboardAndClearFocus();
                listener.onBackClick();
            }
        } else if (v == mIvClear) {
            // Emptying the text runs afterTextChanged, which hides the clear icon again.
            mEtSearch.setText("");
        }
    }

    /**
     * Callbacks the host supplies: the starting key, hint and input type, which onCreate reads
     * once, plus the back and search actions.
     */
    public interface SearchTitleListener {
        String getInitSearchKey();

        String getSearchHint();

        int getSearchInputType();

        void onBackClick();

        void onSearch(String searchKey);
    }
}
