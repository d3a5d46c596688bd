/*
 * Parses one JSON object with a "filename" string and a Base64 "contents" string into a g8.g_2,
 * skipping every other key and failing when either required field is absent.
 */
package app.feed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

public final class FileDataJsonReader implements androidx.activity.result.b_2, h8.c_2.a_2, n6.a_2 {

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;

        // Keys may come in any order; a repeated key overwrites the earlier value, so the last one
        // wins.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Input that is not valid Base64 throws IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                // JsonReader.nextString also accepts a JSON number, returning its text, but throws
                // IllegalStateException on null or nested values.
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // Absent names are collected so one exception lists all of them: an empty object {} yields
        // "Missing required properties: filename contents".
        String missing = "";
        if (filename == null) {
            missing = missing.concat(" filename");
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new g8.g_2(filename, contents);
    }

    @Override
    public final Object c(n6.i_2 task) {
        return 403;
    }

    @Override
    public final void a(Object obj) {
        ((Boolean) obj).booleanValue();
    }
}
