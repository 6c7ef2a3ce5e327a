/*
 * Stand-in for the hybrid SDK's resource cache: web resources kept on disk (DiskLruCache), each
 * under a key made from its URL, with its response headers; the web view answers cached
 * resources from here.
 */
package com.didi.onehybrid.resource;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusionCacheClient {

    private static final int HEADERS = 0;
    private static final int BODY = 1;
    private static final long MAX_SIZE = 50L * 1024 * 1024;

    public static FusionCacheClient sInstance = new FusionCacheClient();

    private DiskLruCache diskLruCache;

    private FusionCacheClient() {
    }

    /** Opens the cache under the app's cache folder; without it the cache is not valid. */
    public static synchronized void init(Context context) {
        if (sInstance.diskLruCache != null) {
            return;
        }
        try {
            sInstance.diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "fusion"), 1, 2, MAX_SIZE);
        } catch (IOException e) {
            sInstance.diskLruCache = null;
        }
    }

    public boolean isValid() {
        return diskLruCache != null && !diskLruCache.isClosed();
    }

    public boolean isCacheExist(String url) {
        return getBody(url) != null;
    }

    /** The cached copy's validators, to ask the server whether it changed. */
    public Map<String, String> getHeaderForRequest(String url) {
        Map<String, String> request = new HashMap<>();
        JSONObject headers = readHeaders(url);
        if (headers != null) {
            java.util.Iterator<String> names = headers.keys();
            while (names.hasNext()) {
                // header names are case-insensitive
                String name = names.next();
                if (name.equalsIgnoreCase("ETag")) {
                    request.put("If-None-Match", headers.optString(name));
                } else if (name.equalsIgnoreCase("Last-Modified")) {
                    request.put("If-Modified-Since", headers.optString(name));
                }
            }
        }
        return request;
    }

    public void saveHeaders(String url, Map<String, List<String>> headerFields) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    json.put(entry.getKey(), entry.getValue().get(0));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        DiskLruCache.Editor editor = diskLruCache.edit(generateCacheKey(url));
        if (editor == null) {
            return;
        }
        editor.set(HEADERS, json.toString());
        if (getBody(url) == null) {
            editor.set(BODY, "");
        }
        editor.commit();
    }

    public void saveBody(String url, InputStream in) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(generateCacheKey(url));
        if (editor == null) {
            return;
        }
        JSONObject headers = readHeaders(url);
        editor.set(HEADERS, headers == null ? "{}" : headers.toString());
        try (OutputStream out = editor.newOutputStream(BODY)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        editor.commit();
    }

    /** The cached body's file, or null when the URL is not cached. */
    public File getBody(String url) {
        if (!isValid()) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(generateCacheKey(url));
            if (snapshot == null) {
                return null;
            }
            snapshot.close();
            File file = new File(diskLruCache.getDirectory(), generateCacheKey(url) + "." + BODY);
            return file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public JSONObject readHeaders(String url) {
        if (!isValid()) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(generateCacheKey(url));
            if (snapshot == null) {
                return null;
            }
            try {
                return new JSONObject(snapshot.getString(HEADERS));
            } finally {
                snapshot.close();
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private String generateCacheKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
