package com.didichuxing.apollo.sdk.san;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.didichuxing.apollo.sdk.log.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class Server {

    private ServerSocket serverSocket;
    private Thread serverThread = null;
    private RegListener registrationListener;
    private NsdManager nsdManager;
    private volatile static boolean registered;
    private static ThreadPoolExecutor threadPool;

    private static String serviceId;

    public Server(Context context, String id) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        serviceId = id;
    }

    public void register() {

        if (registered || serviceId.equals("")) {
            return;
        }

        int port = openServerSocket();
        if (port == 0) {
            LogUtils.log("unable to create a server socket for the service");
            return;
        }

        NsdServiceInfo serviceInfo = buildServiceInfo(port);
        if (serviceInfo == null) {
            LogUtils.log("unable to create NSD service");
            return;
        }
        LogUtils.log("start to register a service, port " + port);
        if (registrationListener == null) {
            registrationListener = new RegListener();
        }
        try {
            nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
            registered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private NsdServiceInfo buildServiceInfo(int port) {
        // Create the NsdServiceInfo object, and populate it.
        NsdServiceInfo serviceInfo = new NsdServiceInfo();

        serviceInfo.setServiceName("service");
        serviceInfo.setServiceType("_gu0rd_serv1ce_" + serviceId.replace('.', '_') + "._tcp.");
        serviceInfo.setPort(port);
        return serviceInfo;
    }

    public int openServerSocket() {
        int port = 0;
        try {
            serverSocket = new ServerSocket(0);
            port = serverSocket.getLocalPort();
            serverThread = new Thread(new ServerThread());
            serverThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("service start");
        return port;
    }

    private void closeServerSocket() {
        try {
            serverSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ServerThread implements Runnable {

        public void run() {
            Socket socket;
            while (!Thread.currentThread().isInterrupted()) {

                try {

                    socket = serverSocket.accept();

                    if (threadPool == null) {
                        threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(4);
                    }

                    CommunicationThread commThread = new CommunicationThread(socket);
                    threadPool.execute(commThread);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (serverSocket.isClosed()) {
                        break;
                    }
                }
            }
        }
    }

    public class RegListener implements NsdManager.RegistrationListener {

        @Override
        public void onRegistrationFailed(NsdServiceInfo serviceInfo,
                                         int errorCode) {
            closeServerSocket();
            LogUtils.log("failed to register a service ");
        }

        @Override
        public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            LogUtils.log("failed to unregister a service ");
        }

        @Override
        public void onServiceRegistered(NsdServiceInfo NsdServiceInfo) {
            LogUtils.log("success to register a service ");
        }

        @Override
        public void onServiceUnregistered(NsdServiceInfo arg0) {
            LogUtils.log("success to unregister a service ");
        }
    }

    public static String findMacByIp(String ip) {
        if (ip == null) {
            return null;
        }
        String mac = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/arp"), "UTF-8"));
            String line;
            bufferedReader.readLine();//Jump over the first line
            while ((line = bufferedReader.readLine()) != null) {
                String[] arr = line.split("\\s+");//Use one or more spaces to divide into an array for lines
                String strIP = arr[0];// IP field
                String strFlags = arr[2];// Flags field
                String strMAC = arr[3];// MAC field

                if ("0x0".equals(strFlags) || "00:00:00:00:00:00".equals(strMAC)) {
                    continue;
                }
                if (ip.equals(strIP)) {
                    mac = strMAC;
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.log(e.toString());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return mac;
    }

    class CommunicationThread implements Runnable {

        private Socket clientSocket;

        private BufferedReader input;

        public CommunicationThread(Socket clientSocket) {

            this.clientSocket = clientSocket;

            try {
                this.input = new BufferedReader(new InputStreamReader(this.clientSocket.getInputStream()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void run() {


            try {
                String read = input.readLine();

                if (read == null || !read.equals("4N626o662pA7VGC")) {
                    clientSocket.close();
                    return;
                }
                String ip = clientSocket.getInetAddress().getHostAddress();
                PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(clientSocket.getOutputStream())), true);
                writer.println(findMacByIp(ip));
                Thread.sleep(10);
                clientSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
