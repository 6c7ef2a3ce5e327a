/*
 * Shows the printer scan dialog: the recycler list of devices, a loading indicator and a no-device
 * notice. In onCreate it finds these views, turns off item animations, and registers a
 * PrinterScanItemBinder whose callbacks send taps to the presenter. It then binds the presenter's
 * adapter. The presenter picks what is on screen through showDeviceList, showNoDeviceNotice and
 * showSearching. Each of these sets the notice and the loader together, so at most one of them is
 * visible.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.component;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.widget.DividerDecoration;
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.binder.PrinterScanItemBinder;


class PrinterScanView extends PageBase<PrinterScanPresenter> {
    private MerchantPageLoadingView loadingView;
    private LinearLayout noDeviceNotice;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns container
        // itself, so that view is what the page finds its children in.
        View view = inflater.inflate(R.layout.merchant_dialog_settings_printer_scan_component, container, true);
        return view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        noDeviceNotice = (LinearLayout) getView().findViewById(R.id.merchant_ll_no_device_notice_container);
        NovaRecyclerView rvDeviceList = getView().findViewById(R.id.merchant_custom_bluetooth_device);
        loadingView = getView().findViewById(R.id.merchant_custom_device_finding);

        // All durations are zero and change animations are off, so when deviceList.set swaps a row
        // for a new state, the list redraws at once instead of cross-fading.
        rvDeviceList.getItemAnimator().setAddDuration(0L);
        rvDeviceList.getItemAnimator().setChangeDuration(0L);
        rvDeviceList.getItemAnimator().setMoveDuration(0L);
        rvDeviceList.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) rvDeviceList.getItemAnimator()).setSupportsChangeAnimations(false);

        int color = ViewUtils.getColor(getContext(), R.color.merchant_color_E6E6E6);
        // The divider height is rounded up, so a fractional dimension such as 0.5px gives a 1px
        // line.
        int px = (int) Math.ceil(ViewUtils.getDimension(getContext(), R.dimen.merchant_divide_line_height));
        DividerDecoration decoration = new DividerDecoration(color, px);

        // A tap on the connected label calls replaceDevice, which disconnects that device.
        getPresenter().getAdapter().registerBinder(new PrinterScanItemBinder(decoration) {
            @Override
            public void onConnectDevice(BluetoothDevice device) {
                PrinterScanView.this.getPresenter().connectDevice(device);
            }

            @Override
            public void onDisconnectDevice(BluetoothDevice device) {
                PrinterScanView.this.getPresenter().replaceDevice(device);
            }
        });

        rvDeviceList.setAdapter(getPresenter().getAdapter());
        rvDeviceList.setLayoutManager(new NovaLinearLayoutManager(getContext()));
        rvDeviceList.setItemDecorationEnable(true);

        // The notice is shown at first; the presenter's search callbacks switch to searching or to
        // the list later.
        showNoDeviceNotice();
    }

    void showDeviceList() {
        setNoDeviceNoticeVisible(false);
        setLoadingVisible(false);
    }

    void showNoDeviceNotice() {
        setNoDeviceNoticeVisible(true);
        setLoadingVisible(false);
    }

    void showSearching() {
        setNoDeviceNoticeVisible(false);
        setLoadingVisible(true);
    }

    /**
     * Calls that arrive while the page lifecycle is not active, or before onCreate has found the
     * view, change nothing.
     */
    private void setNoDeviceNoticeVisible(boolean visible) {
        if (getScopeContext().getLifecycle().isActive()) {
            if (noDeviceNotice != null) {
                noDeviceNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (getScopeContext().getLifecycle().isActive()) {
            if (loadingView != null) {
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
