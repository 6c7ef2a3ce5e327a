/*
 * Pairs a list view and a presenter for search results. The presenter runs search, loadMore and
 * retry. It pushes results back to the view through clearResultData, setAllData and appendData,
 * and errors through the two show methods, one for the whole refresh and one for a load-more.
 */
package com.garmetro.didi.global.merchant.common.component.search.result;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;

import java.util.List;

public interface SearchResultContract {

    abstract class View<T, P extends SearchResultContract.Presenter> extends ListPage<T, P> {

        /**
         * Called before each new search so old rows do not mix with new ones.
         */
        public abstract void clearResultData();

        public abstract void setAllData(List<T> data);

        public abstract void appendData(List<T> data);

        public abstract void showRefreshError(int code, String msg);

        public abstract void showLoadMoreError(int code, String msg);
    }

    abstract class Presenter<T, V extends SearchResultContract.View> extends DialogPage2<V> {

        /**
         * 获取需要高亮的关键字
         *
         * @return 文本
         */
        public abstract String getHighLightKey();

        public abstract void search(String keyword);

        public abstract void loadMore(T merchantInfo);

        public abstract void retry();
    }
}
