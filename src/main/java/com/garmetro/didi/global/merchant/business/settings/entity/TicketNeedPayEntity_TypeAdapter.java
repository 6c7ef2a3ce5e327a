/*
 * Converts TicketNeedPayEntity objects to and from JSON with Gson's streaming API. write emits all
 * five keys in a fixed order, and both read entry points go through read(JsonReader, boolean).
 * That method starts from defaults (empty strings and an amount of -1) and overwrites each field
 * it finds. A bad value is reported through JsonParseErrorReporter and skipped, so the other
 * fields still parse.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class TicketNeedPayEntity_TypeAdapter extends NullableTypeAdapter<TicketNeedPayEntity> {

    private static final String TAG = "TicketNeedPayEntity_TypeAdapterTAG";

    private StringBuilder sb = null;

    @Override
    public void write(JsonWriter out, TicketNeedPayEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("text");
        out.value(value.text);

        out.name("amount");
        out.value(value.amount);

        out.name("display");
        out.value(value.display);

        out.name("bankName");
        out.value(value.bankName);

        out.name("cardType");
        out.value(value.cardType);
        out.endObject();
    }

    @Override
    public TicketNeedPayEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public TicketNeedPayEntity read(JsonReader in, boolean nullable) throws IOException {
        TicketNeedPayEntity ret = new TicketNeedPayEntity();
        ret.text = "";
        ret.amount = -1;
        ret.display = "";
        ret.bankName = "";
        ret.cardType = "";

        if (in == null) {
            return ret;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                // Keys may come in any order, a repeated key overwrites the earlier value, and
                // unknown keys are skipped.
                switch (in.nextName()) {
                    case "text":
                        try {
                            // A JSON null keeps the empty default and is not reported. A JSON
                            // number is stored as its text, so 5 becomes "5", while a boolean
                            // makes nextString throw and is reported.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.text = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity.text\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "amount":
                        try {
                            // amount has no null check. A JSON null, a fraction such as 9.99 or a
                            // value beyond int range makes nextInt throw, the error is reported,
                            // skipValue consumes the value, and amount stays -1. A quoted integer
                            // such as "120" is accepted as 120.
                            ret.amount = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity.amount\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "display":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.display = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity.display\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "bankName":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.bankName = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity.bankName\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;

                    case "cardType":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.cardType = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity.cardType\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    default:
                        // Skips the whole value of an unknown key, whether it is a single value or
                        // a nested object or array.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Malformed object: skip it; nullable reads give null, others the defaults read so far
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return ret;
    }

    @Override
    public TicketNeedPayEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
