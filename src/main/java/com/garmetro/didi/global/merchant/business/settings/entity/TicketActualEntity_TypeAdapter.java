/*
 * Converts TicketDetailEntity objects to and from JSON with Gson's streaming API, using JSON keys
 * that differ from the Java field names: status is stored under "ticketSize", title under
 * "orderID", and so on. write emits the fields in a fixed order and hands nested entities and list
 * elements to adapters looked up in TypeAdapterRegistry, leaving out those that are null. The
 * three read entry points all go through read(reader, isReadNullable). That method first gives
 * every field a default, then overwrites fields as matching keys arrive. A malformed field is
 * reported through JsonParseErrorReporter and skipped, so the rest of the object still loads. A
 * value that is not a JSON object at all gives a default-filled entity from read and null from
 * readNullable.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class TicketActualEntity_TypeAdapter extends NullableTypeAdapter<TicketDetailEntity> {

    private final static String TAG = "TicketActualEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, TicketDetailEntity value) throws IOException {
        // A null entity is written as a bare JSON null, not as an empty object. Reading that null
        // back fails at beginObject and takes the recovery path, which gives null from
        // readNullable and a default-filled entity from read.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Each scalar is written under its JSON key, not its field name: status goes out as
        // "ticketSize" and count as "orderIndex". The read switch maps these same keys back, so
        // renaming a key means changing both places.
        out.name("ticketSize").value(value.status);
        // A null string goes to JsonWriter.value, which writes JSON null, or drops the pair when
        // the writer does not serialize nulls. On reading, a null keeps the "" default, so a null
        // string comes back as an empty one.
        out.name("orderID").value(value.title);
        out.name("orderIndex").value(value.count);
        out.name("shopName").value(value.subtitle);
        out.name("headerText").value(value.url);
        out.name("deliveryTypeText").value(value.logo);
        // A nested entity is written only when present. A null header leaves out the
        // "etaTimeDisplay" key entirely, and reading that output gives header whatever the
        // registered adapter's read(null) returns, not null.
        if (value.header != null) {
            out.name("etaTimeDisplay");
            // The adapter writes into the same JsonWriter right after the pending name, so the
            // nested object appears inline as this key's value.
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketHeaderEntity.class);
            typeAdapter0.write(out, value.header);
        }
        out.name("footerText").value(value.notice);
        out.name("templateTypeText").value(value.remark);
        out.name("itemReadyTime").value(value.footer);
        if (value.tip != null) {
            out.name("createTimeDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketTipEntity.class);
            typeAdapter0.write(out, value.tip);
        }
        out.name("cancelTime").value(value.code);
        out.name("remark").value(value.note);
        if (value.footerInfo != null) {
            out.name("remarkDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketFooterEntity.class);
            typeAdapter0.write(out, value.footerInfo);
        }
        if (value.payInfo != null) {
            out.name("customer");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketPayEntity.class);
            typeAdapter0.write(out, value.payInfo);
        }
        // Strings go into the array one at a time. A null element is written as JSON null, which
        // the read loop reports and drops, so ["x", null] reads back as ["x"].
        if (value.tags != null) {
            out.name("tags");
            out.beginArray();
            for (String obj : value.tags) {
                out.value(obj);
            }
            out.endArray();
        }
        // The element adapter is looked up once before the loop and reused for every
        // TicketMenuEntity. An empty list still produces an empty array, while a null list leaves
        // out "itemList" altogether.
        if (value.items != null) {
            out.name("itemList");
            out.beginArray();
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketMenuEntity.class);
            for (TicketMenuEntity obj : value.items) {
                typeAdapter0.write(out, obj);
            }
            out.endArray();
        }
        if (value.price != null) {
            out.name("subTotal");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
            typeAdapter0.write(out, value.price);
        }
        // Both lists hold TicketPriceEntity, and the mapping is easy to misread: prices is written
        // under "priceList" and priceList under "payInfoList". The read cases use the same
        // mapping.
        if (value.prices != null) {
            out.name("priceList");
            out.beginArray();
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
            for (TicketPriceEntity obj : value.prices) {
                typeAdapter0.write(out, obj);
            }
            out.endArray();
        }
        if (value.priceList != null) {
            out.name("payInfoList");
            out.beginArray();
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
            for (TicketPriceEntity obj : value.priceList) {
                typeAdapter0.write(out, obj);
            }
            out.endArray();
        }
        // priceInfo, discount and extra share the TicketNeedPayEntity adapter and differ only by
        // key. Changing one of these keys without the matching read case would load the value into
        // a different field on the way back.
        if (value.priceInfo != null) {
            out.name("payCardDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
            typeAdapter0.write(out, value.priceInfo);
        }
        if (value.discount != null) {
            out.name("needPayPriceDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
            typeAdapter0.write(out, value.discount);
        }
        if (value.extra != null) {
            out.name("offlinePayDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
            typeAdapter0.write(out, value.extra);
        }
        if (value.total != null) {
            out.name("totalDisplay");
            TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketTotalEntity.class);
            typeAdapter0.write(out, value.total);
        }
        // enabled is written as a JSON boolean. The read side also accepts strings and numbers for
        // this key, so JSON from other sources may use a different form than this method emits.
        out.name("iconPrintFlag").value(value.enabled);
        out.name("countryCode").value(value.hint);
        out.endObject();
    }

    /**
     * Lenient entry point with the same parsing. When the incoming value is not a JSON object
     * (null, a string, an array) or the key loop stops early, the caller gets null instead of an
     * entity.
     */
    @Override
    public TicketDetailEntity readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    /**
     * Strict entry point: every path that does not throw returns an entity, never null. A
     * non-object value yields the defaults set at the top of read(reader, isReadNullable).
     */
    @Override
    public TicketDetailEntity read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }

    /**
     * Shared parse routine behind both entry points. It builds the entity with defaults, reads the
     * object key by key, and recovers from errors at three levels: per array element, per field,
     * and for the whole object. isReadNullable matters only when the object cannot be read through
     * to its closing brace.
     */
    @Override
    public TicketDetailEntity read(JsonReader reader, boolean isReadNullable) throws IOException {
        TicketDetailEntity value = new TicketDetailEntity();
        // -1 marks an integer that never arrived or failed to parse. status and count stay -1 when
        // "ticketSize" or "orderIndex" is absent, null or not an int.
        value.status = -1;
        value.title = "";
        value.count = -1;
        value.subtitle = "";
        value.url = "";
        value.logo = "";
        // Each nested default comes from the registered adapter's read(null). For this adapter
        // such a call skips all parsing and returns a fully defaulted entity. Each field keeps
        // whatever that call returned until a matching key replaces it.
        TypeAdapter typeAdapter0 = TypeAdapterRegistry.getAdapter(TicketHeaderEntity.class);
        value.header = (TicketHeaderEntity) typeAdapter0.read(null);
        value.notice = "";
        value.remark = "";
        value.footer = "";
        TypeAdapter typeAdapter1 = TypeAdapterRegistry.getAdapter(TicketTipEntity.class);
        value.tip = (TicketTipEntity) typeAdapter1.read(null);
        value.code = "";
        value.note = "";
        TypeAdapter typeAdapter2 = TypeAdapterRegistry.getAdapter(TicketFooterEntity.class);
        value.footerInfo = (TicketFooterEntity) typeAdapter2.read(null);
        TypeAdapter typeAdapter3 = TypeAdapterRegistry.getAdapter(TicketPayEntity.class);
        value.payInfo = (TicketPayEntity) typeAdapter3.read(null);
        // Lists are created here and the cases only append to them. An absent key leaves an empty
        // list, and a key repeated in one object joins both arrays instead of replacing the first.
        value.tags = new ArrayList<String>();
        value.items = new ArrayList<TicketMenuEntity>();
        // Element adapters are fetched once, outside the key loop, so every array element reuses
        // the same instance. typeAdapter4, typeAdapter_Item1 and typeAdapter_Item2 are all lookups
        // for TicketPriceEntity.
        TypeAdapter typeAdapter_Item = TypeAdapterRegistry.getAdapter(TicketMenuEntity.class);
        TypeAdapter typeAdapter4 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
        value.price = (TicketPriceEntity) typeAdapter4.read(null);
        value.prices = new ArrayList<TicketPriceEntity>();
        TypeAdapter typeAdapter_Item1 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
        value.priceList = new ArrayList<TicketPriceEntity>();
        TypeAdapter typeAdapter_Item2 = TypeAdapterRegistry.getAdapter(TicketPriceEntity.class);
        TypeAdapter typeAdapter5 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
        value.priceInfo = (TicketNeedPayEntity) typeAdapter5.read(null);
        TypeAdapter typeAdapter6 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
        value.discount = (TicketNeedPayEntity) typeAdapter6.read(null);
        TypeAdapter typeAdapter7 = TypeAdapterRegistry.getAdapter(TicketNeedPayEntity.class);
        value.extra = (TicketNeedPayEntity) typeAdapter7.read(null);
        TypeAdapter typeAdapter8 = TypeAdapterRegistry.getAdapter(TicketTotalEntity.class);
        value.total = (TicketTotalEntity) typeAdapter8.read(null);
        value.enabled = false;
        value.hint = "";
        // With a null reader nothing is read, and the defaults are returned whatever
        // isReadNullable is. The read(null) default lookups above depend on exactly this path.
        if (reader != null) {
            try {
                // beginObject throws for anything other than an object, such as JSON null or
                // "abc". That exception lands in the outer catch, which leads to the
                // skip-and-decide step after the loop.
                reader.beginObject();
                while (true) {
                    // This inner try covers hasNext, nextName, the default skip and any skip
                    // inside a field's catch. A failure in any of these breaks out of the loop
                    // instead of trying to carry on mid-object.
                    try {
                        // Normal exit: once every key is consumed, endObject takes the closing
                        // brace and the filled entity is returned. On well-formed input the code
                        // after the loop is never reached.
                        if (!reader.hasNext()) {
                            reader.endObject();
                            return value;
                        }
                        // Keys are matched exactly and case-sensitively. A key that appears twice
                        // is handled twice, so for scalars and nested objects the last occurrence
                        // wins.
                        String name = reader.nextName();
                        switch (name) {
                            case "ticketSize": {
                                try {
                                    // nextInt accepts an integer number or a string holding one,
                                    // so 7 and "7" both give 7. 3.5, 3000000000 (too big for int),
                                    // null, true or an object all throw. The field then keeps -1,
                                    // or its earlier value if the key repeated.
                                    value.status = reader.nextInt();
                                } catch (Exception e) {
                                    // The report text is a newline-led header, the class path
                                    // joined to the JSON key, and the exception message. For
                                    // {"ticketSize":true} it names TicketActualEntity.ticketSize,
                                    // followed by the reader's message about expecting an int.
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("ticketSize").append("\n").append(e.getMessage()).toString());
                                    // Skipping after a failed read moves the reader past the bad
                                    // value, so the next nextName lands on a key. Without the
                                    // skip, nextName would meet a value instead of a name, throw,
                                    // and end the loop.
                                    reader.skipValue();
                                }
                                // continue goes back to hasNext for the next key. Only the default
                                // branch leaves through break, and that break ends the switch, not
                                // the loop.
                                continue;
                            }
                            case "orderID": {
                                try {
                                    // String fields accept JSON null silently: it is consumed and
                                    // the "" default stays. The object and array fields, by
                                    // contrast, report a null as an error.
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        // nextString also returns numbers as text, so {"orderID":
                                        // 42} sets title to "42". A boolean, object or array
                                        // throws, is reported, and is then skipped.
                                        value.title = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("orderID").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "orderIndex": {
                                try {
                                    // Same rules as "ticketSize": count stays -1 when the value is
                                    // absent, null or not an int.
                                    value.count = reader.nextInt();
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("orderIndex").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "shopName": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.subtitle = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("shopName").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "headerText": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.url = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("headerText").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "deliveryTypeText": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.logo = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("deliveryTypeText").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // Object-valued keys take one of three branches on the peeked token.
                            // Null is reported and consumed; an object is handed to the nested
                            // adapter; anything else is reported with its token name and skipped.
                            // In the first and last cases header keeps its default from
                            // read(null).
                            case "etaTimeDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("etaTimeDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        // The nested adapter consumes the whole object, closing
                                        // brace included, so the loop carries on at this entity's
                                        // next key. If that adapter throws part way, the catch
                                        // below reports it and skips.
                                        value.header = (TicketHeaderEntity) typeAdapter0.read(reader);
                                    } else {
                                        // For {"etaTimeDisplay": "x"} the peeked token is STRING,
                                        // so the report ends with "Expected JSONObject but was
                                        // STRING" and the string is skipped.
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("etaTimeDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("etaTimeDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "footerText": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.notice = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("footerText").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "templateTypeText": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.remark = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("templateTypeText").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "itemReadyTime": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.footer = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("itemReadyTime").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // createTimeDisplay fills tip under the same three-way object rule as
                            // header.
                            case "createTimeDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("createTimeDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.tip = (TicketTipEntity) typeAdapter1.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("createTimeDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("createTimeDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "cancelTime": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.code = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("cancelTime").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "remark": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.note = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("remark").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // remarkDisplay fills footerInfo under the object rule, using
                            // typeAdapter2 fetched before the loop.
                            case "remarkDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("remarkDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.footerInfo = (TicketFooterEntity) typeAdapter2.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("remarkDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("remarkDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // customer fills payInfo under the object rule, using typeAdapter3.
                            case "customer": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("customer").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.payInfo = (TicketPayEntity) typeAdapter3.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("customer").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("customer").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // Array fields accept only BEGIN_ARRAY. A null is reported and
                            // consumed, any other token is reported and skipped, and the list
                            // created earlier stays as it was.
                            case "tags": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("tags").append("\nExpected JSONArray but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                // Each element has its own try, so ["a", 5, {}, "b"]
                                                // gives tags ["a", "5", "b"]. The number comes back
                                                // as text, and the object is reported and skipped
                                                // without losing the elements around it.
                                                value.tags.add(reader.nextString());
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("tags").append("\n").append(e.getMessage()).toString());
                                                reader.skipValue();
                                            }
                                        }
                                        // endArray runs only after every element has been consumed
                                        // or skipped. If a skip inside the element loop fails, the
                                        // exception reaches the field catch below.
                                        reader.endArray();
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("tags").append("\nExpected JSONArray but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("tags").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // itemList elements go through the TicketMenuEntity adapter fetched
                            // before the loop. A failing element is reported under "itemList" and
                            // skipped, so items keeps only the elements that parsed.
                            case "itemList": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("itemList").append("\nExpected JSONArray but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                ((List) value.items).add(typeAdapter_Item.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("itemList").append("\n").append(e.getMessage()).toString());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("itemList").append("\nExpected JSONArray but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("itemList").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // subTotal fills the single TicketPriceEntity field price. "priceList"
                            // and "payInfoList" below hold arrays of the same type.
                            case "subTotal": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("subTotal").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.price = (TicketPriceEntity) typeAdapter4.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("subTotal").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("subTotal").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // Elements under the "priceList" key are added to prices, not to the
                            // field named priceList.
                            case "priceList": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("priceList").append("\nExpected JSONArray but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                ((List) value.prices).add(typeAdapter_Item1.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("priceList").append("\n").append(e.getMessage()).toString());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("priceList").append("\nExpected JSONArray but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("priceList").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // Elements under the "payInfoList" key are added to the priceList
                            // field.
                            case "payInfoList": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payInfoList").append("\nExpected JSONArray but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                ((List) value.priceList).add(typeAdapter_Item2.read(reader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payInfoList").append("\n").append(e.getMessage()).toString());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payInfoList").append("\nExpected JSONArray but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payInfoList").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // The three TicketNeedPayEntity keys each fill their own field:
                            // payCardDisplay sets priceInfo, needPayPriceDisplay sets discount,
                            // and offlinePayDisplay sets extra.
                            case "payCardDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payCardDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.priceInfo = (TicketNeedPayEntity) typeAdapter5.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payCardDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("payCardDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "needPayPriceDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("needPayPriceDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.discount = (TicketNeedPayEntity) typeAdapter6.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("needPayPriceDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("needPayPriceDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            case "offlinePayDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("offlinePayDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.extra = (TicketNeedPayEntity) typeAdapter7.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("offlinePayDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("offlinePayDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // totalDisplay fills total under the object rule. A null or non-object
                            // value leaves the default from read(null).
                            case "totalDisplay": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("totalDisplay").append("\nExpected JSONObject but was JsonToken.NULL").toString());
                                        reader.nextNull();
                                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                                        value.total = (TicketTotalEntity) typeAdapter8.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("totalDisplay").append("\nExpected JSONObject but was ").append(peek).toString());
                                        reader.skipValue();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("totalDisplay").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // The flag is decoded from several JSON forms. A null leaves enabled
                            // unchanged, which is false unless it was set earlier in the same
                            // object.
                            case "iconPrintFlag": {
                                try {
                                    JsonToken peek = reader.peek();
                                    if (peek == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else if (peek == JsonToken.STRING) {
                                        // Boolean.parseBoolean is true only for "true" in any
                                        // letter case. "TRUE" gives true, while "1" or "yes" give
                                        // false with no report.
                                        value.enabled = Boolean.parseBoolean(reader.nextString());
                                    } else if (peek == JsonToken.NUMBER) {
                                        // Numbers follow nonzero-is-true: 2 gives true and 0 gives
                                        // false. 1.5 makes nextInt throw, which is reported, and
                                        // the flag is left unchanged.
                                        value.enabled = reader.nextInt() != 0;
                                    } else {
                                        // Other tokens go to nextBoolean, which handles true and
                                        // false. For objects or arrays it throws and lands in the
                                        // catch below.
                                        value.enabled = reader.nextBoolean();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("iconPrintFlag").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            // countryCode fills hint under the usual string rules: null keeps "",
                            // and numbers are taken as text.
                            case "countryCode": {
                                try {
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                    } else {
                                        value.hint = reader.nextString();
                                    }
                                } catch (Exception e) {
                                    JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\n").append("com.garmetro.didi.global.merchant.business.settings.entity.TicketActualEntity").append(".").append("countryCode").append("\n").append(e.getMessage()).toString());
                                    reader.skipValue();
                                }
                                continue;
                            }
                            default: {
                                // The value of an unknown key is skipped whole, nested content
                                // included, so extra keys do not disturb parsing of the known
                                // ones.
                                reader.skipValue();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Control comes here when hasNext, nextName or a skip in a field's catch
                        // throws. Fields read so far stay in value, and control passes to the code
                        // after the outer try.
                        break;
                    }
                }
            } catch (Exception exception) {
                // the broken object is skipped below
            }
            // When the object could not be read through to its end, the nullable path skips the
            // current value and returns null, dropping any fields already filled.
            if (isReadNullable) {
                reader.skipValue();
                return null;
            }
            // The strict path skips the same way but keeps the entity: fields parsed before the
            // failure, defaults for the rest. An exception thrown by this skip is not caught here.
            reader.skipValue();
        }
        // Reached in strict mode after the recovery skip, and directly when reader is null.
        return value;
    }
}
