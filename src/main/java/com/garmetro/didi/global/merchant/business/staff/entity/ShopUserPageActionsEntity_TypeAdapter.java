/*
 * Reads and writes StaffPageActions as a JSON object, mapping actions to header, authRoles to
 * options, brandList to buttons and cityList to sections. Each nested value goes to the adapter
 * that TypeAdapterRegistry returns for its class, so the shape of each item is defined there. A
 * read is lenient: a null, mistyped or failing field or list element is reported through
 * JsonParseErrorReporter and skipped while parsing continues. The three lists start empty, so they
 * are never null after a read. A write emits only the fields that are non-null.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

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

/**
 * ShopUserPageActionsEntity gson parser
 */
@TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class ShopUserPageActionsEntity_TypeAdapter extends NullableTypeAdapter<StaffPageActions> {
    private static final String TAG = "ShopUserPageActionsEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Non-nullable entry point: after a structural failure it returns the partly filled instance.
     */
    @Override
    public StaffPageActions read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    /**
     * Nullable entry point: after a structural failure it returns null.
     */
    @Override
    public StaffPageActions readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public StaffPageActions read(JsonReader reader, boolean nullable) throws IOException {
        StaffPageActions instance = new StaffPageActions();
        // The element adapters are looked up once per call, before the null-reader check, and are
        // reused for every element in the loops below.
        TypeAdapter<ShopUserPageActionEntity> actionsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserPageActionEntity.class);
        // header is preset from read(null), so if actions is missing, null or rejected, header
        // keeps whatever that call returns.
        instance.header = actionsTypeAdapter.read(null);
        // The lists are created empty up front, so a missing or rejected key leaves an empty list
        // and callers can iterate without a null check.
        instance.options = new ArrayList<>();
        TypeAdapter<StaffOption> authRolesTypeAdapter = TypeAdapterRegistry.getAdapter(StaffOption.class);
        instance.buttons = new ArrayList<>();
        TypeAdapter<BrandEntity> brandListTypeAdapter = TypeAdapterRegistry.getAdapter(BrandEntity.class);
        instance.sections = new ArrayList<>();
        TypeAdapter<CityEntity> cityListTypeAdapter = TypeAdapterRegistry.getAdapter(CityEntity.class);
        // A null reader returns these defaults without any parsing.
        if (reader == null) {
            return instance;
        }

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // 65535 is the largest char and matches no case, so an unrecognised name falls
                // through to default.
                char c = 65535;
                // The hash narrows the name to a candidate key and equals confirms it; a name that
                // only shares a hash leaves c at 65535.
                switch (name.hashCode()) {
                    case -1421733719:
                        if (name.equals("cityList")) {
                            c = 3;
                            break;
                        }
                        break;
                    case -1161803523:
                        if (name.equals("actions")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -787524411:
                        if (name.equals("brandList")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1448741365:
                        if (name.equals("authRoles")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        try {
                            JsonToken current = reader.peek();
                            // A JSON null actions value is reported as an error and consumed, and
                            // header keeps its preset value.
                            if (current == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.actions\nExpected JSONObject but was JsonToken.NULL");
                                reader.nextNull();
                            } else if (current == JsonToken.BEGIN_OBJECT) {
                                // Only an object is passed on, so the nested adapter always starts
                                // at BEGIN_OBJECT.
                                instance.header = actionsTypeAdapter.read(reader);
                            } else {
                                // Any other token, such as a string or an array, is reported and
                                // skipped whole.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.actions\nExpected JSONObject but was " + current);
                                reader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.actions\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case 1:
                        try {
                            JsonToken current = reader.peek();
                            // A null array is reported and consumed, and options stays the empty
                            // list.
                            if (current == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.authRoles\nExpected JSONArray but was JsonToken.NULL");
                                reader.nextNull();
                                break;
                            } else if (current == JsonToken.BEGIN_ARRAY) {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each element gets its own try, so a bad role is reported and
                                    // skipped while the rest are still added; three roles with a
                                    // bad second one yield a two-item list.
                                    try {
                                        instance.options.add(authRolesTypeAdapter.read(reader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.authRoles\n" + e.getMessage());
                                        reader.skipValue();
                                    }
                                }
                                // endArray must follow the loop so the reader returns to the
                                // object's next name.
                                reader.endArray();
                                // Every branch here, including the catch, ends in break; dropping
                                // one would fall through into the brandList case.
                                break;
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.authRoles\nExpected JSONArray but was " + current);
                                reader.skipValue();
                                break;
                            }
                        } catch (Exception e) {
                            // Reached when peek or the array framing itself fails, as opposed to a
                            // single element.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.authRoles\n" + e.getMessage());
                            reader.skipValue();
                            break;
                        }
                    // brandList elements are read with the BrandEntity adapter into buttons, with
                    // the same handling as authRoles for a null value, a non-array value and a bad
                    // element.
                    case 2:
                        try {
                            JsonToken current = reader.peek();
                            if (current == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.brandList\nExpected JSONArray but was JsonToken.NULL");
                                reader.nextNull();
                                break;
                            } else if (current == JsonToken.BEGIN_ARRAY) {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    try {
                                        instance.buttons.add((BrandEntity) brandListTypeAdapter.read(reader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.brandList\n" + e.getMessage());
                                        reader.skipValue();
                                    }
                                }
                                reader.endArray();
                                break;
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.brandList\nExpected JSONArray but was " + current);
                                reader.skipValue();
                                break;
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.brandList\n" + e.getMessage());
                            reader.skipValue();
                            break;
                        }
                    // cityList fills sections with CityEntity items in the same way; each of its
                    // branches also ends in break, so none falls into default.
                    case 3:
                        try {
                            JsonToken current = reader.peek();
                            if (current == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.cityList\nExpected JSONArray but was JsonToken.NULL");
                                reader.nextNull();
                                break;
                            } else if (current == JsonToken.BEGIN_ARRAY) {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    try {
                                        instance.sections.add((CityEntity) cityListTypeAdapter.read(reader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.cityList\n" + e.getMessage());
                                        reader.skipValue();
                                    }
                                }
                                reader.endArray();
                                break;
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.cityList\nExpected JSONArray but was " + current);
                                reader.skipValue();
                                break;
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageActionsEntity.cityList\n" + e.getMessage());
                            reader.skipValue();
                            break;
                        }
                    // Unrecognised keys, including any name that missed the hash checks, are
                    // skipped so that extra fields are ignored.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Closing the object here lets the caller's reader continue after it.
            reader.endObject();
        } catch (Exception e) {
            // A failure outside a field's own handling ends here, for example when the value is
            // not an object and beginObject throws; readNullable callers then get null.
            if (nullable) {
                reader.skipValue();
                return null;
            }
            // read callers get the instance as filled so far, after skipValue moves past the
            // value.
            reader.skipValue();
        }
        return instance;
    }

    /**
     * Writes the keys in the fixed order actions, authRoles, brandList, cityList, and hands each
     * nested value to the registry adapter for its class.
     */
    @Override
    public void write(JsonWriter writer, StaffPageActions object) throws IOException {
        // A null object is written as JSON null. When that is read back, beginObject throws, so
        // readNullable returns null and read returns the default instance.
        if (object == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();

        // A null header is left out rather than written as null, so reading back leaves header at
        // its preset value.
        if (object.header != null) {
            writer.name("actions");
            TypeAdapter<ShopUserPageActionEntity> actionsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserPageActionEntity.class);
            actionsTypeAdapter.write(writer, object.header);
        }

        // A null list is left out, while an empty list is written as [] and reads back as an empty
        // list.
        if (object.options != null) {
            writer.name("authRoles").beginArray();
            TypeAdapter<StaffOption> authRolesTypeAdapter = TypeAdapterRegistry.getAdapter(StaffOption.class);
            for (StaffOption item : object.options) {
                authRolesTypeAdapter.write(writer, item);
            }
            writer.endArray();
        }

        // The same rule holds for buttons under brandList.
        if (object.buttons != null) {
            writer.name("brandList").beginArray();
            TypeAdapter<BrandEntity> brandListTypeAdapter = TypeAdapterRegistry.getAdapter(BrandEntity.class);
            for (BrandEntity item : object.buttons) {
                brandListTypeAdapter.write(writer, item);
            }
            writer.endArray();
        }

        // The same rule holds for sections under cityList.
        if (object.sections != null) {
            writer.name("cityList").beginArray();
            TypeAdapter<CityEntity> cityTypeAdapter = TypeAdapterRegistry.getAdapter(CityEntity.class);
            for (CityEntity item : object.sections) {
                cityTypeAdapter.write(writer, item);
            }
            writer.endArray();
        }

        writer.endObject();
    }
}
