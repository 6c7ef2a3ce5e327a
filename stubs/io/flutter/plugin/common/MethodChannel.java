/*
 * Stand-in for Flutter's MethodChannel (the Flutter engine is not part of this build): only the
 * reply handle that the sign-in SDK's Flutter handlers answer through.
 */
package io.flutter.plugin.common;

public final class MethodChannel {

    private MethodChannel() {
    }

    /**
     * Flutter's Result also has error and notImplemented.
     */
    public interface Result {
        void success(Object result);
    }
}
