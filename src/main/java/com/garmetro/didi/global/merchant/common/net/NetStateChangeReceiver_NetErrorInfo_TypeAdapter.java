/*
 * Converts NetStateChangeReceiver.NetErrorInfo to and from JSON with Gson's streaming reader and
 * writer, field by field. write emits the three fields as one object. Both read entry points share
 * read(in, nullable), which differs only in how a broken object is returned. Bad values are
 * reported through JsonParseErrorReporter and skipped instead of ending the parse.
 */
package com.garmetro.didi.global.merchant.common.net;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class NetStateChangeReceiver_NetErrorInfo_TypeAdapter extends NullableTypeAdapter<NetStateChangeReceiver.NetErrorInfo> {
    private static final String TAG = "NetStateChangeReceiver_NetErrorInfo_TypeAdapterTAG";
    private StringBuilder sb;


    @Override
    public void write(JsonWriter out, NetStateChangeReceiver.NetErrorInfo value) throws IOException {
        // A null record is written as JSON null rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("startTime").value(value.startTime);
        out.name("shopStatus").value(value.shopStatus);
        out.name("shopBizStatus").value(value.shopBizStatus);

        out.endObject();
    }

    @Override
    public NetStateChangeReceiver.NetErrorInfo readNullable(JsonReader in) throws IOException {
        // readNullable and read differ only in the flag they pass on, which decides whether a
        // failed object yields null or a partial bean.
        return read(in, true);
    }

    @Override
    public NetStateChangeReceiver.NetErrorInfo read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NetStateChangeReceiver.NetErrorInfo read(JsonReader in, boolean nullable) throws IOException {
        NetStateChangeReceiver.NetErrorInfo bean = new NetStateChangeReceiver.NetErrorInfo();
        // Fields start at -1 so a missing key reads as -1 instead of 0; for example,
        // {"startTime":5} gives shopStatus and shopBizStatus of -1.
        bean.startTime = -1;
        bean.shopStatus = -1;
        bean.shopBizStatus = -1;

        // A null reader returns the bean with all three fields still -1.
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "startTime":
                            try {
                                bean.startTime = in.nextLong();
                            } catch (Exception se) {
                                // When the value cannot be read as a number, the error is reported
                                // and skipValue moves past it, so the loop continues with the
                                // field left at -1.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD" +
                                        "\ncom.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver.NetErrorInfo.startTime\n" + se.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "shopStatus":
                            try {
                                bean.shopStatus = in.nextInt();
                            } catch (Exception se) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD" +
                                        "\ncom.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver.NetErrorInfo.shopStatus\n" + se.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "shopBizStatus":
                            try {
                                bean.shopBizStatus = in.nextInt();
                            } catch (Exception se) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD" +
                                        "\ncom.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver.NetErrorInfo.shopBizStatus\n" + se.getMessage());
                                in.skipValue();
                            }
                            break;
                        default:
                            // Unknown names are skipped so extra keys in stored JSON do not break
                            // the parse.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
            } catch (Exception e) {
                // On a failure outside the per-field handlers, the nullable path returns null. The
                // plain read path returns the bean with whatever fields were set before the
                // failure.
                if (nullable) {
                    in.skipValue();
                    return null;
                } else {
                    in.skipValue();
                }
            }
        }


        return bean;
    }
}
