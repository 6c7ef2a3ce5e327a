/*
 * Decodes a response stream into ApiResponse through ResponseParser without throwing. A read
 * failure and a null parse result both return the same fallback ApiResponse, each with its own
 * error code.
 */
package com.didi.global.merchant.foundation.ability.net;

import com.didi.soda.nova.util.json.ResponseParser;
import com.didi.soda.rpc.CallTypeAdapter;
import com.didichuxing.foundation.io.Streams;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class ResponseDeserializer extends CallTypeAdapter {
    /**
     * One instance per deserializer, reused for every failed call. Only its error code is ever
     * set, so its data stays null and its time stays 0.
     */
    private ApiResponse fallbackResponse = new ApiResponse();

    public ResponseDeserializer(Type type) {
        super(type);
    }


    @Override
    public Object deserialize(InputStream stream) {
        String json;
        try {
            byte[] bytes = Streams.readBytes(new BufferedInputStream(stream));
            json = new String(bytes, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            fallbackResponse.setErrorCode(104020002);
            return fallbackResponse;
        }

        ApiResponse ret = ResponseParser.parse(json, ApiResponse.class, getType());

        if (ret == null) {
            fallbackResponse.setErrorCode(101020001);
            return fallbackResponse;
        } else {
            return ret;
        }
    }

}
