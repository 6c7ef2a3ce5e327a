/*
 * Declares the view and presenter roles of the meal-time page. The presenter holds the current
 * time in minutes and accepts a new value as text. The view shows the time, a tip and loading, and
 * closes itself when a submit succeeds.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

public interface ServeMealContract {

    abstract class Presenter extends DialogPage2<View> {

        /**
         * 获取原始履约时间，分钟
         */
        abstract int getTimeMinute();

        /**
         * 提交新的履约时间
         * @param time 数字 单位 分钟
         */
        abstract void submitTime(String time);
    }

    /**
     * Views implement display only. Parsing of the entered text and all server calls stay in the
     * presenter.
     */
    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        /**
         * 显示提示
         * @param tip 提示文字
         */
        abstract void showTip(String tip);

        /**
         * 显示时间
         * @param time 时间文字
         */
        abstract void showTime(String time);

        /**
         * 提交成功
         */
        abstract void onSubmitSuccess();
    }
}
