package com.didi.foundation.sdk.upgrade;

import android.content.Context;

/**
 * 下载升级服务
 */
public interface Upgrader {

    /**
     * 开始下载
     *
     * @param ctx      上下文
     * @param entity   升级数据
     * @param listener 下载监听
     */
    void startDownload(Context ctx, UpgradeEntity entity, DownloadListener listener);

    /**
     * 检查升级
     *
     * @param ctx       上下文
     * @param channelId 渠道号
     * @param deviceId  设备标识
     */
    void checkUpgrade(Context ctx, String channelId, String deviceId);

    /**
     * 开始执行升级
     *
     * @param currentVersion 版本号
     * @param ctx            上下文
     * @param pId            产品id
     * @param passengerId    用户id
     * @param token          token
     * @param lat            经纬度
     * @param lng 经纬度
     * @param upgradeListener 升级监听
     * @param upgradeCallback 升级回调
     */
    void startUpgrade(String currentVersion, Context ctx, String pId, String passengerId, String token
        , double lat, double lng, UpgradeListener upgradeListener, UpgradeCallback upgradeCallback);

    /**
     * 是否有新版本
     *
     * @param currentVersion 当前版本
     * @return 是否有新版本
     */
    boolean hasNewVersion(String currentVersion);

}
