/*
 * A FusionWebView whose showAlert turns a page's message into a short toast on the view's own
 * context. FileChooserListener declares two chooser callbacks: one taking an untyped ValueCallback
 * and one taking a callback for a Uri array.
 */
package com.didi.soda.web.widgets;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.didi.onehybrid.container.FusionWebView;

/**
 * The pages' web view: a page's alert shows as a toast; file choosers go to the listener.
 */
public class SodaWebView extends FusionWebView {

    public SodaWebView(Context context) {
        super(context);
    }

    public void showAlert(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public interface FileChooserListener {
        void openFileChooser(ValueCallback valueCallback);

        void onShowFileChooser(ValueCallback<Uri[]> valueCallback);
    }
}
