/*
 * Converts NewShopContentModel to and from JSON through Gson's streaming reader and writer,
 * fetching the adapters for the offset, content, advice and checklist objects from
 * TypeAdapterRegistry. write emits the fields in declaration order and drops nested objects that
 * are null. read first fills every field with a default, then overwrites only the fields the JSON
 * supplies. A field that fails to parse is reported to JsonParseErrorReporter, skipped, and keeps
 * its default. readNullable and the one-argument read share one parser and differ only in what a
 * failure outside the field handlers returns: null, or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import androidx.annotation.Keep;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Both reading entry points funnel into read(JsonReader, boolean), where the nullable flag matters
 * only in the outer catch.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class NewShopContentModel_TypeAdapter extends NullableTypeAdapter <NewShopContentModel> {
  
    private final static String TAG = "NewShopContentModel_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * A null model becomes a JSON null. Otherwise the primitives are always written, so a model
     * that read built from no input writes flag -1 and both timestamps as -1.
     */
    @Override
    public void write(JsonWriter out, NewShopContentModel value) throws IOException {

        if (value == null) {
          out.nullValue();
          return;
        }

        out.beginObject();
        // The cast only makes explicit the widening Java would apply anyway, since
        // JsonWriter.value has a long overload and none for int.
        out.name("flag").value((long) value.flag);
        out.name("startTs").value(value.startTs);
                // Each nested object is written only when non-null, so a null field leaves its key
                // out entirely instead of writing a JSON null. On the way back, read then keeps
                // its default for that key.
                if (value.startTsOffsetInfo != null) {
                    out.name("startTsOffsetInfo");
                    TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(out, value.startTsOffsetInfo);
                }
        out.name("endTs").value(value.endTs);
                if (value.endTsOffsetInfo != null) {
                    out.name("endTsOffsetInfo");
                    TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(out, value.endTsOffsetInfo);
                }
                if (value.content != null) {
                            out.name("content");
                        TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class).write(out, value.content);
                }
                if (value.advice != null) {
                            out.name("advice");
                        TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class).write(out, value.advice);
                }
        // Unlike the nested objects, redirect is passed to value() even when null. Whether a name
        // with a null value then appears depends on the JsonWriter's serializeNulls setting.
        out.name("redirect").value(value.redirect);
                if (value.newShopCheckList != null) {
                    out.name("newShopCheckList");
                    TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.class).write(out, value.newShopCheckList);
                }
        out.endObject();
    }

    /**
     * Entry point for callers that want null back when the object as a whole cannot be read.
     */
    @Override
    public NewShopContentModel readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    /**
     * Shared by both entry points. A null reader skips parsing and returns the defaults, so
     * calling read(null) yields a default-filled model rather than null.
     */
    @Override
    public NewShopContentModel read(JsonReader in, boolean nullable) throws IOException {

        // Adapters are looked up once per call, before parsing, and are used both by the default
        // step and by the field handlers below. The two offset lookups request the same class, as
        // do the two sub-content lookups.
        TypeAdapter<TimeOffsetInfoEntity> startTsOffsetInfoAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        TypeAdapter<TimeOffsetInfoEntity> endTsOffsetInfoAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        TypeAdapter<NewStoreSubContentModel> contentAdapter = TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class);
        TypeAdapter<NewStoreSubContentModel> adviceAdapter = TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class);
        TypeAdapter<NewShopCheckListEntity> newShopCheckListAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.class);
    
        // The defaults are -1 for flag and both timestamps, the empty string for redirect, and,
        // for each nested field, whatever its adapter returns for a null reader. If the registry
        // returns NewStoreSubContentModel_TypeAdapter, content and advice start as objects whose
        // title and text are empty strings, so they are non-null even when the JSON omits them.
        NewShopContentModel entity = new NewShopContentModel();
            entity.flag = (int) -1;
            entity.startTs = (long) -1L;
            entity.startTsOffsetInfo = startTsOffsetInfoAdapter.read(null);
            entity.endTs = (long) -1L;
            entity.endTsOffsetInfo = endTsOffsetInfoAdapter.read(null);
            entity.content = contentAdapter.read(null);
            entity.advice = adviceAdapter.read(null);
            entity.redirect = (String) "";
            entity.newShopCheckList = newShopCheckListAdapter.read(null);
        try{
            // With a null reader, parsing is skipped and no exception is raised, so the defaults
            // are returned whatever nullable is.
            if (in != null){
            in.beginObject();
                while (in.hasNext()) {
                    // Keys are matched exactly and may come in any order. A repeated key
                    // overwrites the earlier value, and unknown keys reach the default branch.
                    switch (in.nextName()) {
                                            case "flag":
                                                    // Each field has its own try, so one bad value does
                                                    // not abort the rest. For {"flag":"x","startTs":5},
                                                    // nextInt throws, the error is reported and
                                                    // skipValue discards "x"; flag stays -1 while
                                                    // startTs still becomes 5. A quoted integer such as
                                                    // "3" is still accepted by nextInt.
                                                    try {
                                                        entity.flag = (int)in.nextInt();
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.flag\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "startTs":
                                                    try {
                                                        // nextLong accepts values above Integer.MAX_VALUE. A
                                                        // fractional value such as 1.5 throws, is reported
                                                        // and skipped, and leaves -1.
                                                        entity.startTs = (long)in.nextLong();
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.startTs\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "startTsOffsetInfo":
                                                    try {
                                                        // The token is checked before the nested adapter is
                                                        // called, and only BEGIN_OBJECT reaches it. An
                                                        // explicit null is reported as an error but consumed
                                                        // with nextNull, so the default stays. Any other
                                                        // token, such as a string or an array, is reported
                                                        // and skipped.
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.startTsOffsetInfo\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            // The nested adapter consumes the whole object, so
                                                            // the loop resumes at the next key.
                                                            entity.startTsOffsetInfo = startTsOffsetInfoAdapter.read(in);
                                                            break;
                                                        default:
                                                            // peek is called again only to name the offending
                                                            // token in the report. Since peek does not consume
                                                            // the token, skipValue still discards it.
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.startTsOffsetInfo\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        // Reached when the reader or the nested adapter
                                                        // throws. The report carries the exception message,
                                                        // and skipValue then moves past the value.
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.startTsOffsetInfo\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "endTs":
                                                    try {
                                                        entity.endTs = (long)in.nextLong();
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.endTs\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "endTsOffsetInfo":
                                                    try {
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.endTsOffsetInfo\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            entity.endTsOffsetInfo = endTsOffsetInfoAdapter.read(in);
                                                            break;
                                                        default:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.endTsOffsetInfo\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.endTsOffsetInfo\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            // content and advice are both NewStoreSubContentModel
                                            // and get the same token checks as the offset fields.
                                            case "content":
                                                    try {
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.content\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            entity.content = contentAdapter.read(in);
                                                            break;
                                                        default:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.content\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.content\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "advice":
                                                    try {
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.advice\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            entity.advice = adviceAdapter.read(in);
                                                            break;
                                                        default:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.advice\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.advice\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "redirect":
                                                    try {
                                                        // Unlike the nested fields, a null redirect is
                                                        // accepted without a report and keeps the
                                                        // empty-string default.
                                                        if (in.peek() == JsonToken.NULL) {
                                                            in.nextNull();
                                                        } else {
                                                            // nextString also accepts a JSON number, so 42
                                                            // becomes "42". A boolean or an object makes it
                                                            // throw, and the value is reported and skipped.
                                                            entity.redirect = (String)in.nextString();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.redirect\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "newShopCheckList":
                                                    try {
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.newShopCheckList\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            entity.newShopCheckList = newShopCheckListAdapter.read(in);
                                                            break;
                                                        default:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.newShopCheckList\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel.newShopCheckList\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            // Unknown keys are skipped silently, with no report.
                                            default:
                                                in.skipValue();
                                                break;
                    }
                }
            // Consumes the closing brace so the caller's reader is left just past this object.
            in.endObject();
            }
        }catch (Exception e) {
            // Reached by failures outside the per-field tries, for example a bare string where an
            // object is expected, which makes beginObject throw. skipValue discards the offending
            // value. readNullable then gets null, while read gets the entity with its defaults and
            // any fields set before the failure.
            if(nullable){
                in.skipValue();
                return null;

            }
            in.skipValue();
        }
        return entity;
    }



    /**
     * Default entry point. It never returns null: an outer failure yields the partly filled
     * entity, and read(null) yields the defaults.
     */
    @Override
    public NewShopContentModel read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
