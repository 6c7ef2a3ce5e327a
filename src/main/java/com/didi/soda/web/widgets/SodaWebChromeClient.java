/*
 * Connects a FusionWebView's page alerts, geolocation prompts and file-chooser requests to the
 * host app. Alerts go through SodaWebView, and a native dialog grants or refuses location access.
 * Every file-chooser entry point hands its callback to the one listener set through
 * setFileChooserListener. Until that listener is set, chooser requests are not forwarded anywhere.
 */
package com.didi.soda.web.widgets;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.didi.onehybrid.container.FusionWebChromeClient;
import com.didi.onehybrid.container.FusionWebView;

public class SodaWebChromeClient extends FusionWebChromeClient {
    private SodaWebView.FileChooserListener fileChooserListener;
    /**
     * Kept here so the geolocation dialog can take its Context from the host view.
     */
    private final FusionWebView hostWebView;

    public SodaWebChromeClient(FusionWebView fusionWebView) {
        super(fusionWebView);
        this.hostWebView = fusionWebView;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // The alert message is only shown by the web view itself outside landscape orientation
        if ((webView instanceof SodaWebView) && webView.getResources().getConfiguration().orientation != 2) {
            ((SodaWebView) webView).showAlert(str2);
        }
        // The result is confirmed before delegating, so the page's alert call returns without
        // waiting for the user; the super call still runs afterward.
        jsResult.confirm();
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // The dialog can't be cancelled, so one of the two buttons always answers the callback.
        // Passing false as the third argument means the choice is not kept for later requests.
        new AlertDialog.Builder(hostWebView.getContext())
                .setMessage(str + " wants to use your location")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(str, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(str, false, false))
                .show();
    }

    /**
     * Passing null here turns every chooser method below back into a no-op.
     */
    public void setFileChooserListener(SodaWebView.FileChooserListener fileChooserListener2) {
        this.fileChooserListener = fileChooserListener2;
    }

    @Keep
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        SodaWebView.FileChooserListener fileChooserListener2 = this.fileChooserListener;
        if (fileChooserListener2 != null) {
            fileChooserListener2.openFileChooser(valueCallback);
        }
    }

    @Keep
    public void openFileChooser(ValueCallback valueCallback, String str) {
        // The accept-type string is ignored, and the raw callback is passed on unchanged.
        SodaWebView.FileChooserListener fileChooserListener2 = this.fileChooserListener;
        if (fileChooserListener2 != null) {
            fileChooserListener2.openFileChooser(valueCallback);
        }
    }

    @Override
    @Keep
    public void openFileChooser(ValueCallback<Uri> valueCallback, String str, String str2) {
        // Both string arguments are ignored; only the callback reaches the listener.
        SodaWebView.FileChooserListener fileChooserListener2 = this.fileChooserListener;
        if (fileChooserListener2 != null) {
            fileChooserListener2.openFileChooser(valueCallback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        SodaWebView.FileChooserListener fileChooserListener2 = this.fileChooserListener;
        // With no listener nothing is forwarded, yet true is still returned, the same as on the
        // handled path.
        if (fileChooserListener2 == null) {
            return true;
        }
        fileChooserListener2.onShowFileChooser(valueCallback);
        return true;
    }
}
