/*
 * Wraps runtime permission requests in RxJava Observables that emit one Boolean and then complete.
 * A request first checks hasPermissions and emits true at once. Otherwise it stores a
 * ResultCallback in the static callback field and asks PermissionRequester for the permissions. On
 * a grant it emits true. On a denial it shows a non-cancelable dialog and emits false only when
 * the dialog's button is tapped. The shared field holds just the latest request's callback, so a
 * newer request replaces an older pending one.
 */
package com.garmetro.didi.global.merchant.common.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didichuxing.sofa.permission.PermissionCallback;
import com.didichuxing.sofa.permission.PermissionExplanation;
import com.didichuxing.sofa.permission.PermissionRequester;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Arrays;

@SuppressLint("HideUtilityClassConstructor")
public class MerchantPermission {

    /**
     * requestPermissionsInternal sets this, and it is cleared after each forwarded result.
     */
    private static ResultCallback callback;

    /**
     * Empty defaults let the anonymous subclass below override only the grant and deny events.
     */
    private static class ResultCallback implements PermissionCallback {

        @Override
        public void onPermissionGranted() {

        }

        @Override
        public void onPermissionDenied(String[] permissions) {

        }

        @Override
        public boolean onShowPermissionExplanation(PermissionExplanation explanation) {
            return false;
        }
    }

    public static void onRequestPermissionsResult(@NonNull Activity activity,
                                                  int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // Hands the stored callback to the library with the grant results, then clears it, so each
        // stored callback is forwarded at most one result.
        PermissionRequester.onRequestPermissionsResult(activity, callback, requestCode, permissions, grantResults);
        callback = null;
    }

    public static boolean hasPermissions(@NonNull Activity activity, String... permissions) {
        return PermissionRequester.hasPermissions(activity, permissions);
    }


    /**
     * Nothing is requested until subscription, and each subscription starts its own request
     * through Observable.create.
     */
    public static Observable<Boolean> requestCameraPermission(final Activity activity) {
        return requestPermission(activity,
            R.string.merchant_permission_camera_tip,
            Manifest.permission.CAMERA);
    }

    private static Observable<Boolean> requestPermission(
            @NonNull
            final Activity activity,
            @StringRes
            final int tipes,
            @NonNull
            final String... permissions) {
        return Observable.create(emitter -> requestPermissionsInternal(activity, permissions, tipes, emitter));
    }

    private static void requestPermissionsInternal(final Activity activity,
                                                   String[] permissions,
                                                   final int resId,
                                                   final ObservableEmitter<Boolean> subscriber) throws Exception {
        // When the permissions are already granted, this emits true and completes without touching
        // callback or showing any dialog.
        if (hasPermissions(activity, permissions)) {
            subscriber.onNext(true);
            subscriber.onComplete();
        } else {
            callback = new ResultCallback() {

                @Override
                public void onPermissionGranted() {
                    subscriber.onNext(true);
                    subscriber.onComplete();
                }

                @Override
                public void onPermissionDenied(String[] permissions) {
                    // Both branches show a dialog and emit false and then onComplete only from its
                    // button, so the subscriber gets no value while the dialog is open.
                    ConditionalFuncUtils.selectByEnv(
                        null,
                        ignore -> {
                            showGuideDialog(activity, R.string.merchant_request_permission_guide_message, R.string.merchant_common_confirm, v -> {
                                subscriber.onNext(false);
                                subscriber.onComplete();
                            });
                            return null;
                        },
                        ignore -> {
                            // Uses the caller's tip text, and its button also opens this app's
                            // details page in system settings.
                            showGuideDialog(activity, resId, R.string.merchant_common_go_to_setting, v -> {
                                subscriber.onNext(false);
                                subscriber.onComplete();
                                // False is emitted before the settings screen starts, so a
                                // permission granted there does not change this subscriber's
                                // result.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                PhoneUtils.startActivitySafely(activity, intent);
                            });
                            return null;
                        }
                    );
                    // Tracks the denial with the permissions as text, for example
                    // [android.permission.CAMERA].
                    MerchantTrackHelper.trackBizError(
                        "permission",
                        "no_permission",
                        "",
                        Arrays.toString(permissions)
                    );
                }
            };
            // The same callback is passed here and kept in the static field, which
            // onRequestPermissionsResult later gives back to the library.
            PermissionRequester.requestPermissions(activity, callback, permissions);
        }
    }

    /**
     * The dialog cannot be cancelled, so the positive button is the only way out, and that button
     * is what emits the result.
     */
    private static void showGuideDialog(Context context, @StringRes int msgId, @StringRes int button, final View.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.merchant_request_permission)
                .setMessage(context.getString(msgId))
                .setCancelable(false)
                .setPositiveButton(context.getString(button), (dialog, which) -> onDialogClick(listener, dialog, which))
                .show();

    }

    private static void onDialogClick(View.OnClickListener listener, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            // The listener receives a null View, and the lambdas above ignore it.
            listener.onClick(null);
        }
    }

}
