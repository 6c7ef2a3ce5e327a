package com.didi.global.merchant.foundation.skeleton.dialog;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;

/**
 * 可支持 Dialog 操作的能力
 */
public interface DialogController {

    /** 显示对话框页面(page) **/
    void showPage(@NonNull Page page);

    /** 是否为第一个对话框页面(page)，页面创建时也可询问 **/
    boolean isFirstPage(@NonNull Page page);

    /** 关闭当前对话框 **/
    void closeDialog();

    /** 关闭所有已打开的对话框页面 **/
    void closeAllDialogs();
}
