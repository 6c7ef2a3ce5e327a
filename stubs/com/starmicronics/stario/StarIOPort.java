/*
 * Stand-in for the Star printer SDK (StarIO), which no registry serves. Ports are Bluetooth
 * printers ("BT:" + address, or "BT:" + name): searchPrinter lists the paired devices, getPort
 * opens a serial (RFCOMM) link to one and writePort writes to it. Printer-side status (cover,
 * paper) is not read back; a closed link reads as offline.
 */
package com.starmicronics.stario;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StarIOPort {
    /** The serial port profile that Bluetooth receipt printers offer. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String BLUETOOTH = "BT:";

    private final BluetoothSocket socket;
    private final OutputStream out;

    private StarIOPort(BluetoothSocket socket) throws IOException {
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    /** The paired Bluetooth devices as ports; target "BT:" (or anything starting with it) only. */
    public static List<PortInfo> searchPrinter(String target, Context context) throws StarIOPortException {
        // Only Bluetooth targets are searched here; the StarIO SDK also searches network and USB
        // targets.
        if (target == null || !target.startsWith(BLUETOOTH)) {
            throw new StarIOPortException("only Bluetooth ports can be searched: " + target);
        }
        List<PortInfo> ports = new ArrayList<>();
        for (BluetoothDevice device : adapter().getBondedDevices()) {
            String name = device.getName() == null ? "" : device.getName();
            ports.add(new PortInfo(BLUETOOTH + name, device.getAddress(), name));
        }
        return ports;
    }

    /**
     * portSettings and timeoutMillis are ignored here, while StarIO uses them to open the port.
     */
    public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException {
        if (portName == null || !portName.startsWith(BLUETOOTH)) {
            throw new StarIOPortException("not a Bluetooth port: " + portName);
        }
        BluetoothDevice device = find(portName.substring(BLUETOOTH.length()));
        try {
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            return new StarIOPort(socket);
        } catch (IOException e) {
            throw new StarIOPortException("cannot open " + portName + ": " + e.getMessage());
        }
    }

    public static void releasePort(StarIOPort port) throws StarIOPortException {
        try {
            port.socket.close();
        } catch (IOException e) {
            throw new StarIOPortException("cannot close the port: " + e.getMessage());
        }
    }

    /**
     * Only the link is checked here; StarIO reads the printer's own online, cover and paper state.
     */
    public StarPrinterStatus beginCheckedBlock() throws StarIOPortException {
        return status();
    }

    public void writePort(byte[] data, int offset, int length) throws StarIOPortException {
        try {
            out.write(data, offset, length);
            out.flush();
        } catch (IOException e) {
            throw new StarIOPortException("write failed: " + e.getMessage());
        }
    }

    /** Writes here return once the link has taken the bytes, so there is nothing to wait for. */
    public void setEndCheckedBlockTimeoutMillis(int timeoutMillis) {
    }

    /**
     * StarIO waits here for the printer to finish the job; this only reports the link.
     */
    public StarPrinterStatus endCheckedBlock() throws StarIOPortException {
        return status();
    }

    private StarPrinterStatus status() {
        StarPrinterStatus status = new StarPrinterStatus();
        status.offline = !socket.isConnected();
        return status;
    }

    private static BluetoothAdapter adapter() throws StarIOPortException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new StarIOPortException("Bluetooth is off");
        }
        return adapter;
    }

    /** A paired device by address or, failing that, by name. */
    private static BluetoothDevice find(String addressOrName) throws StarIOPortException {
        BluetoothAdapter adapter = adapter();
        if (BluetoothAdapter.checkBluetoothAddress(addressOrName)) {
            return adapter.getRemoteDevice(addressOrName);
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (addressOrName.equals(device.getName())) {
                return device;
            }
        }
        throw new StarIOPortException("no paired printer " + addressOrName);
    }
}
