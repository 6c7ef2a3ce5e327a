/*
 * Wraps the statistics RPC service for reading and saving a statistics task. Each method starts
 * the request and relays success and failure to the caller's callback when one is given. It also
 * attaches the returned Rpc to the page when a page is given, so either a null page or a null
 * callback is accepted.
 */
package com.garmetro.didi.global.merchant.business.statistics;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;

public class StatisticsRepo extends Repo<Void> {

    public void getTaskInfo(NovaPage page, String businessId, int type, BaseRpcCallback<StatisticsTaskInfoEntity> callback) {
        Rpc taskInfoRpc = MerchantRpcServices.statisticsService().getTaskInfo(businessId, type, new BaseRpcCallback<StatisticsTaskInfoEntity>() {
            @Override
            public void onRpcSuccess(StatisticsTaskInfoEntity result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
            }
        });
        if (page != null) {
            attachRpc(page, taskInfoRpc);
        }
    }

    @SuppressLint("ParameterNumber")
    public void setTask(NovaPage page, String businessId, int type, long taskId, long startTime, long endTime, String email, boolean autoSend, BaseRpcCallback<NullData> callback) {
        // autoSend is sent as 1 for true and 0 for false, to match the int autoSend parameter of
        // StatisticsRpcService.setTask.
        Rpc setRpc =  MerchantRpcServices.statisticsService().setTask(businessId, type, taskId, startTime, endTime, email, autoSend ? 1 : 0, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData result) {
                if (callback != null) {
                    callback.onRpcSuccess(result);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
            }
        });
        if (page != null) {
            attachRpc(page, setRpc);
        }
    }
}
