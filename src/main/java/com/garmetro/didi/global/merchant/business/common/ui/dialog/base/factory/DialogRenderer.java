package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;

/**
 * @param <T> dialog config
 */
public abstract class DialogRenderer<T extends DialogConfig> {

    /**
     * @param abilities dialog page abilities
     * @param container inflate target view container
     * @param model     data model
     */
    public abstract void create(DialogPage.DialogPageAbilities abilities, @NonNull LinearLayout container, @NonNull T model);

    /**
     * 页面重试时回调
     */
    public void onPageRetry() {
    }
}
