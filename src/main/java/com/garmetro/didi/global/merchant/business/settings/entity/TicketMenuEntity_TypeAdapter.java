/*
 * Converts TicketMenuEntity objects to and from JSON with Gson's streaming reader and writer, for
 * plain reads, nullable reads and writes. write emits the nine scalar fields on every call and
 * adds subItem, remarkDisplay and tags only when they are non-null, handing nested menu items and
 * the footer to adapters looked up in TypeAdapterRegistry. Both read entry points funnel into
 * read(JsonReader, boolean), which first fills a fresh entity with defaults and then overwrites
 * each field it finds. A value of the wrong type is reported through JsonParseErrorReporter and
 * skipped, and that field keeps its default, so one bad field does not fail the whole object.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class TicketMenuEntity_TypeAdapter extends NullableTypeAdapter<TicketMenuEntity> {

    private static final String TAG = "TicketMenuEntity_TypeAdapterTAG";

    private StringBuilder sb = null;

    @Override
    public void write(JsonWriter out, TicketMenuEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("itemId");
        out.value(value.itemId);

        out.name("skuId");
        out.value(value.skuId);

        out.name("name");
        out.value(value.name);

        out.name("count");
        out.value(value.count);

        out.name("totalPrice");
        out.value(value.totalPrice);

        out.name("display");
        out.value(value.display);

        out.name("remark");
        out.value(value.remark);

        out.name("currency");
        out.value(value.currency);

        out.name("isComboItem");
        out.value(value.isComboItem);

        // Each child is written by the adapter registered for TicketMenuEntity, so nesting goes as
        // deep as the data does. An empty list still writes "subItem":[].
        if (value.subItem != null) {
            out.name("subItem");
            out.beginArray();
            TypeAdapter<TicketMenuEntity> adapter__subItem = TypeAdapterRegistry.getAdapter(TicketMenuEntity.class);
            for (TicketMenuEntity item : value.subItem) {
                adapter__subItem.write(out, item);
            }
            out.endArray();
        }
        if (value.remarkDisplay != null) {
            out.name("remarkDisplay");
            TypeAdapter<TicketFooterEntity> adapter__remarkDisplay = TypeAdapterRegistry.getAdapter(TicketFooterEntity.class);
            adapter__remarkDisplay.write(out, value.remarkDisplay);
        }
        // Tags are written as raw strings with no per-element adapter.
        if (value.tags != null) {
            out.name("tags");
            out.beginArray();
            for (String item : value.tags) {
                out.value(item);
            }
            out.endArray();
        }
        out.endObject();
    }

    @Override
    public TicketMenuEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public TicketMenuEntity read(JsonReader in, boolean nullable) throws IOException {
        TicketMenuEntity ret = new TicketMenuEntity();
        // -1 marks a numeric field that the JSON did not supply or supplied badly. For example,
        // {"itemId":null} makes nextLong throw, the catch reports it and skipValue consumes the
        // null, so itemId stays -1.
        ret.itemId = -1;
        ret.skuId = -1;
        ret.name = "";
        ret.count = "";
        ret.totalPrice = "";
        ret.display = "";
        ret.remark = "";
        ret.currency = "";
        ret.isComboItem = -1;
        ret.subItem = new ArrayList<>();
        // Both nested adapters are looked up once per read, not once per element.
        TypeAdapter<TicketMenuEntity> adapter__subItem = TypeAdapterRegistry.getAdapter(TicketMenuEntity.class);
        TypeAdapter<TicketFooterEntity> adapter__remarkDisplay = TypeAdapterRegistry.getAdapter(TicketFooterEntity.class);
        // remarkDisplay is seeded by asking the footer adapter to read from a null reader, so its
        // default comes from that adapter's own rules.
        ret.remarkDisplay = adapter__remarkDisplay.read((JsonReader) null);
        ret.tags = new ArrayList<>();

        // Defaults are set before this check so that read(null) still returns a complete entity:
        // ids and isComboItem are -1, strings are empty and lists are empty.
        if (in == null) {
            return ret;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                // Keys may arrive in any order. A repeated scalar key overwrites the earlier
                // value, while a repeated subItem or tags key appends its elements to the same
                // list.
                switch (in.nextName()) {
                    case "itemId":
                        try {
                            // nextLong also accepts a quoted integer, so "itemId":"42" yields 42.
                            // A non-integral or non-numeric value throws and is reported.
                            ret.itemId = in.nextLong();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.itemId\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "skuId":
                        try {
                            ret.skuId = in.nextLong();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.skuId\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "name":
                        try {
                            // The same pattern holds for every string field below. A JSON null
                            // keeps the empty default and is not reported, a JSON number is stored
                            // as its text, and a boolean, object or array makes nextString throw
                            // and is reported.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.name = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.name\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "count":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                // count is kept as text, so a JSON number such as 2 is stored as
                                // "2".
                                ret.count = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.count\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "totalPrice":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.totalPrice = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.totalPrice\n"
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
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.display\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "remark":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.remark = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.remark\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "currency":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                ret.currency = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.currency\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "isComboItem":
                        try {
                            // nextInt throws for a value with a fraction or outside int range,
                            // such as 1.5 or 3000000000, and the field then stays -1.
                            ret.isComboItem = in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.isComboItem\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "subItem":
                        try {
                            // Unlike the string fields, a JSON null here is reported as an error,
                            // though the list still stays empty. Any other non-array token is
                            // reported and skipped whole.
                            JsonToken t = in.peek();
                            if (t == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.subItem\nExpected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else if (t != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.subItem\nExpected JSONArray but was "
                                        + t);
                                in.skipValue();
                            } else {
                                in.beginArray();
                                while (in.hasNext()) {
                                    // Each element has its own try, so one bad child is reported
                                    // and skipped while later children are still added in order.
                                    try {
                                        ((List) ret.subItem).add(adapter__subItem.read(in));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.subItem\n"
                                                + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }
                        } catch (Exception e) {
                            // This is reached when peek, beginArray or endArray fails. skipValue
                            // then moves past what remains of the value.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.subItem\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "remarkDisplay":
                        try {
                            JsonToken t = in.peek();
                            if (t == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.remarkDisplay\nExpected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                            } else if (t == JsonToken.BEGIN_OBJECT) {
                                ret.remarkDisplay = adapter__remarkDisplay.read(in);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.remarkDisplay\nExpected JSONObject but was "
                                        + t);
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.remarkDisplay\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    case "tags":
                        try {
                            JsonToken t = in.peek();
                            if (t == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.tags\nExpected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else if (t != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.tags\nExpected JSONArray but was "
                                        + t);
                                in.skipValue();
                            } else {
                                in.beginArray();
                                while (in.hasNext()) {
                                    try {
                                        // A tag that is a boolean, an object or an array is
                                        // reported and skipped, so the list holds only the
                                        // readable tags, in their original order.
                                        ret.tags.add(in.nextString());
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.tags\n"
                                                + e.getMessage());
                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity.tags\n"
                                    + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped whole, together with any nested objects or
                        // arrays they hold.
                        in.skipValue();
                        break;
                }
            }
            // Closing the object lets the caller go on reading after this entity, for example with
            // the next element of a parent subItem array.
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
    public TicketMenuEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
