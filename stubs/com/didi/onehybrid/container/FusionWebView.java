/*
 * Stand-in for the hybrid SDK's web view: the page's JS bridge modules are reachable from the page
 * as window.DidiJSBridge.invoke(namespace, method, argsJson, callbackId); a module method's
 * callback answers through window.DidiJSBridge.callback(callbackId, result).
 */
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusionWebView extends WebView {

    public static final String BRIDGE_NAME = "DidiJSBridge";
    /** The namespace of modules added without one. */
    public static final String DEFAULT_NAMESPACE = "Fusion";

    private final Map<String, BaseHybridModule> modules = new LinkedHashMap<>();

    public FusionWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    public void addModule(String namespace, BaseHybridModule module) {
        modules.put(namespace, module);
    }

    /** Called from the page: runs the module method exported under that name. */
    @JavascriptInterface
    public boolean invoke(String namespace, String method, String argsJson, final String callbackId) {
        BaseHybridModule module = modules.get(namespace == null ? DEFAULT_NAMESPACE : namespace);
        Method target = module == null ? null : find(module.getClass(), method);
        if (target == null) {
            return false;
        }
        CallbackFunction callback = args -> post(() -> evaluateJavascript("window." + BRIDGE_NAME
                + ".callback(" + JSONObject.quote(callbackId) + ", " + (args.length == 0 ? "null" : String.valueOf(args[0]))
                + ")", null));
        Object[] params = new Object[target.getParameterTypes().length];
        try {
            JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            for (int i = 0; i < params.length; i++) {
                Class<?> type = target.getParameterTypes()[i];
                params[i] = type == JSONObject.class ? args : type == CallbackFunction.class ? callback : null;
            }
            target.invoke(module, params);
            return true;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException("bridge " + namespace + "." + method + " failed", e);
        }
    }

    private static Method find(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                JsInterface exported = method.getAnnotation(JsInterface.class);
                if (exported != null) {
                    for (String value : exported.value()) {
                        if (value.equals(name)) {
                            method.setAccessible(true);
                            return method;
                        }
                    }
                }
            }
        }
        return null;
    }
}
