/*
 * Mutable holder for the settings passed to LiveConnectionManager.start, filled field by field
 * through setters.
 */
package com.didi.foundation.sdk.liveconnection;

import android.content.Context;

/**
 * Has no validation or defaults of its own, so an unset String stays null and an unset number
 * stays 0. Callers must set each value the manager needs before start.
 */
public class ConnectionParams {
    private String ticket;
    private Context context;
    private String host;
    private String token;
    private String path;
    private int port;
    /**
     * Stored as given; the code here puts no range or unit on it.
     */
    private int timeout;
    private double latitude;
    private double longitude;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }
}
