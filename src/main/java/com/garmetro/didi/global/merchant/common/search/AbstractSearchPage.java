/*
 * Base search page that stacks a title bar, an initial panel and a result panel, and switches
 * between the two panels by visibility. setupComponents adds the three components and passes the
 * page itself as the title's listener, so the title's search and back actions come back to
 * onSearch and onBackClick. onCreate shows the initial panel when there is no starting key;
 * otherwise it runs the search at once. Subclasses supply the result component, and getSearchHint
 * from the listener interface is not defined here, so it must come from BasePage or a subclass.
 */
package com.garmetro.didi.global.merchant.common.search;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.skeleton.Component;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.component.search.result.AbstractSearchResultComponent;
import com.garmetro.didi.global.merchant.common.search.component.search.init.SearchInitComponent;
import com.garmetro.didi.global.merchant.common.search.component.search.title.SearchAppTitleComponent;

public abstract class AbstractSearchPage extends BasePage implements SearchAppTitleComponent.SearchTitleListener {

    @BindView(R.id.merchant_fl_init)
    FrameLayout mFlInit;
    @BindView(R.id.merchant_fl_result)
    FrameLayout mFlResult;

    /**
     * Set in setupComponents and used by onSearch, so onSearch must not run before setupComponents
     * has.
     */
    private AbstractSearchResultComponent resultComponent;

    @NonNull
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_page_app_search, container, false);
    }

    @Override
    public void setupComponents(View rootView) {
        super.setupComponents(rootView);

        //title
        addComponent(new SearchAppTitleComponent((ViewGroup) findViewById(R.id.merchant_include_title), this));

        //init状态
        Component initComponent = createInitComponent(mFlInit);
        addComponent(initComponent);

        //result状态
        resultComponent = createResultComponent(mFlResult);
        addComponent(resultComponent);
    }

    @Override
    public void onCreate(@NonNull View contentView) {
        // The page's own title bar is hidden before super.onCreate runs, because the search title
        // component draws the title row.
        getTitleBar().setHidden(true);
        super.onCreate(contentView);

        // The title component reads this same key to fill its input box, so a non-empty key both
        // shows results here and appears in the text field.
        String initKey = getInitSearchKey();
        if (StringUtils.isEmpty(initKey)) {
            mFlInit.setVisibility(View.VISIBLE);
            mFlResult.setVisibility(View.GONE);
        } else {
            onSearch(initKey);
        }
    }

    /**
     * 创建初始component，如历史搜索记录、搜索提示等
     */
    public Component createInitComponent(ViewGroup rootLayout) {
        return new SearchInitComponent(rootLayout);
    }

    /**
     * 创建结果component
     */
    public abstract AbstractSearchResultComponent createResultComponent(ViewGroup rootLayout);

    @Override
    public String getInitSearchKey() {
        // Null means there is no preset query, so onCreate shows the initial panel and the title
        // opens the keyboard.
        return null;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSearch(String searchKey) {
        // Keys from the title component arrive trimmed and non-blank, but the key from onCreate is
        // passed exactly as getInitSearchKey returns it.
        mFlResult.setVisibility(View.VISIBLE);
        mFlInit.setVisibility(View.GONE);
        resultComponent.search2(searchKey);
    }

    @Override
    public int getSearchInputType() {
        // Plain text input is the default, and the title component applies this value to its input
        // box.
        return InputType.TYPE_CLASS_TEXT;
    }
}
