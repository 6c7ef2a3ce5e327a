/*
 * Pairs an abstract View and Presenter for the delivery method settings page, each a PageBase or
 * DialogPage2 typed on the other. The View forwards taps through the presenter's handlers, and the
 * presenter pushes loaded or changed settings back through the View's update and show methods.
 * Every member is a package-private abstract method, so both implementations must live in this
 * package.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;

import java.util.List;

/**
 * 配送方式的抽象接口
 */
public interface DeliveryMethodContract {

    /**
     * Implemented by DeliveryMethodView, where an int type of 2 means self delivery; the flag of
     * showAdditionalFeeAddBtn sets whether the add fee button is enabled, while the button itself
     * is always made visible.
     */
    abstract class View extends PageBase<Presenter> {

        /**
         * 显示loading
         */
        abstract void showLoading();

        /**
         * 隐藏loading
         */
        abstract void hideLoading();

        /**
         * 更新配送方式
         */
        abstract void updateDeliveryType(List<Integer> deliveryTypeList, int storetype);

        /**
         * 更新配送方式的状态
         */
        abstract void updateDeliveryModeSelectState(int selectedType);

        /**
         * 显示配送方式切换失败提示框
         */
        abstract void showDeliveryModeSwitchFailDialog(String message);

        /**
         * 显示配送范围中的新增按钮
         */
        abstract  void showDeliveryRangeAddBtn();

        /**
         * 隐藏配送范围中的新增按钮
         */
        abstract  void hideDeliveryRangeAddBtn();

        /**
         * 显示附加费用中的新增按钮
         */

        abstract void showAdditionalFeeAddBtn(boolean enable);

        /**
         * 展示配送范围的相关信息
         */
        abstract void showDeliveryRangeInfos(List<DeliveryRangeEntity> extraInfos);

        /**
         * 更新配送时段
         */
        abstract void updateDeliveryTime(List<DeliveryTimeEntity> deliverytime);

        /**
         * 更新混合配送
         */
        abstract void updateMixedDelivery(boolean isMixed);

        /**
         * 展示附加费用信息
         */
        abstract void showAdditionalFeeInfo(String name, String value);
    }

    /**
     * onDeliveryRangeAddClick receives the value that DeliveryRangeView.getLongestRange returns.
     * The view asks isAvailableMixedDelivery each time the layout switches to type 2, to decide
     * whether the mixed toggle row is shown.
     */
    abstract class Presenter extends DialogPage2<View> {

        /**
         * 拉取配送配置信息
         */
        abstract void loadSettingInfo();

        /**
         * 处理用户选择的配送方式
         */
        abstract void onItemDeliveryModeClick(int type);

        /**
         * 处理用户点击配送时段（编辑）
         */
        abstract void onDeliveryTimeEditClick();

        /**
         * 处理用户点击配送范围标题栏
         */
        abstract void open();

        /**
         * 处理用户点击配送范围（新增）
         */
        abstract void onDeliveryRangeAddClick(int type);

        /**
         * 处理用户点击配送范围（编辑）
         */
        abstract void onDeliveryRangeEditClick(int position);


        /**
         * 处理用户点击配送范围（删除）
         */
        abstract void onDeliveryRangeDelClick(int position);

        /**
         * 处理用户点击附加费用（添加）
         */
        abstract  void onDeliveryFeeAddClick();

        /**
         * 处理用户点击附加费用（编辑）
         */
        abstract  void onDeliveryFeeEditClick();

        /**
         * 处理用户点击附加费用（删除）
         */
        abstract void deleteAdditionalFeeInfo();

        /**
         * 处理用户点击混合配送
         */
        abstract void onDeliveryMixedToggleClick();

        /**
         * 判断是否支持混合配送
         */
        abstract boolean isAvailableMixedDelivery();

    }
}
