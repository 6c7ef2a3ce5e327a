/*
 * Pairs an abstract list view of ContentItem rows with its dialog-page presenter. The presenter
 * pushes built rows through showData and toggles row decoration, and the view sends clicked action
 * ids back through handleAction.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;

import java.util.List;

public interface NewOrderContentContract {
    abstract class View extends ListPage<ContentItem, Presenter> {
        public abstract void enableItemDecorator(boolean enabled);

        public abstract void showData(List<ContentItem> items);
    }

    abstract class Presenter extends DialogPage2<View> {
        /**
         * Takes an integer action id, the same ids the view forwards from its cancel-tip row
         * clicks.
         */
        public abstract void handleAction(int action);
    }
}
