/*
 * Pairs the picture-management screen's view and presenter. The view is a list page of
 * PicManageCategory rows that receives either data or an error code and message, and the presenter
 * is asked to load. The abstract methods are package-private, so implementations must live in this
 * package.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageCategory;

import java.util.List;

public interface PicManageContract {
    abstract class View extends ListPage<PicManageCategory, Presenter> {
        abstract void showData(List<PicManageCategory> data);
        abstract void showLoadError(int code, String message);
    }

    abstract class Presenter extends DialogPage2<PicManageContract.View> {
        abstract void load();
    }
}
