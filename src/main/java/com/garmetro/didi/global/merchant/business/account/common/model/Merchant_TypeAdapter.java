/*
 * Converts Merchant objects to and from JSON with Gson's streaming reader and writer. Reading is
 * lenient: a malformed field falls back to a default instead of failing the whole object. write
 * emits a fixed set of keys and hands each contractor to the adapter that TypeAdapterRegistry
 * returns for Contractor. Both public read entry points lead into read(reader, nullable). That
 * method starts from a Merchant filled with defaults and overwrites only the fields whose JSON
 * values parse. Each field failure goes to JsonParseErrorReporter with the field's qualified name,
 * and the bad value is skipped so the stream stays aligned for the next key.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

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
public final class Merchant_TypeAdapter extends NullableTypeAdapter<Merchant> {
    private static final String TAG = "Merchant_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * A null merchant becomes a JSON null. Otherwise keys go out in the order phone, token, uid,
     * role, contractors, email, hideEmail, with the userId field written under the key uid so that
     * read maps it back to the same field.
     */
    @Override
    public void write(JsonWriter writer, Merchant merchant) throws IOException {
        if (merchant == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("phone").value(merchant.phone);
        writer.name("token").value(merchant.token);
        writer.name("uid").value(merchant.userId);
        writer.name("role").value(merchant.role);
        // The contractors key is left out entirely when the list is null, so a round trip through
        // read turns a null list into an empty one; an empty list is still written as [].
        if (merchant.contractors != null) {
            writer.name("contractors").beginArray();
            // The Contractor adapter is looked up once per write and reused for every element.
            TypeAdapter contractorAdapter = TypeAdapterRegistry.getAdapter(Contractor.class);
            for (Contractor contractor : merchant.contractors) {
                contractorAdapter.write(writer, contractor);
            }
            writer.endArray();
        }
        writer.name("email").value(merchant.email);
        writer.name("hideEmail").value(merchant.hideEmail);
        writer.endObject();
    }

    /**
     * Nullable entry point: if the object cannot be read, the value is skipped and null is
     * returned instead of a default-filled Merchant.
     */
    @Override
    public Merchant readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    /**
     * Non-nullable entry point: on every path that does not throw it returns a Merchant, at worst
     * one holding the defaults set below.
     */
    @Override
    public Merchant read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    @Override
    public Merchant read(JsonReader reader, boolean nullable) throws IOException {
        // Every field starts at a default so that absent keys, JSON nulls and unparseable values
        // all leave a usable value: empty strings, role -1 and an empty contractor list. For
        // example {"uid":null} yields userId "" and role -1.
        Merchant merchant = new Merchant();
        merchant.phone = "";
        merchant.token = "";
        merchant.userId = "";
        merchant.role = -1;
        merchant.contractors = new ArrayList<>();
        // Fetched once before the loop and shared by every element of the contractors array.
        TypeAdapter contractorAdapter = TypeAdapterRegistry.getAdapter(Contractor.class);
        merchant.email = "";
        merchant.hideEmail = "";
        // With a null reader nothing is parsed and the default-filled Merchant is returned.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Keys are handled in whatever order they arrive. If a key repeats, a later
                    // string value overwrites the earlier one, while a later JSON null leaves the
                    // earlier value in place.
                    switch (reader.nextName()) {
                        case "token":
                            try {
                                // A JSON null is consumed explicitly so the reader moves past it
                                // and the field keeps its default. Gson's nextString also accepts
                                // a number token, so "token": 123 becomes the string "123".
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    merchant.token = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.token\n" + e.getMessage());
                                // Skipping the bad value leaves the reader on the next key, so one
                                // malformed field does not abort the rest of the object.
                                reader.skipValue();
                            }
                            break;
                        case "uid":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    merchant.userId = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.uid\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "role":
                            try {
                                // Unlike the string fields there is no null check here. A JSON
                                // null or a non-numeric string makes nextInt throw without
                                // consuming the value; the catch reports it and skips it, and role
                                // stays -1.
                                merchant.role = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.role\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "contractors":
                            try {
                                JsonToken token = reader.peek();
                                if (token == JsonToken.NULL) {
                                    // A null contractors value is reported as an error, unlike a
                                    // null string field, and the list stays empty.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.contractors\nExpected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                } else if (token == JsonToken.BEGIN_ARRAY) {
                                    // Elements are appended to the existing list, so a repeated
                                    // contractors key adds to the entries already read rather than
                                    // replacing them.
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // An element whose read throws is reported and passed to
                                        // skipValue, and the loop goes on with the following
                                        // elements. Entries added before the failure stay in the
                                        // list.
                                        try {
                                            ((List) merchant.contractors).add(contractorAdapter.read(reader));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.contractors\n" + e.getMessage());
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endArray();
                                } else {
                                    // Any other token, such as an object or a string, is reported
                                    // with its token type and skipped.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.contractors\nExpected JSONArray but was " + token);
                                    reader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.contractors\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "email":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    merchant.email = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.email\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "hideEmail":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    merchant.hideEmail = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.hideEmail\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case "phone":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    merchant.phone = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Merchant.phone\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        // Keys this adapter does not handle are skipped, so extra fields in the
                        // JSON do not break parsing.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return merchant;
            } catch (Exception e) {
                // the object could not be read; skip what is left of it below
            }
            // Reached only when something outside the per-field handlers threw, for example when
            // the value is not a JSON object and beginObject fails.
            if (nullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        // This is also the result of the non-nullable path after a failure. Callers then get the
        // defaults plus whichever fields were set before the error.
        return merchant;
    }
}
