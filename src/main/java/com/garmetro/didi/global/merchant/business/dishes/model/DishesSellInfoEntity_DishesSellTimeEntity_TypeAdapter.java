/*
 * Reads and writes a dish sell time as a JSON object with string fields begin and end. write emits
 * both fields, or a JSON null for a null entity. read starts from an entity with both fields set
 * to empty strings, copies each begin or end string it finds, skips any other name, and leaves a
 * field unchanged when its value is null. A field that fails to read is reported with its path
 * through JsonParseErrorReporter and then skipped. If the object as a whole fails, readNullable
 * returns null, while read returns the entity filled so far.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesSellInfoEntity_DishesSellTimeEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity> {
    private static final String TAG = "DishesSellInfoEntity_DishesSellTimeEntity_TypeAdapterTAG";
    /**
     * Each error report reassigns this to a fresh builder, and its string goes to the reporter.
     */
    private StringBuilder sb;

    /**
     * Writes begin and then end; a null string is passed to JsonWriter.value, which writes it as a
     * JSON null.
     */
    public void write(JsonWriter paramJsonWriter, com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity paramDishesSellTimeEntity)
            throws IOException {
        if (null == paramDishesSellTimeEntity) {
            paramJsonWriter.nullValue();
            return;
        }
        ;
        paramJsonWriter.beginObject();
        paramJsonWriter.name("begin").value(paramDishesSellTimeEntity.begin);
        paramJsonWriter.name("end").value(paramDishesSellTimeEntity.end);
        paramJsonWriter.endObject();
    }

    /**
     * Nullable variant: a malformed object yields null instead of a partly filled entity.
     */
    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity readNullable(JsonReader paramJsonReader)
            throws IOException {
        return read(paramJsonReader, true);
    }

    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity read(JsonReader paramJsonReader, boolean paramBoolean)
            throws IOException {
        com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity dishesSellTimeEntity = new com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity();
        // These empty strings are the defaults, so a missing or null field reads as "" rather than
        // null.
        dishesSellTimeEntity.begin = "";
        dishesSellTimeEntity.end = "";
        // A null reader gives the all-default entity without reading anything.
        if (null == paramJsonReader) {
            return dishesSellTimeEntity;
        }
        try {
            paramJsonReader.beginObject();
            while (paramJsonReader.hasNext()) {
                String str = paramJsonReader.nextName();
                int i = -1;
                // The cases are the string hash codes of the names, which each case then confirms
                // with equals, so an unknown name that shares a hash still leaves i at -1 and is
                // skipped.
                switch (str.hashCode()) {
                    case 93616297:
                        if (str.equals("begin")) {
                            i = 0;
                        }
                        break;
                    case 100571:
                        if (str.equals("end")) i = 1;
                        break;
                }
                switch (i) {
                    case 1:
                        try {
                            // A JSON null is consumed and leaves end at "".
                            if (JsonToken.NULL == paramJsonReader.peek()) {
                                paramJsonReader.nextNull();
                                continue;
                            }
                            dishesSellTimeEntity.end = paramJsonReader.nextString();
                        } catch (Exception exception) {
                            sb = new StringBuilder();
                            sb.append("\n");
                            sb.append("JSONParserError ERROR_JSON_FIELD\n");
                            sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity.end\n");
                            sb.append(exception.getMessage());
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                            paramJsonReader.skipValue();
                        }
                        continue;
                    case 0:
                        try {
                            if (JsonToken.NULL == paramJsonReader.peek()) {
                                paramJsonReader.nextNull();
                                continue;
                            }
                            dishesSellTimeEntity.begin = paramJsonReader.nextString();
                            continue;
                        } catch (Exception exception) {
                            sb = new StringBuilder();
                            sb.append("\n");
                            sb.append("JSONParserError ERROR_JSON_FIELD\n");
                            sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity.begin\n");
                            sb.append(exception.getMessage());
                            com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                            paramJsonReader.skipValue();
                        }
                        continue;
                    default:
                        // The value under an unknown name is skipped whole, nested or not.
                        paramJsonReader.skipValue();
                        break;
                }
            }
            paramJsonReader.endObject();
        } catch (Exception e) {
            if (paramBoolean) {
                paramJsonReader.skipValue();
                return null;
            }
            paramJsonReader.skipValue();
        }
        ;
        return dishesSellTimeEntity;
    }

    /**
     * Lenient variant, used for list elements by DishesSellInfoEntity_TypeAdapter: a malformed
     * element still comes back as an entity, with "" for anything that could not be read.
     */
    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity read(JsonReader paramJsonReader)
            throws IOException {
        return read(paramJsonReader, false);
    }
}
