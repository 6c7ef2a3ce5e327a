/*
 * Serves the shop selection route with a tablet page or a phone page, supplied by the two factory
 * methods. The pad page holds a search title, a shop list and a search result panel in one layout.
 * Searching hides the list and shows the result panel, and the result component's back callback
 * reverses that, so one of the two panels is visible at a time. The phone page is built from a
 * contract view and presenter and opens search as a separate route.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.ui.component.ShopSearchTitleComponent;
import com.garmetro.didi.global.merchant.business.account.shop.ui.component.ShopSelectComponent;
import com.garmetro.didi.global.merchant.business.account.shop.ui.component.ShopSelectPresenter;
import com.garmetro.didi.global.merchant.business.account.shop.ui.component.ShopSelectResultComponent;
import com.garmetro.didi.global.merchant.business.account.shop.ui.component.ShopSelectView;
import com.garmetro.didi.global.merchant.common.component.search.title.SearchTitleComponent;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

@RouterInterceptor
public class ShopSelectDispatcher extends BiClientPageDispatcher {

    /**
     * The route "/shopSelection" is registered in the constructor, so it resolves to this
     * dispatcher only after an instance has been created.
     */
    public ShopSelectDispatcher() {
        //门店选择页
        Router.register("/shopSelection", this);
    }

    @Override
    public Page createTabletPage() {
        return new ShopSelectDispatcher.ShopSelectionPadPage();
    }

    @Override
    public Page createPhonePage() {
        return new ShopSelectDispatcher.ShopSelectionAppPage();
    }


    /**
     * Pad端门店选择页实现
     */
    public static class ShopSelectionPadPage extends BasePage
            implements ShopSelectResultComponent.OnBackListener, SearchTitleComponent.SearchTitleListener {

        /**
         * Filled by the generated view binding, which writes these fields directly, so they must
         * stay non-private.
         */
        @BindView(R.id.merchant_fl_title)
        public FrameLayout mFlTitle;
        @BindView(R.id.merchant_fl_search_result)
        public FrameLayout mFlSearchResult;
        @BindView(R.id.merchant_fl_list)
        public FrameLayout mFlList;

        /**
         * Kept so onSearch can forward the query to the result component that was added in
         * setupComponents.
         */
        private ShopSelectResultComponent mResultComponent;

        /**
         * When needRequest is false in the page arguments, back sends the whole task to the
         * background and reports the event handled instead of leaving the page. The cast requires
         * the base context to be an Activity.
         */
        @Override
        public boolean onHandleBack() {
            boolean needRequest = getArgs().getBoolean("needRequest");
            if (!needRequest) {
                ((Activity) getBaseContext()).moveTaskToBack(true);
                return true;
            } else {
                return super.onHandleBack();
            }

        }

        @Override
        public void onCreate(@NonNull View rootView) {
            // Starts with the shop list shown and the search result panel hidden.
            super.onCreate(rootView);
            showSearchData(false);
        }


        @Override
        public void setupComponents(View rootView) {
            super.setupComponents(rootView);
            // The title component gets this page as its search listener, and the result component
            // gets it as its back listener; these wire up onSearch and onBack below.
            addComponent(new ShopSearchTitleComponent(mFlTitle, this));
            addComponent(new ShopSelectComponent(mFlList));
            mResultComponent = new ShopSelectResultComponent(mFlSearchResult, this);
            addComponent(mResultComponent);
        }


        /**
         * Called by the title component with the typed key; it switches to the result panel and
         * passes the key on.
         */
        @Override
        public void onSearch(String searchKey) {
            showSearchData(true);
            mResultComponent.search2(searchKey);
        }

        /**
         * Called by the result component; it returns to the list view.
         */
        @Override
        public void onBack() {
            showSearchData(false);
        }


        /**
         * true shows results and hides the list; false does the reverse.
         */
        private void showSearchData(boolean isShow) {
            if (isShow) {
                ViewUtils.setVisible(mFlSearchResult);
                ViewUtils.setGone(mFlList);
            } else {
                ViewUtils.setGone(mFlSearchResult);
                ViewUtils.setVisible(mFlList);
            }
        }

        @NonNull
        @Override
        protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
            // attachToRoot is false, so the inflated layout itself is returned as the page root.
            return layoutInflater.inflate(R.layout.merchant_page_shops, viewGroup, false);
        }
    }

    /**
     * Phone端门店选择页实现
     */
    public static class ShopSelectionAppPage extends BaseMvpPage<ShopsContract.View, ShopsContract.Presenter> {

        @Override
        public void onCreate(@NonNull View rootView) {
            super.onCreate(rootView);
            // On the phone page, search is a magnifier text icon in the title bar that opens the
            // "/shopSearch" route, not an inline panel.
            getTitleBar().setRight(
                    new MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_magnifier))
                            .type(1)
                            .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_333333))
                            .click(view -> Router.build().path("/shopSearch").open())
                            .build());
        }

        @Override
        protected String getTitle() {
            return getString(R.string.merchant_choose_shop);
        }

        /**
         * Supplies the contract's concrete view and presenter to the MVP base page.
         */
        @Override
        protected ShopsContract.View createV(View rootView) {
            return new ShopSelectView();
        }

        @Override
        protected ShopsContract.Presenter createP() {
            return new ShopSelectPresenter();
        }
    }
}
