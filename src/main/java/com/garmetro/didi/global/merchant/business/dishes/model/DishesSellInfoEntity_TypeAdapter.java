/*
 * Reads and writes a dish's sell info as a JSON object whose "time" array holds the sellTimes
 * entries, each converted by the adapter the registry returns for DishesSellTimeEntity. write
 * emits the array only when sellTimes is non-null, so a null list gives an empty object. read
 * always fills a non-null list: a missing, null or non-array "time" leaves it empty, and bad
 * values are reported through JsonParseErrorReporter with the field path and then skipped.
 * readNullable returns null when the object itself can't be parsed, while read returns what was
 * filled so far.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesSellInfoEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity> {
    private static final String TAG = "DishesSellInfoEntity_TypeAdapterTAG";
    /**
     * Each error report reassigns this to a fresh builder, and its string goes to the reporter.
     */
    private StringBuilder sb;

    public void write(JsonWriter paramJsonWriter, com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity paramDishesSellInfoEntity)
            throws IOException {
        if (null == paramDishesSellInfoEntity) {
            paramJsonWriter.nullValue();
            return;
        }
        ;
        paramJsonWriter.beginObject();
        // A null list writes no "time" name at all, while an empty list writes an empty array.
        if (null != paramDishesSellInfoEntity.sellTimes) {
            paramJsonWriter.name("time").beginArray();
            TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity> dishesSellTimeEntityTypeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity.class);
            Iterator localIterator = paramDishesSellInfoEntity.sellTimes.iterator();
            while (localIterator.hasNext()) {
                // The element adapter writes a null element as a JSON null.
                dishesSellTimeEntityTypeAdapter.write(paramJsonWriter, (com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity) localIterator.next());
            }
            paramJsonWriter.endArray();
        }
        ;
        paramJsonWriter.endObject();
    }

    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity readNullable(JsonReader paramJsonReader)
            throws IOException {
        return read(paramJsonReader, true);
    }

    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity read(JsonReader paramJsonReader, boolean paramBoolean)
            throws IOException {
        com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity dishesSellInfoEntity = new com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity();
        // Created before reading, so callers get an empty list rather than null whenever "time" is
        // absent or unusable.
        dishesSellInfoEntity.sellTimes = new ArrayList();
        // Fetched once per read and reused for every array element.
        TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity> dishesSellTimeEntityTypeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.DishesSellTimeEntity.class);
        if (null == paramJsonReader) {
            return dishesSellInfoEntity;
        }
        try {
            paramJsonReader.beginObject();
            while (paramJsonReader.hasNext()) {
                int i = -1;
                // Only "time" is recognized. nextName is consumed for every entry, so any other
                // name falls to default and has its value skipped.
                if ("time".equals(paramJsonReader.nextName())) i = 0;
                switch (i) {
                    case 0: try {
                        JsonToken jsonToken = paramJsonReader.peek();
                        switch (jsonToken) {
                            // A null array is reported as an error, unlike a null string in the
                            // element adapter. It is then consumed, leaving sellTimes empty.
                            case NULL:
                                sb = new StringBuilder();
                                sb.append("\n");
                                sb.append("JSONParserError ERROR_JSON_FIELD\n");
                                sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.time\n");
                                sb.append("Expected JSONArray but was JsonToken.NULL");
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                                paramJsonReader.nextNull();
                                continue;
                            case BEGIN_ARRAY:
                                paramJsonReader.beginArray();
                                break;
                            // Any other token, such as a string or an object, is reported by its
                            // token type and skipped whole.
                            default:
                                sb = new StringBuilder();
                                sb.append("\n");
                                sb.append("JSONParserError ERROR_JSON_FIELD\n");
                                sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.time\n");
                                sb.append("Expected JSONArray but was ");
                                sb.append(jsonToken);
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                                paramJsonReader.skipValue();
                                continue;
                        }
                        ;
                        // Each element goes through the element adapter's lenient read, so a JSON
                        // null in the array becomes an entity with begin and end both "". For
                        // example, [null, {"begin":"9"}] gives two entries, the second with begin
                        // "9" and end "".
                        while (paramJsonReader.hasNext()) {
                            try {
                                dishesSellInfoEntity.sellTimes.add(dishesSellTimeEntityTypeAdapter.read(paramJsonReader));
                            } catch (Exception exception) {
                                sb = new StringBuilder();
                                sb.append("\n");
                                sb.append("JSONParserError ERROR_JSON_FIELD\n");
                                sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.time\n");
                                sb.append(exception.getMessage());
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                                paramJsonReader.skipValue();
                            }
                        }
                        paramJsonReader.endArray();
                    } catch (Exception exception) {
                        sb = new StringBuilder();
                        sb.append("\n");
                        sb.append("JSONParserError ERROR_JSON_FIELD\n");
                        sb.append("com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity.time\n");
                        sb.append(exception.getMessage());
                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(sb.toString());
                        paramJsonReader.skipValue();
                    }
                    break;
                    // Values under unknown names are skipped whole.
                    default: paramJsonReader.skipValue();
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
        return dishesSellInfoEntity;
    }

    /**
     * Lenient entry point: it returns the new entity, full or partly filled, on every path and
     * never null.
     */
    public com.garmetro.didi.global.merchant.business.dishes.model.DishesSellInfoEntity read(JsonReader paramJsonReader)
            throws IOException {
        return read(paramJsonReader, false);
    }
}
