/*
 * Reads the whole response stream as UTF-8 text and decodes it with Gson as ApiResponse<T>, where
 * T is the adapter's target type. The text first passes through GsonUtil.parseWithData before
 * conversion.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.foundation.sdk.net.TypeUtil;
import com.didi.soda.rpc.CallTypeAdapter;
import com.didichuxing.foundation.io.Streams;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class GsonResponseDeserializer extends CallTypeAdapter {
    public GsonResponseDeserializer(Type type) {
        super(type);
    }

    @Override
    public Object deserialize(InputStream stream) throws IOException {
        TypeUtil.ParameterizedTypeImpl type = new TypeUtil.ParameterizedTypeImpl(null, ApiResponse.class, getType());
        byte[] bytes = Streams.readBytes(new BufferedInputStream(stream));
        String json = new String(bytes, "utf-8");
        return GsonUtil.fromJson(GsonUtil.parseWithData(json), type);
    }
}
