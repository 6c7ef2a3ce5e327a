/*
 * Holds the data for a picture-management guide dialog: a title, the key/value entries shown as
 * list rows, and optional menu buttons. The constructor installs DialogManageGuideRenderer as the
 * factory, and that renderer reads these fields when the dialog is built, so they must be set
 * before rendering. A row tap in the renderer comes back here through notifyClick, which passes it
 * on to the registered listener.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.picture.manage;

import android.view.View;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 图片管理Guide dialog
 */
public class DialogManageGuide extends DialogConfig<DialogManageGuideRenderer> {

    public interface OnClickListener {
        void onSelItemClick();
    }

    private List<DialogButton> menuItems = new ArrayList<>();

    private List<KeyValueEntity> configItems = new ArrayList<>();

    private String title;

    private OnClickListener clickListener;

    public DialogManageGuide() {
        mFactory = new DialogManageGuideRenderer();
    }

    /**
     * Called by the renderer after a row's route has been opened; it does nothing when no listener
     * is set.
     */
    public void notifyClick() {
        if (clickListener != null) {
            clickListener.onSelItemClick();
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<KeyValueEntity> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<KeyValueEntity> configItems) {
        // Replacing the list after rendering does not reach the already built list, because the
        // adapter keeps the list it was given.
        this.configItems = configItems;
    }

    /**
     * 添加菜单项
     */
    public void addItem(String key, String value, View.OnClickListener listener) {
        menuItems.add(new DialogButton(key, value, Integer.MIN_VALUE, listener));
    }

    /**
     * 获取菜单项{@link DialogButton}集合
     */
    public List<DialogButton> getMenuItems() {
        // Returns the live list. The renderer adds the divider and button row only when this list
        // is non-empty.
        return menuItems;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
