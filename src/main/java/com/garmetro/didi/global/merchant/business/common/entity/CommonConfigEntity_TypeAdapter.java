/*
 * Converts the common config response between JSON and GuideData. The "faqUrls" object maps to
 * header and the "guidanceList" array maps to guides, with header and elements handled by adapters
 * from TypeAdapterRegistry. Reading starts from a default header and an empty list, so a missing,
 * null or mistyped key leaves those defaults and is reported through JsonParseErrorReporter
 * instead of failing the whole parse. If reading the outer object throws, readNullable returns
 * null and read returns the defaults.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class CommonConfigEntity_TypeAdapter extends NullableTypeAdapter<GuideData> {

    private static final String TAG = "CommonConfigEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, GuideData value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return ;
        }

        out.beginObject();

        // A null header or guides is left out of the output rather than written as JSON null.
        if (value.header != null) {
            out.name("faqUrls");
            TypeAdapterRegistry.getAdapter(GuideHeader.class).write(out, value.header);
        }
        if (value.guides != null) {
            out.name("guidanceList").beginArray();
            TypeAdapter<GuideEntity> guidesAdapter = TypeAdapterRegistry.getAdapter(GuideEntity.class);
            // Every element, nulls included, is passed to the element adapter, which decides how
            // to write it.
            for (GuideEntity guide : value.guides) {
                guidesAdapter.write(out, guide);
            }
            out.endArray();
        }

        out.endObject();
    }

    @Override
    public GuideData readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public GuideData read(JsonReader in, boolean nullable) throws IOException {
        GuideData result = new GuideData();

        // 非空字段赋初值
        TypeAdapter<GuideHeader> headerAdapter = TypeAdapterRegistry.getAdapter(GuideHeader.class);
        // Passing a null reader asks the header adapter for its default instance without consuming
        // input, so header starts from that adapter's defaults even when faqUrls is absent.
        result.header = headerAdapter.read(null);
        // guides starts empty rather than null, so callers can iterate it even when guidanceList
        // is missing.
        result.guides = new ArrayList<>();
        TypeAdapter<GuideEntity> guideAdapter = TypeAdapterRegistry.getAdapter(GuideEntity.class);

        if (in == null) {
            return result;
        }

        try {
in.beginObject();

        while (in.hasNext()) {
                switch (in.nextName()) {
                case "faqUrls": {
                     try {
                       if ((in.peek() == com.google.gson.stream.JsonToken.NULL)) {
                           // A null faqUrls is reported as an error, unlike null string fields in
                           // the other adapters, and header keeps its default.
                           JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.faqUrls\nExpected JSONObject but was JsonToken.NULL");
                           in.nextNull();
                       } else if (in.peek() == com.google.gson.stream.JsonToken.BEGIN_OBJECT) {
                           result.header = headerAdapter.read(in);
                       } else {
                           // Any other token, such as a string or an array, is reported with its
                           // token type and skipped whole.
                           JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.faqUrls\nExpected JSONObject but was " + in.peek());
                           in.skipValue();
                       }
                   } catch (Exception e) {
                       JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.faqUrls\n" + e.getMessage());
                       in.skipValue();
                     }
                     break;
                }
                case "guidanceList": {
                    try {
                        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.guidanceList\nExpected JSONArray but was JsonToken.NULL");
                            in.nextNull();
                            // This continue targets the enclosing while loop, so it moves on to
                            // the next name just as the break below would.
                            continue;
                        }
                        else if (in.peek() != com.google.gson.stream.JsonToken.BEGIN_ARRAY) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.guidanceList\nExpected JSONArray but was " + in.peek());
                            in.skipValue();
                            continue;
                        }

                        in.beginArray();
                        // Elements are appended in array order, and an element whose read throws
                        // is reported and skipped so later elements can still load.
                        while (in.hasNext()) {
                            try {
                                GuideEntity guide = guideAdapter.read(in);
                                result.guides.add(guide);
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.guidanceList\n" + e.getMessage());
                                in.skipValue();
                            }
                        }
                        in.endArray();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonConfigEntity.guidanceList\n" + e.getMessage());
                        in.skipValue();
                    }break;
                }
                default:

                // Unknown keys are skipped to keep the reader aligned on the next name.
                in.skipValue();
                }
        }
        in.endObject();

        } catch (Exception e) {
            // Reached when the top-level value cannot be read as an object: readNullable gives
            // null, and read gives the default-filled result.
            if (nullable) {
                in.skipValue();
                return null;
            }

            in.skipValue();
        }

        return result;
    }

    @Override
    public GuideData read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
