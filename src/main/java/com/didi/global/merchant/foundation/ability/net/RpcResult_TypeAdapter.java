/*
 * Reads and writes the ApiResponse envelope, with the members errno, errmsg, time and data. The
 * data part goes to a separate adapter, applied once per element when data is a collection.
 * Writing emits the four members and leaves out data when it is null. Reading starts from defaults
 * and fills each member tolerantly: a bad member is reported through JsonParseErrorReporter and
 * skipped instead of failing the response. The fallBack flag decides whether a structural error
 * gives null or the partly filled result.
 */
package com.didi.global.merchant.foundation.ability.net;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
final
public class RpcResult_TypeAdapter extends NullableTypeAdapter<ApiResponse> {

    /**
     * The adapter for the data value; when isCollection is true, it is the adapter for one
     * element.
     */
    private TypeAdapter mData;
    private boolean isCollection;
    /**
     * True when mData is a NullableTypeAdapter, as decided by RpcResult_TypeFactory.
     */
    private boolean isManualData;
    private static final java.lang.String TAG = "RpcResult_TypeAdapterTAG";
    private java.lang.StringBuilder sb;


    public RpcResult_TypeAdapter(TypeAdapter mData, boolean isCollection, boolean isManualData) {
        this.mData = mData;
        this.isCollection = isCollection;
        this.isManualData = isManualData;
    }

    @Override
    public void write(JsonWriter out, ApiResponse value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("errno").value(value.errorCode);
        out.name("errmsg").value(value.errorMessage);
        out.name("time").value(value.timestamp);
        if (value.data != null) {
            out.name("data");
            // For a collection, data must be Iterable; each item is written with the element
            // adapter inside one array.
            if (isCollection) {
                out.beginArray();
                for (Object item : (Iterable) value.data) {
                    mData.write(out, item);
                }
                out.endArray();
            } else {
                mData.write(out, value.data);
            }
        }
        out.endObject();
    }


    @Override
    public ApiResponse readNullable(JsonReader in) throws IOException {
        // readNullable reads with fallBack true, while plain read uses false; only this path can
        // return null.
        return read(in, true);
    }

    @Override
    public ApiResponse read(JsonReader in, boolean fallBack) throws IOException {
        // Missing members keep these defaults, so a response without errno reads as -1 and one
        // without time reads as -1.
        ApiResponse<Object> res = new ApiResponse<Object>();
        res.errorCode = -1;
        res.errorMessage = "";
        res.timestamp = -1;
        if (isCollection) {
            res.data = new ArrayList<Object>();
        }

        boolean nullable = false;
        // For a single NullableTypeAdapter-based data value, the adapter class is expected to
        // carry TypeAdapterConfig. With mode 1 and nullable true, data stays null until a non-null
        // value arrives. Otherwise mData.read(null) fills in a default object first.
        if (!isCollection && isManualData) {
            TypeAdapterConfig annotation = mData.getClass().getAnnotation(TypeAdapterConfig.class);
            nullable = annotation.mode() == 1 && annotation.nullable();
            if (!nullable) {
                res.data = mData.read(null);
            }
        }
        // A null reader returns only the defaults; this is what a data adapter of this kind
        // returns when pre-filling with read(null).
        if (in == null) {
            return res;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // Each name is mapped to an index first; an unknown name keeps -1 and is skipped
                // by the default branch.
                int i = -1;
                switch (name) {
                    case "errno":
                        i = 0;
                        break;
                    case "errmsg":
                        i = 1;
                        break;
                    case "time":
                        i = 2;
                        break;
                    case "data":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        try {
                            // Gson's reader also accepts a quoted number here, so "12" gives 12.
                            // Something like "abc" or 1.5 is reported and skipped, and errno stays
                            // -1.
                            res.errorCode = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.didi.global.merchant.foundation.ability.net.RpcResult.errno\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case 1:
                        try {
                            // A JSON null errmsg leaves the empty-string default.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                res.errorMessage = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.didi.global.merchant.foundation.ability.net.RpcResult.errmsg\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case 2:
                        try {
                            // A non-integral time is reported and skipped, and timestamp stays -1.
                            res.timestamp = in.nextLong();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.didi.global.merchant.foundation.ability.net.RpcResult.time\n"
                                    + e.getMessage());
                            in.skipValue();
                        }

                        break;
                    case 3:
                        try {
                            if (!isCollection) {
                                // On the nullable path a JSON null leaves data null. The other
                                // path hands the token to mData.read, which must cope with null
                                // itself.
                                if (nullable) {
                                    if (in.peek() == JsonToken.NULL) {
                                        in.nextNull();
                                    } else {
                                        res.data = ((NullableTypeAdapter) mData).readNullable(in);
                                    }
                                } else {
                                    res.data = mData.read(in);
                                }
                            } else {
                                // Elements are parsed one at a time, so a failing element is
                                // reported and skipped: [good, bad, good] yields a two-item list.
                                // The outer catch handles errors such as data not being an array.
                                in.beginArray();
                                while (in.hasNext()) {
                                    try {
                                        ((List) res.data).add(mData.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                                + "com.didi.global.merchant.foundation.ability.net.RpcResult.data \n"
                                                + mData.getClass() + "\n"
                                                + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.didi.global.merchant.foundation.ability.net.RpcResult.data \n"
                                    + mData.getClass() + "\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Errors outside the per-member handlers, such as a root that is not an object, land
            // here. The value is skipped, then readNullable gets null and read gets the partly
            // filled result.
            if (fallBack) {
                in.skipValue();
                return null;
            } else {
                in.skipValue();
            }
        }

        return res;
    }

    @Override
    public ApiResponse read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
