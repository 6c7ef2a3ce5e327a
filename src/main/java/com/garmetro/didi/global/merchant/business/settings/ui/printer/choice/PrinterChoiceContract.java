/*
 * Pairs an abstract presenter with an abstract view, each typed against the other. The view asks
 * the presenter for the cached model and asks it to build or save a choice. The presenter sends
 * back a list dialog and a chosen model name.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.choice;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;

public interface PrinterChoiceContract {

    /**
     * Its abstract methods are package-private, so implementations and callers must live in this
     * package.
     */
    abstract class Presenter extends DialogPage2<View> {

        /**
         * 获取缓存的打印机类型
         */
        abstract ModelEntity getCacheModel();

        /**
         * 更新选中打印机类型
         * @param isOtherBrand  是否是其他品牌
         */
        abstract void updateSelectedModel(boolean isOtherBrand);

        /**
         * 构造打印机数据
         */
        abstract void buildStarModel();

    }

    abstract class View extends PageBase<Presenter> {

        /**
         * 显示Dialog
         */
        abstract void showDialog(DialogList dialog);

        /**
         * 更新Star打印机型号
         */
        abstract void updateStarModel(String starModel);

    }

}
