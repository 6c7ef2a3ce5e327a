/*
 * Shows the current version text and wires the check button, through the generated binding's
 * onClick, to the presenter's checkVersion. Clicks on the version text pass through
 * DebugThrottle's pipeline, and each emission pushes a DebugPage onto the navigator. Loading is
 * shown and hidden with MerchantLoading. The click subscription is held in disposables and cleared
 * in onDestroy.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.jakewharton.rxbinding2.view.RxView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.debug.throttle.DebugThrottle;
import com.garmetro.didi.global.merchant.business.debug.ui.home.DebugPage;

import io.reactivex.disposables.CompositeDisposable;

public class VersionView extends VersionContract.View {

    @BindView(R.id.merchant_tv_version) TextView mTvVersion;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_setting_about_version, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Needs mTvVersion to be bound already; whatever the throttled pipeline lets through opens
        // a new DebugPage each time.
        disposables.add(DebugThrottle.throttledPipeline(RxView.clicks(mTvVersion))
                .subscribe(o -> openDebugPage(o)));
    }

    private void openDebugPage(Object o) throws Exception {
        DebugPage next = new DebugPage();
        getScopeContext().getNavigator().push(next);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the click subscription, so no DebugPage is pushed after destroy, and
        // the container stays usable.
        disposables.clear();
    }

    @Override
    void showVersion(String version) {
        mTvVersion.setText(version);
    }

    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    /**
     * The annotation names no id; VersionView_ViewBinding attaches it to merchant_btn_check, and
     * the id test filters any other view.
     */
    @OnClick
    void onClick(View v) {
        if (v.getId() == R.id.merchant_btn_check) {
            getPresenter().checkVersion();
        }
    }

}
