/*
 * Presenter holding the navigation items and which one is shown. onCreate loads the list, hands it
 * to the view, picks the start item and asks the view to show it. Later switches come either from
 * list clicks or from openNavigationPage, and both go through selectItem. selectItem moves the
 * selected flag and calls changeSubPage with the old and new items. currentItem and the selected
 * flags are updated together, so the shown item is the one marked selected.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.os.Bundle;

import com.didi.global.merchant.foundation.utility.utils.StringUtils;

import java.util.List;

public abstract class NavigationPresenterPad extends BaseNavigationContractPad.Presenter {
    private NavigationModelPad currentItem;
    private List<NavigationModelPad> items;

    @Override
    protected void onCreate() {
        super.onCreate();
        items = loadData();
        if (items == null || items.isEmpty()) {
            // An empty list is rejected, since there would be no page to show.
            throw new RuntimeException("mList is empty");
        }
        getLogicView().setData(items);

        //check if the subPathName is in the queue
        String subPathName = getScopeContext().getArguments().getString("subPathName");
        if (!StringUtils.isEmpty(subPathName)) {
            for (NavigationModelPad item : items) {
                if (item.pathName.equals(subPathName)) {
                    currentItem = item;
                    break;
                }
            }
        }
        // use the first item as default subPage
        if (currentItem == null) {
            currentItem = items.get(0);
        }
        currentItem.selected = true;
        getLogicView().changeSubPage(null, currentItem, false);
    }

    @Override
    void handleNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        NavigationModelPad targetItem = null;
        for (NavigationModelPad item : items) {
            // Items are matched by page class and the first match wins. The new bundle replaces
            // the stored one, but it is used only when that item's stack is first built.
            if (item.clazz.equals(clazz)) {
                item.bundle = bundle == null ? new Bundle() : bundle;
                targetItem = item;
                break;
            }
        }
        // No match gives null, which selectItem ignores.
        selectItem(targetItem, true);
    }

    @Override
    NavigationModelPad getCurrentItem() {
        return currentItem;
    }

    @Override
    void handleItemClick(NavigationModelPad item) {
        selectItem(item, false);
    }

    private void selectItem(NavigationModelPad targetItem, boolean useAnimate) {
        if (targetItem == null)
            return;
        if (currentItem == null)
            return;
        // Selecting the item already shown does nothing, so its frame is not hidden and shown
        // again.
        if (targetItem.selected)
            return;
        NavigationModelPad oldItem = currentItem;
        oldItem.selected = false;

        currentItem = targetItem;
        currentItem.selected = true;
        getLogicView().changeSubPage(oldItem, currentItem, useAnimate);
    }
}
