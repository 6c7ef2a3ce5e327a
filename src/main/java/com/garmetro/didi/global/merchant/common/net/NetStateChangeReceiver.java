/*
 * Tracks network outages across connectivity broadcasts by persisting a record when the connection
 * drops and reporting it when it comes back. A disconnect stores a NetErrorInfo with the start
 * time and current shop state under one storage key. The next connected broadcast reads it back,
 * reports it with the current time and clears the key. NetErrorInfo is also Parcelable, and its
 * reader and writer share one field order.
 */
package com.garmetro.didi.global.merchant.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didichuxing.foundation.util.NetworkUtil;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class NetStateChangeReceiver extends BroadcastReceiver {

    private Logger logger = Logger.getLogger("NetStateChangeReceiver");

    public NetStateChangeReceiver() {
        // Each new receiver instance calls StorageUpdater.updateNetwork once, before any broadcast
        // arrives.
        StorageUpdater.updateNetwork();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; connectivity is queried directly from the application context.
        boolean isConnected = NetworkUtil.isNetworkConnected(AppContextHolder.getAppContext());
        logger.info("NetWorkConnectStatus: " + isConnected);

        if (isConnected) {
            MerchantTrackHelper.trackStabilityEvent("net_state_connect");

            NetErrorInfo oldNetInfo = loadNetErrorInfo();
            // A record exists only if a disconnect was saved earlier, so a connect broadcast
            // without a prior drop reports nothing.
            if (oldNetInfo != null) {
                MerchantTrackHelper.trackNetDisconnected(oldNetInfo, System.currentTimeMillis());
                MerchantStorageManager.getInstance().clear(0, "storage.net.error.info");
            }

        } else {
            MerchantTrackHelper.trackStabilityEvent("net_state_disconnect");
            saveNetErrorInfo();
        }
    }


    private void saveNetErrorInfo() {
        NetErrorInfo oldNetInfo = loadNetErrorInfo();
        // Keeps the first record of an outage: with drops at T1 and T2 and a reconnect at T3, the
        // report carries start T1 and end T3.
        if (oldNetInfo != null) {
            return;
        }
        NetErrorInfo netErrorInfo = new NetErrorInfo();
        netErrorInfo.startTime = System.currentTimeMillis();

        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // With no current shop, shopStatus and shopBizStatus stay at their default of 0.
        if (shop != null) {
            netErrorInfo.shopBizStatus = shop.getRank();
            netErrorInfo.shopStatus = shop.openState;
        }

        MerchantStorageManager.getInstance().putObject(0, "storage.net.error.info", netErrorInfo);
    }

    private NetErrorInfo loadNetErrorInfo() {
        return MerchantStorageManager.getInstance().getData(0, "storage.net.error.info", NetErrorInfo.class);
    }

    public static class NetErrorInfo implements Parcelable {
        public long startTime;
        public int shopStatus;
        public int shopBizStatus;

        NetErrorInfo() {

        }

        protected NetErrorInfo(Parcel in) {
            // Reads long, int, int in the same order writeToParcel writes them; changing one side
            // without the other misreads the values.
            startTime = in.readLong();
            shopStatus = in.readInt();
            shopBizStatus = in.readInt();
        }

        public static final Creator<NetErrorInfo> CREATOR = new Creator<NetErrorInfo>() {
            @Override
            public NetErrorInfo createFromParcel(Parcel in) {
                return new NetErrorInfo(in);
            }

            @Override
            public NetErrorInfo[] newArray(int size) {
                return new NetErrorInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(startTime);
            dest.writeInt(shopStatus);
            dest.writeInt(shopBizStatus);
        }
    }

    @Deprecated
    public static class NetInfoStorage extends BaseStorage<NetErrorInfo> {

        public NetInfoStorage() {
            // Bound to the key "cache.net.error.info", not the "storage.net.error.info" key the
            // receiver reads and writes.
            super("cache.net.error.info", NetErrorInfo.class, false);
        }

    }
}
