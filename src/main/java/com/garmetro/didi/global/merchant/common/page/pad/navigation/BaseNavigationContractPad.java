package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;

import java.util.List;

/**
 * Contract between the pad navigation view (left list plus right content) and its presenter.
 * Package-private members are only called inside this package.
 */
public interface BaseNavigationContractPad {
    /**
     * pad右侧导航基类，左侧列表和右侧内容区域的UI父类
     */
    abstract class View extends ListPage<NavigationModelPad, Presenter> {
        /**
         * @return Toolbar title
         */
        public abstract String getTitle();

        /**
         * the close button click listener
         */
        public abstract void onCloseClick();

        /**
         * remove the navigation item in the listview
         *
         * @param item which will be removed
         */
        public abstract void removeItem(NavigationModelPad item);

        abstract void setData(List<NavigationModelPad> items);

        abstract void handleBack();

        abstract void handleResume();

        abstract void hostPageResult(Bundle result);

        /**
         * Pushes a page onto the selected item's own stack. The left selection does not change.
         */
        abstract void openSubPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle);

        /**
         * Switches the left selection to the item whose clazz matches, rather than pushing a page.
         */
        abstract void openNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle);

        /**
         * @param oldItem     the item that will be hidden(maybe not exists)
         * @param newItem     the item that will be shown
         * @param needAnimate if true,the newpage will use animate show to user
         */
        abstract void changeSubPage(NavigationModelPad oldItem, @NonNull NavigationModelPad newItem, boolean needAnimate);
    }

    /**
     * pad 右侧内容基类页面
     */
    abstract class Presenter extends DialogPage2<View> {
        /**
         * Must return at least one item. NavigationPresenterPad throws on a null or empty list.
         */
        public abstract List<NavigationModelPad> loadData();

        abstract void handleNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle);

        /**
         * The selected item. Its pathName is the key for the stack that back, resume and results
         * are sent to.
         */
        abstract NavigationModelPad getCurrentItem();

        abstract void handleItemClick(NavigationModelPad item);
    }
}
