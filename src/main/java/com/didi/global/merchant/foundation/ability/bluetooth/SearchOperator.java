/*
 * Base for device search tools: holds the context, adapter, searching flag and a timeoutRunnable
 * that calls the subclass's stopSearch, which ClassicSearchOperator posts on the main handler
 * after its timeout.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * 搜索行为工具
 */
public abstract class SearchOperator extends BaseBluetoothOperator {

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 蓝牙适配器，可用来进行搜索设备等操作
     */
    protected BluetoothAdapter adapter;

    /**
     * 是否正在搜索中
     */
    protected boolean searching = false;

    /**
     * 搜索超时行为，通过此行为终止搜索
     */
    protected Runnable timeoutRunnable = this::stopSearch;

    protected SearchOperator(Context context, BluetoothAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * 开始搜索设备，请注意在子类实现的时候，一定要适时赋值{@code SearchOperator#searching}
     */
    public abstract void startSearch();

    /**
     * 停止搜索任务
     */
    public abstract void stopSearch();
}
