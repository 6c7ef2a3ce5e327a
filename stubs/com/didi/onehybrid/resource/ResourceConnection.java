/*
 * Stand-in for the hybrid SDK: one GET of a web resource, with request headers (e.g. the cached
 * copy's validators). connect() answers 0 once the response has come.
 */
package com.didi.onehybrid.resource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class ResourceConnection {

    private final String url;
    private final Map<String, String> headers;
    private HttpURLConnection connection;

    public ResourceConnection(String url) {
        this(url, null);
    }

    public ResourceConnection(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public int connect() {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.getResponseCode();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int getResponseCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    public BufferedInputStream getInputStream() throws IOException {
        return new BufferedInputStream(connection.getInputStream());
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
