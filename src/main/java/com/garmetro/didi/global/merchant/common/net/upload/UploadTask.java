/*
 * Lets the caller cancel an in-flight upload through its OkHttp call; when the call is null,
 * cancel does nothing.
 */
package com.garmetro.didi.global.merchant.common.net.upload;

import okhttp3.Call;

/**
 * <p>
 * 上传任务，这个是对外，作为参考保存上传时任务事件信息。可以根据当前任务信息，调用取消事件
 * </p>
 *
 */
public class UploadTask {

    private Call call;

    public UploadTask(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
