/*
 * Converts DishesCustomContentEntity to and from JSON, mapping keys to differently named fields
 * (contentId to customId, contentName to name, isMust to required, minItemNum and maxItemNum to
 * minCount and maxCount, nameAuditComment to nameAuditReason). Reading first gives every field a
 * default, then overwrites only the keys that parse. A bad value is reported through
 * JsonParseErrorReporter and its default is kept, so one bad key does not stop the whole read. The
 * two read entry points differ only in the nullable flag, which decides whether a broken object
 * yields null or the partly filled entity.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesCustomContentEntity_TypeAdapter extends NullableTypeAdapter<DishesCustomContentEntity> {

    private static final String TAG = "DishesCustomContentEntity_TypeAdapterTAG";

    private StringBuilder sb;


    /**
     * A null bean becomes a JSON null; otherwise six keys are always written in this order, and a
     * null customId or name is written as a JSON null value.
     */
    @Override
    public void write(JsonWriter out, DishesCustomContentEntity bean) throws IOException {
        if (bean == null) {
            out.nullValue();
            return;
        }

        out.beginObject();

        out.name("contentId").value(bean.customId);
        out.name("contentName").value(bean.name);
        out.name("isMust").value(bean.required);
        out.name("minItemNum").value(bean.minCount);
        out.name("maxItemNum").value(bean.maxCount);
        out.name("operationType").value(bean.operationType);

        out.endObject();
    }

    /**
     * Nullable entry point: a failure on the object as a whole returns null instead of the partly
     * filled entity.
     */
    @Override
    public DishesCustomContentEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public DishesCustomContentEntity read(JsonReader in, boolean nullable) throws IOException {
        // The result is built before the reader is touched, so the null-reader path and the error
        // path both return defaults; for example {"isMust":1} gives required 1, minCount and
        // maxCount -1, operationType 2 and empty strings.
        DishesCustomContentEntity result = new DishesCustomContentEntity();

        result.customId = "";
        result.name = "";
        result.required = -1;
        result.minCount = -1;
        result.maxCount = -1;
        // operationType is the only integer whose default is 2 rather than -1, so a missing or
        // unparsable value leaves it at 2.
        result.operationType = 2;

        // 名称审核字段默认值
        result.nameAuditStatus = -1;
        result.nameAuditReason = "";
        // A null reader counts as absent input and returns the defaults; the item adapter calls
        // read(null) on the registered content adapter to seed its default content.
        if (in == null) {
            return result;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "contentId":
                        try {
                            // A JSON null is consumed and the field keeps its empty-string default
                            // instead of becoming null; the break leaves the switch before the
                            // assignment.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            result.customId = in.nextString();
                        } catch (Exception e) {
                            // A wrong token, such as an object where a string is expected, is
                            // reported with the entity and key name, then skipped so the reader
                            // sits at the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.contentId\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "contentName":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            result.name = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.contentName\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "isMust":
                        try {
                            // Integer keys have no null check: a null or a fraction such as 2.5
                            // makes nextInt throw, the catch reports it, skipValue consumes the
                            // value and required stays -1.
                            result.required = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.isMust\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "minItemNum":
                        try {
                            result.minCount = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.minItemNum\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "maxItemNum":
                        try {
                            result.maxCount = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.maxItemNum\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "operationType":
                        try {
                            result.operationType = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.operationType\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;

                    // The audit keys are read here but write never emits them, so a round trip
                    // through this adapter resets them to -1 and empty.
                    case "nameAuditStatus":
                        try {
                            result.nameAuditStatus = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.nameAuditStatus\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "nameAuditComment":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            result.nameAuditReason = in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomContentEntity.nameAuditComment\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    // Unknown keys are skipped whole, nested objects and arrays included, so they
                    // do not change the result.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Object-level failures land here, for example when the value is an array rather than
            // an object; skipValue tries to step over the rest, and the flag picks null or the
            // partial result.
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return result;
    }

    @Override
    public DishesCustomContentEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
