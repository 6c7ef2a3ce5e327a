package com.didichuxing.upgrade.request;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.upgrade.bean.UpdateResponse;

import java.util.Map;

/**
 * Sends an upgrade check with the common parameters. The release server is the maker's and is not
 * rebuilt here: this stand-in knows of no newer release and answers so on the main thread.
 */
public class UpgradeRequester {
    private final Map<String, String> params;
    private final RequestCallback callback;

    public UpgradeRequester(Map<String, String> params, RequestCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateResponse response = new UpdateResponse();
                response.needUpdate = false;
                response.versionName = params.get("app_version");
                callback.requestSucceed(response);
            }
        });
    }

    public interface RequestCallback {
        void requestSucceed(UpdateResponse response);

        void requestFailed(int errorCode);
    }
}
