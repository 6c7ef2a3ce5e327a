/*
 * Renders each scanned printer as a list row in the scan dialog's recycler list and turns taps on
 * the row into connect or disconnect requests. The list adapter calls create once per recycled row
 * and bind each time a PrinterDevice is shown. bind sets the name, wires both click targets to the
 * abstract callbacks, and then shows exactly one of three widgets from the item's state. A
 * subclass supplies the two callbacks, so the binder itself holds no connection logic.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.binder;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.device.PrinterDevice;

/**
 * Subclasses decide what connecting or disconnecting means; the binder only passes along the
 * BluetoothDevice carried by the tapped item.
 */
public abstract class PrinterScanItemBinder extends ItemBinder<PrinterDevice, PrinterScanItemBinder.ItemHolder> {
    public abstract void onConnectDevice(BluetoothDevice device);
    public abstract void onDisconnectDevice(BluetoothDevice device);

    public PrinterScanItemBinder(@NonNull ItemDecorator decoration) {
        super(decoration);
    }

    @Override
    public ItemHolder create(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the adapter can attach it to the list
        // itself.
        return new ItemHolder(inflater.inflate(R.layout.merchant_layout_settings_printer_scan_binder, parent, false));
    }

    @Override
    public void bind(ItemHolder holder, PrinterDevice item) {
        holder.mDeviceName.setText(item.name);
        // Listeners are set again on every bind, so a recycled holder always acts on the device it
        // currently shows, not on the one it showed earlier.
        holder.mGoConnect.setOnClickListener(view -> onConnectDevice(item.device));
        holder.mConnectedTv.setOnClickListener(view -> onDisconnectDevice(item.device));

        // For a state other than 1, 2 or 3, no case matches and the three widgets keep whatever
        // visibility the holder had from its last bind.
        switch (item.state) {
            case 1: // 可连接
                holder.mGoConnect.setVisibility(View.VISIBLE);
                holder.mConnectingPb.setVisibility(View.INVISIBLE);
                holder.mConnectedTv.setVisibility(View.INVISIBLE);
                break;
            case 2: // 连接中
                holder.mGoConnect.setVisibility(View.INVISIBLE);
                holder.mConnectingPb.setVisibility(View.VISIBLE);
                holder.mConnectedTv.setVisibility(View.INVISIBLE);
                break;
            case 3: // 已连接
                holder.mGoConnect.setVisibility(View.INVISIBLE);
                holder.mConnectingPb.setVisibility(View.INVISIBLE);
                holder.mConnectedTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public Class<PrinterDevice> bindDataType() {
        return PrinterDevice.class;
    }

    /**
     * Looks up the four row views once when the holder is created, so bind does no view lookups.
     */
    class ItemHolder extends ItemViewHolder<PrinterDevice> {
        TextView mDeviceName;
        TextView mGoConnect;
        TextView mConnectedTv;
        ProgressBar mConnectingPb;

        ItemHolder(View itemView) {
            super(itemView);
            this.mDeviceName = (TextView) this.findViewById(R.id.merchant_tv_printer_info);
            this.mGoConnect = (TextView) this.findViewById(R.id.merchant_tv_printer_go_connect);
            this.mConnectedTv = (TextView) this.findViewById(R.id.merchant_tv_printer_connected);
            this.mConnectingPb = (ProgressBar) this.findViewById(R.id.merchant_pb_loading);
        }
    }
}
