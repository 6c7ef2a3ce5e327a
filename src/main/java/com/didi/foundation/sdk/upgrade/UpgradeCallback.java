package com.didi.foundation.sdk.upgrade;

/**
 * Passed to Upgrader.startUpgrade to receive the result of the upgrade query.
 */
public interface UpgradeCallback {

    /**
     * 下载接口返回数据失败
     *
     * @param reason 失败原因
     */
    void onFail(int reason);

    /**
     * 下载接口返回成功
     *
     * @param entity 升级数据
     */
    void onSuccess(UpgradeEntity entity);
}
