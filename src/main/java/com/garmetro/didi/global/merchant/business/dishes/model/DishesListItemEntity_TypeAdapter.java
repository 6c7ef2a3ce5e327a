/*
 * Converts a DishesListItemEntity to and from a flat JSON object with seven keys: itemId,
 * itemName, monthSold, headImg, price, currency and auditStatus. Writing names all seven keys.
 * Reading first sets every field to a default, "" for text and -1 for numbers, then overwrites
 * each field whose key appears with a readable value. Each key is read in its own try block, so
 * one bad value is reported through JsonParseErrorReporter and skipped without losing the others.
 * Which read entry point was called decides whether a failure of the whole object gives null or
 * the partly filled bean.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class DishesListItemEntity_TypeAdapter extends NullableTypeAdapter<DishesListItemEntity> {

    private static final String TAG = "DishesListItemEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * String fields go to the writer as they are, so a null itemName reaches it as a null value.
     * Whether that is emitted as null or the key is dropped, reading it back leaves the default
     * "".
     */
    @Override
    public void write(JsonWriter out, DishesListItemEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        {
            out.name("itemId").value(value.itemId);
        }

        {
            out.name("itemName").value(value.itemName);
        }

        {
            out.name("monthSold").value(value.monthSold);
        }

        {
            out.name("headImg").value(value.headImg);
        }

        {
            out.name("price").value(value.price);
        }

        {
            out.name("currency").value(value.currency);
        }

        {
            out.name("auditStatus").value(value.auditStatus);
        }


        out.endObject();
    }

    /**
     * Used where null is acceptable: if the object as a whole cannot be read, this returns null
     * instead of a bean.
     */
    @Override
    public DishesListItemEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public DishesListItemEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    @Override
    public DishesListItemEntity read(JsonReader in, boolean isNullable) throws IOException {

        DishesListItemEntity _bean = (DishesListItemEntity) new DishesListItemEntity();

        {
            _bean.itemId = "";
        }
        _bean.itemName = "";
        // After parsing, -1 in monthSold, price or auditStatus means the key was missing, null or
        // unreadable. This keeps such cases apart from a supplied 0.
        _bean.monthSold = -1;
        _bean.headImg = "";
        _bean.price = -1L;
        _bean.currency = "";
        _bean.auditStatus = -1;
        // With no reader, the caller gets the bean with all defaults.
        if (in == null) {
            return _bean;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nextName = in.nextName();
                switch (nextName) {
                    case "itemId": {
                        try {
                            JsonToken jsonToken = in.peek();
                            // For text fields a JSON null is consumed without a report, and the
                            // field keeps "". This break leaves only the switch.
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            // nextString also accepts a JSON number and returns its text, so
                            // "itemId": 42 yields "42". A boolean, object or array throws instead
                            // and lands in the catch, which reports it and skips the value.
                            _bean.itemId = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.itemId\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "itemName": {
                        try {
                            JsonToken jsonToken = in.peek();
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _bean.itemName = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.itemName\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "monthSold": {
                        try {
                            // Unlike the text fields there is no null check, so a JSON null makes
                            // nextInt throw and is reported as an error, leaving -1. A quoted
                            // integer such as "12" is accepted. A value like 2.5, or one beyond
                            // int range, throws and likewise leaves -1.
                            _bean.monthSold = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.monthSold\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "headImg": {
                        try {
                            JsonToken jsonToken = in.peek();
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _bean.headImg = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.headImg\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "price": {
                        try {
                            // price is read as a long, so values beyond int range are kept. A
                            // fractional value such as 9.99 throws, is reported, and leaves price
                            // at -1.
                            _bean.price = in.nextLong();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.price\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "currency": {
                        try {
                            JsonToken jsonToken = in.peek();
                            if (jsonToken == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _bean.currency = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.currency\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case "auditStatus": {
                        try {
                            // Follows the same rules as monthSold: null, fractional or
                            // out-of-range input is reported and leaves -1.
                            _bean.auditStatus = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\n" +
                                    "JSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.dishes.model.DishesListItemEntity.auditStatus\n" +
                                    e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    // Keys other than the seven fields are skipped whole, including nested objects
                    // or arrays.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the object itself cannot be read, for example a JSON string where an
            // object was expected, which makes beginObject throw. The value is skipped.
            // readNullable then returns null, while read returns the bean with the defaults plus
            // any fields filled before the failure.
            if (isNullable) {
                in.skipValue();
                return null;
            } else {
                in.skipValue();
            }
            return _bean;
        }

        return _bean;
    }


}
