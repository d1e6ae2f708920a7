/*
 * Gson adapter for java.util.Date. serialize always writes UTC text with milliseconds, while
 * deserialize chooses between the patterns with and without milliseconds by looking for a dot.
 * Every call builds a fresh SimpleDateFormat, so no formatter instance is ever shared between
 * threads.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as UTC ISO-8601 text, with or without milliseconds.
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    public static SimpleDateFormat getUTCDateFormatter() {
        return utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static SimpleDateFormat getUTCDateFormatterNoMs() {
        return utc("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    private static SimpleDateFormat utc(String pattern) {
        // Locale.US keeps digits and symbols in ASCII whatever the device locale, and the UTC zone
        // makes the literal Z in the pattern true.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(getUTCDateFormatter().format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String text = json.getAsString();
        try {
            // A dot after the first character selects the millisecond pattern, so text ending in
            // seconds, a fraction and Z takes the first pattern, and text ending in seconds and Z
            // takes the second.
            return (text.indexOf('.') > 0 ? getUTCDateFormatter() : getUTCDateFormatterNoMs()).parse(text);
        } catch (ParseException e) {
            // Parse failures are rethrown as JsonParseException carrying the raw text, so Gson's
            // error names the bad value.
            throw new JsonParseException(text, e);
        }
    }
}
