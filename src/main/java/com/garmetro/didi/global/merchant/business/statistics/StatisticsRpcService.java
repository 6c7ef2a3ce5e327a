/*
 * Declares the two statistics task endpoints as form-encoded POST requests whose responses are
 * parsed by ResponseDeserializer. Each parameter is sent as a form field named by its @Param
 * value. Each method returns its Rpc handle and delivers the parsed result to the callback on the
 * main thread.
 */
package com.garmetro.didi.global.merchant.business.statistics;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.FormBodySerializer;
import com.didi.global.merchant.foundation.ability.net.ResponseDeserializer;
import com.didi.global.merchant.foundation.model.NullData;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity;

public interface StatisticsRpcService extends RpcService {

    /**
     * Saves a task. taskId, startTime and endTime are longs, and autoSend is an int flag that
     * StatisticsRepo derives from a boolean as 1 or 0. The callback receives NullData, so only
     * success or failure carries meaning.
     */
    @Post
    @Serialization(value = FormBodySerializer.class)
    @Deserialization(value = ResponseDeserializer.class)
    @Path(value = "/task/task/setTask")
    Rpc setTask(@Param(value = "businessId") String businessId, @Param(value = "type") int type,
                @Param(value = "taskId") long taskId, @Param(value = "startTime") long startTime,
                @Param(value = "endTime") long endTime, @Param(value = "email") String email,
                @Param(value = "autoSend") int autoSend, @TargetThread(ThreadType.MAIN) BaseRpcCallback<NullData> callback
    );

    @Post
    @Serialization(value = FormBodySerializer.class)
    @Deserialization(value = ResponseDeserializer.class)
    @Path(value = "/task/task/getTaskInfo")
    Rpc getTaskInfo(
            @Param(value = "businessId") String businessId,
            @Param(value = "type") int type,
            @TargetThread(ThreadType.MAIN) BaseRpcCallback<StatisticsTaskInfoEntity> callback
    );
}
