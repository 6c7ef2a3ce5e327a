/*
 * Converts a SettingConfig to and from a JSON object with Gson's streaming reader and writer.
 * write emits one name per field except locale. read starts from a freshly built config, overrides
 * its defaults, then reads each known name, so a missing name keeps its preset value. A field
 * whose value can't be read is reported through JsonParseErrorReporter and skipped without
 * stopping the parse. A failure outside the fields goes to the outer catch, where the nullable
 * flag decides between null and the partly filled model; readNullable and read(JsonReader) differ
 * only in that flag.
 */
package com.garmetro.didi.global.merchant.business.setting.storage;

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
public final class SettingConfig_TypeAdapter extends NullableTypeAdapter<SettingConfig> {

    private static final String TAG = "SettingConfig_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * A null model becomes a JSON null. Because locale is not written, a config passed through
     * write and then read comes back with the English locale that the no-argument constructor
     * sets.
     */
    @Override
    public void write(JsonWriter jsonWriter, SettingConfig model)
            throws IOException {
        if (model == null) {

            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();

        jsonWriter.name("receiverOrderType").value(model.receiverOrderType);
        jsonWriter.name("voicePrompt").value(model.voicePrompt);
        jsonWriter.name("printerEnable").value(model.printerEnable);
        jsonWriter.name("newOrderPrompt").value(model.newOrderPrompt);
        jsonWriter.name("businessHoursPrompt").value(model.businessHoursPrompt);
        jsonWriter.name("reminderPrompt").value(model.reminderPrompt);
        jsonWriter.name("orderCancelPrompt").value(model.orderCancelPrompt);
        jsonWriter.name("deviceFailPrompt").value(model.deviceFailPrompt);
        jsonWriter.name("volume").value(model.volume);
        jsonWriter.name("autoPrintReceipt").value(model.autoPrintReceipt);
        jsonWriter.name("printAmount").value(model.printAmount);
        jsonWriter.name("printSize").value(model.printSize);
        jsonWriter.name("deliverEtaPrompt").value(model.deliverEtaPrompt);

        jsonWriter.endObject();
    }

    /**
     * Passes nullable true, so a value that fails as a whole yields null.
     */
    @Override
    public SettingConfig readNullable(JsonReader in)
            throws IOException {
        return read(in, true);
    }

    /**
     * Never returns null when nullable is false: a failed parse still yields the model with
     * whatever was read before the error.
     */
    @Override
    public SettingConfig read(JsonReader jsonReader, boolean nullable) throws IOException {
        // The constructor also sets locale and calls defaultValue(), and the lines below then
        // replace its values. The five prompt fields get -100, so a prompt missing from the JSON
        // reads as -100 rather than the constructor's default. Example: {"volume":50} gives volume
        // 50, newOrderPrompt -100 and printSize 80.
        SettingConfig model = new SettingConfig();
        model.receiverOrderType = 1;
        model.voicePrompt = true;
        model.printerEnable = false;
        model.newOrderPrompt = -100;
        model.businessHoursPrompt = -100;
        model.reminderPrompt = -100;
        model.orderCancelPrompt = -100;
        model.deviceFailPrompt = -100;
        model.volume = 80;
        model.autoPrintReceipt = false;
        model.printAmount = 1;
        model.printSize = 80;
        model.deliverEtaPrompt = 0;

        try {
            // With a null reader nothing is parsed, and the preset model is returned.
            if (jsonReader != null) {
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    // Each case ends in continue to fetch the next name. An unknown name has its
                    // value skipped whole, even a nested object or array.
                    switch (jsonReader.nextName()) {
                        case "receiverOrderType":
                            try {
                                // nextInt takes a number or a numeric string. Null, text or a
                                // fraction such as 1.5 throws, is reported, and leaves the field
                                // at its preset. Example: "volume":"60" sets 60, while
                                // "volume":null leaves 80.
                                model.receiverOrderType = jsonReader.nextInt();
                            } catch (Exception e) {
                                // The report puts the field's full path on its own line, followed
                                // by the exception message.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.receiverOrderType\n"
                                        + e.getMessage());
                                // The failed read leaves the value unconsumed, so skipValue moves
                                // past it and the next nextName lands on a name.
                                jsonReader.skipValue();
                            }
                            continue;

                        case "voicePrompt":
                            try {
                                // Booleans accept four shapes. Null leaves the preset, a string is
                                // true only for "true" in any case, a number is true when nonzero,
                                // and anything else goes to nextBoolean. Example: "voicePrompt":0
                                // gives false, and "voicePrompt":"yes" gives false.
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.STRING) {
                                    model.voicePrompt = Boolean.parseBoolean(jsonReader.nextString());
                                } else if (peek == JsonToken.NUMBER) {
                                    // A fractional number such as 0.5 makes nextInt throw, so it
                                    // is reported and skipped rather than read as true.
                                    model.voicePrompt = jsonReader.nextInt() != 0;
                                } else {
                                    model.voicePrompt = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.voicePrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        // Uses the same four-shape reading as voicePrompt, starting from false.
                        case "printerEnable":
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.STRING) {
                                    model.printerEnable = Boolean.parseBoolean(jsonReader.nextString());
                                } else if (peek == JsonToken.NUMBER) {
                                    model.printerEnable = jsonReader.nextInt() != 0;
                                } else {
                                    model.printerEnable = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.printerEnable\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        // This and the four prompt fields after it keep -100 when absent or
                        // unreadable.
                        case "newOrderPrompt":
                            try {
                                model.newOrderPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.newOrderPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "businessHoursPrompt":
                            try {
                                model.businessHoursPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.businessHoursPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "reminderPrompt":
                            try {
                                model.reminderPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.reminderPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "orderCancelPrompt":
                            try {
                                model.orderCancelPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.orderCancelPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "deviceFailPrompt":
                            try {
                                model.deviceFailPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.deviceFailPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "volume":
                            try {
                                model.volume = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.volume\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "autoPrintReceipt":
                            try {
                                JsonToken peek = jsonReader.peek();
                                if (peek == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (peek == JsonToken.STRING) {
                                    model.autoPrintReceipt = Boolean.parseBoolean(jsonReader.nextString());
                                } else if (peek == JsonToken.NUMBER) {
                                    model.autoPrintReceipt = jsonReader.nextInt() != 0;
                                } else {
                                    model.autoPrintReceipt = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.autoPrintReceipt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "printAmount":
                            try {
                                model.printAmount = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.printAmount\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "printSize":
                            try {
                                model.printSize = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.printSize\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        case "deliverEtaPrompt":
                            try {
                                model.deliverEtaPrompt = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.setting.storage.SettingConfig.deliverEtaPrompt\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            continue;

                        // break leaves only the switch, so the while loop still moves on to the
                        // next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                // endObject is reached only when every name was consumed. A missing closing brace
                // or other malformed input throws into the catch below.
                jsonReader.endObject();
            }
        } catch (Exception e) {
            // Failures outside the per-field catches land here, such as a JSON null or an array
            // where an object is expected. Example: reading null gives null from readNullable, but
            // from read(JsonReader) skipValue consumes it and the preset model comes back.
            if (nullable) {
                // An IOException thrown by skipValue here is not caught and leaves the method.
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }
        return model;
    }

    /**
     * Passes nullable false, the flag that keeps a failed parse from returning null.
     */
    @Override
    public SettingConfig read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
