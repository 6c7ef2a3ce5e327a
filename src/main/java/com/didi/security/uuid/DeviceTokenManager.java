/*
 * Keeps one device token per process in a lazily created singleton. Once init() gives it a
 * Context, start() looks for a token in DeviceToken.load, then in the Base64 JSON record held by
 * ShareManager, and otherwise builds a local one with a type number. While enabled, a task repeats
 * every six hours and fetches a server token on a background thread. Server tokens go through
 * cacheToken, which saves them through DeviceToken.save and ShareManager and passes them to
 * SecurityLib. getToken() is the read path, and a TokenPolicy listener decides whether refresh
 * starts at init and can block uploads.
 */
package com.didi.security.uuid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.didi.security.uuid.share.ShareManager;
import com.didi.security.wireless.ApiClient;
import com.didi.security.wireless.SecurityController;
import com.didi.security.wireless.SecurityLib;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenManager {

    private Context context;
    private TokenPolicy listener;

    /**
     * The task works only while enabled. Each run starts an upload and reschedules itself
     * 6*3600*1000 = 21,600,000 ms later, so stop() ends the chain by clearing enabled and
     * cancelling the task.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (enabled) {
                scheduleUpload();
                SecurityController.getInstance().schedule(this, 6 * 3600 * 1000);
            }
        }

    };
    /**
     * Set before the upload is queued and cleared after uploadToken returns, so a second request
     * is dropped while one is pending.
     */
    private volatile boolean uploading = false;

    private DeviceToken cachedToken = null;
    private volatile boolean enabled = false;
    private volatile boolean initialized = false;

    private DeviceTokenManager() {
    }

    /**
     * The instance is built when getInstance first touches this holder class, through class
     * initialization.
     */
    private static class SingletonClassInstance {
        private static final DeviceTokenManager INSTANCE = new DeviceTokenManager();
    }

    public static DeviceTokenManager getInstance() {
        return SingletonClassInstance.INSTANCE;
    }

    public void init(Context context) {
        // Only the first call does anything; later calls are ignored. A listener must be set
        // before this call for start or stop to run here; without one, refresh waits for an
        // explicit start().
        if (SingletonClassInstance.INSTANCE.context == null) {
            SingletonClassInstance.INSTANCE.context = context;
            ShareManager.getInstance().init(context);
            initialized = true;
            if (listener != null) {
                if (listener.isOn())
                    start();
                else
                    stop();
            }
        }
    }

    public void setListener(TokenPolicy listener) {
        this.listener = listener;
    }

    public String getToken() {
        // Before init the method builds a type-3 local token. When enabled it returns the cached
        // token and queues an upload if that token is missing or invalid. When disabled it builds
        // a type-2 local token on every call.
        if (!initialized)
            cachedToken = requestToken(3, deadline(6000));
        else if (enabled) {
            checkToken();
            if (cachedToken != null)
                return cachedToken.toString();
        } else
            cachedToken = requestToken(2, deadline(6000));
        return cachedToken == null ? null : cachedToken.toString();
    }

    private long deadline(long ms) {
        // Gives an absolute time in milliseconds; deadline(6000) is six seconds from now and
        // becomes the stamp passed to DeviceToken.create.
        return System.currentTimeMillis() + ms;
    }


    public void stop() {
        synchronized (this) {
            // Without a Context there is nothing to stop or start; the same check appears in
            // start().
            if (context == null)
                return;
            enabled = false;
            SecurityController.getInstance().cancel(refreshTask);
        }
    }

    public void start() {
        synchronized (this) {
            if (context == null)
                return;
            enabled = true;
            // Runs synchronously while holding the lock, so concurrent start and stop calls are
            // serialized.
            refreshToken();
        }
    }


    private void refreshToken() {
        // The disk token is checked first. A token from ShareManager reaches SecurityLib only
        // through cacheToken, which skips invalid tokens.
        DeviceToken token = DeviceToken.load(context);
        if (token != null)
            SecurityLib.setDeviceToken(token.toString());

        if (token == null) {
            // fall back to the token kept by ShareManager
            token = loadStoredToken();
            cacheToken(token);
        }
        token = ensureToken(token);

        // The token is cached even if cacheToken rejected it as invalid.
        setCachedToken(token);
        // A delay of 0 makes refreshTask upload right away.
        scheduleRefresh();
    }

    private DeviceToken ensureToken(DeviceToken token) {
        if (token == null) {
            // Type 0 is used while enabled and type 2 otherwise.
            if (enabled)
                token = requestToken(0, deadline(6000));
            else
                token = requestToken(2, deadline(6000));

            cacheToken(token);
        }
        return token;
    }

    private void checkToken() {
        // The upload runs asynchronously, so the caller still gets the old cached value.
        if (enabled && (cachedToken == null || !cachedToken.isValid()))
            scheduleUpload();
    }

    private String getAndroidId() {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        // Falls back to "0000" when the lookup throws or returns null.
        if (androidId == null)
            androidId = "0000";
        return androidId;
    }

    private String toHex(String str) {
        // Appends the unpadded hex of each byte; "A1" gives the bytes 0x41 and 0x31, so the result
        // is "4131".
        if (str == null || str.length() <= 0)
            return "0000";
        StringBuilder sb = new StringBuilder();
        byte[] bs = str.getBytes();
        for (byte b : bs) {
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    private String buildDeviceInfo() {
        // Produces androidId_hexModel_hexBuildTime; an id of "0000", model "A1" and Build.TIME 255
        // give "0000_4131_ff".
        return new StringBuilder()
                .append(getAndroidId())
                .append('_')
                .append(toHex(Build.MODEL))
                .append('_')
                .append(Long.toHexString(Build.TIME))
                .toString();
    }

    private DeviceToken requestToken(int type, long stamp) {
        // The type is zero-padded to two digits, so type 3 gives "20-03-0000_4131_ff".
        String deviceCode = "20-" + String.format("%02d", type) + "-" + buildDeviceInfo();
        return DeviceToken.create(stamp, deviceCode);
    }

    // Upper-case hex MD5 of the message, or null if MD5 is unavailable.
    private final static String md5(final String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());

            byte messageDigest[] = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // Each byte yields its high nibble and then its low nibble, always two characters
                // (0x0A gives "0A"), for 32 characters in total.
                hexString.append(Integer.toHexString((b >> 4) & 0xf).toUpperCase());
                hexString.append(Integer.toHexString(b & 0xf).toUpperCase());
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        return null;
    }

    private TokenResponse applyToken(String deviceCode) {
        HttpURLConnection conn = null;
        try {
            // The JSON body carries the device code, and the sign query value is the MD5 of
            // "data", the code, "&" and a fixed suffix.
            String json = new JSONObject()
                    .put("data", deviceCode).toString();
            String paramValue = "data" + deviceCode + "&"
                    + "SIGN_SECRET_PLACEHOLDER";
            String signValue = md5(paramValue);

            String host = SecurityLib.nativeGetHost();
            String spec = new StringBuilder()
                    .append(host)
                    .append("risk_devicetoken_apply?apiVersion=1.0.0&appKey=APP_KEY_PLACEHOLDER&sign=")
                    .append(signValue)
                    .toString();
            conn = (HttpURLConnection) new URL(spec).openConnection(Proxy.NO_PROXY);
            try {
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(60000);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                os.write(json.getBytes());
                os.close();

                conn.connect();

                // The body is read only on HTTP 200; any other status goes to TokenResponse.create
                // with a null body, and any exception gives status 0.
                int code = conn.getResponseCode();
                String token = null;
                if (code == HttpURLConnection.HTTP_OK) {

                    StringBuilder sb = new StringBuilder();
                    byte[] buffer = new byte[1024];
                    InputStream inStream = conn.getInputStream();
                    int len = -1;
                    // Reads until read returns 0 or -1, decoding each chunk separately.
                    while ((len = inStream.read(buffer)) > 0) {
                        sb.append(new String(buffer, 0, len));
                    }
                    inStream.close();
                    token = sb.toString();
                }
                return TokenResponse.create(code, token);
            } catch (Exception e) {
            }
            return TokenResponse.create(0, null);
        } catch (Exception e) {
            return TokenResponse.create(0, null);
        } finally {
            // Runs on every return path, including the exception paths.
            if (conn != null)
                conn.disconnect();
        }
    }

    private void scheduleUpload() {
        if (uploading)
            return;
        uploading = true;
        SecurityController.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                uploadToken();
                uploading = false;
            }

        });
    }

    private void uploadToken() {

        // With no listener, uploads always go ahead.
        if (listener != null && !listener.isDeviceTokenUploadOn())
            return;

        String deviceCode = null;
        // Makes up to three attempts to get a device code.
        for (int i = 0; i < 3; i++) {
            deviceCode = ApiClient.post("token/apply");
            if (deviceCode != null)
                break;
        }

        if (deviceCode == null)
            setCachedToken(requestToken(1, deadline(6000)));// fall back to a locally built token

        TokenResponse tokenResp = applyToken(deviceCode);
        // Only the result code 100000 is accepted. A createTime of 0 or less is replaced by one
        // hour from now (3,600,000 ms).
        if (tokenResp.code == 100000) {
            long create = tokenResp.createTime > 0 ? tokenResp.createTime : deadline(3600000);
            cacheToken(DeviceToken.create(create, tokenResp.token));
        }
    }


    private void scheduleRefresh() {
        SecurityController.getInstance().schedule(refreshTask, 0L);
    }

    private void setCachedToken(DeviceToken token) {
        this.cachedToken = token;
    }

    private void cacheToken(DeviceToken token) {
        // A null or invalid token is dropped entirely: it is not cached, saved or sent.
        if (token == null || !token.isValid())
            return;
        setCachedToken(token);
        token.save(context);
        saveTokenToShare();
        SecurityLib.setDeviceToken(token.toString());
    }

    private DeviceToken loadStoredToken() {
        // Reverses saveTokenToShare. Missing fields become "" or 0 through optString and optLong,
        // and a decode or parse error is printed and gives null.
        DeviceToken result = null;
        String toks = ShareManager.getInstance().getSharedToken();
        if (!TextUtils.isEmpty(toks)) {
            try {
                toks = new String(Base64.decode(toks, Base64.DEFAULT));
                JSONObject obj = new JSONObject(toks);
                String token = obj.optString("token");
                long create = obj.optLong("create");
                long expire = obj.optLong("expire");
                result = DeviceToken.create(create, expire, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private void saveTokenToShare() {
        // Serializes the cached token rather than an argument; cacheToken sets the cache first, so
        // the two match.
        if (cachedToken == null)
            return;
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", cachedToken.toString());
            obj.put("create", cachedToken.getCreate());
            obj.put("expire", cachedToken.getExpire());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toks = Base64.encodeToString(obj.toString().
                getBytes(), Base64.DEFAULT);
        ShareManager.getInstance().putSharedToken(toks);
    }

}
