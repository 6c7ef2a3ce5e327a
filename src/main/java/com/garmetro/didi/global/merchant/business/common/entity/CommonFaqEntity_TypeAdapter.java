/*
 * Converts the faqUrls object between JSON and GuideHeader, mapping the keys item, marketing,
 * settlement and history to title, subtitle, content and footer in both directions. All four
 * fields start as empty strings, so absent, null or unreadable keys leave "" rather than null. The
 * footer is the value CommonActionHelper opens as the FAQ link. Errors in one field are reported
 * and skipped while the other keys keep loading, and an outer value that is not an object makes
 * readNullable return null and read return the defaults.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class CommonFaqEntity_TypeAdapter extends NullableTypeAdapter<GuideHeader> {

    private static final String TAG = "CommonFaqEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, GuideHeader value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return ;
        }

        out.beginObject();
        // The keys differ from the field names: a header with title "a" is written starting
        // {"item":"a", and null strings become JSON null.
        out.name("item").value(value.title);
        out.name("marketing").value(value.subtitle);
        out.name("settlement").value(value.content);
        out.name("history").value(value.footer);
        out.endObject();
    }

    @Override
    public GuideHeader readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public GuideHeader read(JsonReader in, boolean nullable) throws IOException {
        GuideHeader result = new GuideHeader();

        // 非空字段赋初值

            result.title = "";

            result.subtitle = "";

            result.content = "";

            result.footer = "";

        // A null reader returns the four empty strings without consuming input, which is how a
        // default header is built with read(null).
        if (in == null) {
            return result;
        }

        try {
in.beginObject();

        while (in.hasNext()) {
                switch (in.nextName()) {
                case "item": {
                    try {
                       // Consuming the null leaves title as "", so {"item":null} reads the same as
                       // a missing item.
                       if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                           in.nextNull();
                       } else {
                           // nextString accepts numbers too and stores 5 as "5"; an object or
                           // array throws and is handled in the catch below.
                           result.title = in.nextString();
                       }
                   } catch (Exception e) {
                       JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonFaqEntity.item\n" + e.getMessage());

                       // skipValue steps over the value nextString rejected, such as a whole
                       // nested object, so parsing resumes at the next key.
                       in.skipValue();
                   } break;
                }
                case "marketing": {
                    try {
                       if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                           in.nextNull();
                       } else {
                           result.subtitle = in.nextString();
                       }
                   } catch (Exception e) {
                       JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonFaqEntity.marketing\n" + e.getMessage());

                       in.skipValue();
                   } break;
                }
                case "settlement": {
                    try {
                       if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                           in.nextNull();
                       } else {
                           result.content = in.nextString();
                       }
                   } catch (Exception e) {
                       JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonFaqEntity.settlement\n" + e.getMessage());

                       in.skipValue();
                   } break;
                }
                case "history": {
                    try {
                       if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                           in.nextNull();
                       } else {
                           // This string becomes the FAQ URL that CommonActionHelper routes to.
                           result.footer = in.nextString();
                       }
                   } catch (Exception e) {
                       JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.common.entity.CommonFaqEntity.history\n" + e.getMessage());

                       in.skipValue();
                   } break;
                }
                default:

                // Unknown keys are skipped so the reader stays positioned on the next name.
                in.skipValue();
                }
        }
        in.endObject();

        } catch (Exception e) {
            if (nullable) {
                in.skipValue();
                return null;
            }

            in.skipValue();
        }

        return result;
    }

    @Override
    public GuideHeader read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
