/*
 * Builds the small JSON status strings returned to Flutter. errno starts at -1 and error at empty,
 * so only ofSuccess sets errno to 0 and the other factories just fill in error. toJson is a
 * separate Gson serialiser for any object.
 */
package com.didi.unifylogin.flutter;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.context.ContextHolder;
import com.google.gson.Gson;

public class FlutterResult {

    private int errno = -1;
    private String error = "";

    public static String ofMessage(String msg) {
        FlutterResult result = new FlutterResult();
        result.error = msg;
        return result.toString();
    }

    public static String ofNetworkError() {
        FlutterResult result = new FlutterResult();
        result.error = ContextHolder.getContext().getString(R.string.login_unify_net_error);
        return result.toString();
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    public static String ofSuccess() {
        FlutterResult result = new FlutterResult();
        result.errno = 0;
        return result.toString();
    }

    @Override
    public String toString() {
        // Assembled by string concatenation; ofSuccess, for example, yields
        // {"errno":0,"error":""}.
        return "{\"errno\":" + errno + ",\"error\":" + '\"' + error + '\"' + '}';
    }
}
