package com.didi.foundation.sdk.push;

import android.content.Context;

/**
 * Out-of-app push: set up, started and stopped by the app; its listeners get each message.
 */
public interface PushServiceProvider {

    /** Push type 3: messages come over the long connection. */
    int PUSH_TYPE_LONG_CONNECTION = 3;

    void init(Context context, PushConfig config, LogCallback callback);

    void start(Context context, PushConfig config);

    void stop();

    void addListener(PushListener listener);

    void removeListener(PushListener listener);

    /** The channel the messages come by. */
    int getPushType();

    /** Told, as text, what the push service is doing. */
    interface LogCallback {
        void onLog(String log);
    }
}
