/*
 * Callback that receives the empty view so the host can customise it.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

import android.view.View;

/**
 * 给宿主提供自定义空白页能力
 */
public interface EmptyViewListener {

    void onCreateEmptyView(View view);
}
