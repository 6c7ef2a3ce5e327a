/*
 * Turns a request object into a URL-encoded form body. The object goes to JSON through GsonUtil,
 * shared parameters from ParametersService are merged into the top level, and every key is written
 * as key=value joined by '&'. Nested objects are flattened into the same pair list, and arrays
 * repeat their key once per element.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.global.merchant.foundation.ability.net.parameters.ParametersService;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didichuxing.foundation.io.AbstractSerializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormBodySerializer extends AbstractSerializer<Object> {
    public FormBodySerializer(Type type) {
        super(type);
    }

    @Override
    public final InputStream serialize(Object obj) throws IOException {
        try {
            // Going through a JSONObject lets the body be walked key by key whatever the request
            // class is. A JSONException is rethrown as an IOException.
            String jsonStr = GsonUtil.toJson(obj);
            JSONObject body = new JSONObject(jsonStr);
            return toInputStream(injectCommonParams(body));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    protected void appendParams(JSONObject body, StringBuilder sb) throws JSONException, IOException {
        Iterator<String> i = body.keys();
        while (i.hasNext()) {
            String key = i.next();
            Object value = body.get(key);
            // A nested object's keys are written without the parent key, so {"a":{"b":1}} yields
            // b=1.
            if (value instanceof JSONObject) {
                appendParams((JSONObject) value, sb);
            } else if (value instanceof JSONArray) {
                appendArrayParams(key, (JSONArray) value, sb);
            } else {
                sb.append(key).append('=').append(URLEncoder.encode(String.valueOf(body.opt(key)), "UTF-8"));
            }
            // The '&' goes only between keys of the same object, never after the last one.
            if (i.hasNext()) {
                sb.append('&');
            }
        }
    }

    /**
     * Example: key tags with [1,2] gives tags=1&tags=2, while an empty array writes nothing.
     */
    protected void appendArrayParams(String key, JSONArray array, StringBuilder sb) throws JSONException, IOException {
        int count = array.length();
        if (count > 0) {
            sb.append(key).append('=').append(URLEncoder.encode(String.valueOf(array.opt(0)), "UTF-8"));
            for (int j = 1; j < count; ++j) {
                sb.append('&').append(key).append('=').append(URLEncoder.encode(String.valueOf(array.opt(j)), "UTF-8"));
            }
        }
    }

    protected InputStream toInputStream(JSONObject body) throws IOException, JSONException {
        StringBuilder sb = new StringBuilder();
        appendParams(body, sb);
        return new ByteArrayInputStream(sb.toString().getBytes());
    }

    private JSONObject injectCommonParams(JSONObject body) {
        // Read before merging so that a shopId already in the request wins over the common shopId.
        // Every other common key overwrites a request value of the same name.
        String fromBody = body.optString("shopId");
        Map<String, String> commonParams = getCommonParams();
        if (commonParams == null) {
            return body;
        }
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            try {
                String key = entry.getKey();
                if("shopId".equals(key) && !StringUtils.isEmpty(fromBody)) continue;
                body.put(key, entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return body;
    }

    static Map<String, String> getCommonParams() {
        return ParametersService.getInstance().getParameters();
    }
}
