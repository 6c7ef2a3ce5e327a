/*
 * Callback that receives the error view so the host can customise it.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

/**
 * 给宿主提供自定义异常页能力
 */
public interface ErrorViewListener {

    void onCreateErrorView(View view);
}
