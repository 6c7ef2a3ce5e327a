/*
 * Provides an abstract search bar: it inflates its layout into the given container, turns the
 * keyboard's search action into a trimmed key for the listener, and finishes the page when the
 * close view is tapped. The view fields are filled by SearchTitleComponent_ViewBinding. onCreate,
 * search and clearFocusAndHideKeyboard all dereference mEtSearch, so binding must be done before
 * onCreate runs.
 */
package com.garmetro.didi.global.merchant.common.component.search.title;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;

/**
 * Search bar for a page: it hides the keyboard on create, after a search and on destroy. Closing
 * it closes its page.
 */
public abstract class SearchTitleComponent extends BaseComponent {

    @BindView(R.id.merchant_et_search_key)
    public EditText mEtSearch;
    @BindView(R.id.merchant_custom_close)
    public View mViewClose;

    /**
     * May be null; search then still hides the keyboard but reports nothing.
     */
    private SearchTitleListener listener;

    public SearchTitleComponent(@NonNull ViewGroup container, SearchTitleListener listener) {
        super(container);
        this.listener = listener;
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns container
        // itself, not the layout's root view.
        return inflater.inflate(R.layout.merchant_component_search_title, container, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate() {
        super.onCreate();
        clearFocusAndHideKeyboard();
        mEtSearch.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Consumes only the search action; any other action returns false, so the field handles it as
     * usual.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mEtSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void search(String key) {

        // A blank key such as "   " never reaches the listener.
        if (key == null || StringUtils.isEmpty(key.trim())) {
            // 隐藏键盘
            clearFocusAndHideKeyboard();
            return;
        }
        // The listener gets the trimmed text, so " abc " arrives as "abc".
        key = key.trim();

        // 回调接口
        if (listener != null) {
            listener.onSearch(key);
        }
        // 隐藏键盘
        clearFocusAndHideKeyboard();
    }

    @OnClick
    void onClick(View v) {
        // The id check means no other view can finish the page through this handler.
        if (v.getId() == R.id.merchant_custom_close) {
            clearFocusAndHideKeyboard();
            getScopeContext().getNavigator().finish();
        }
    }

    private void clearFocusAndHideKeyboard() {
        // Requesting focus on the component's view first moves focus off the field before
        // clearFocus runs.
        getView().requestFocus();
        mEtSearch.clearFocus();
        KeyboardUtils.hideKeyboard(mEtSearch);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearFocusAndHideKeyboard();
    }


    public interface SearchTitleListener {
        void onSearch(String key);
    }

}
