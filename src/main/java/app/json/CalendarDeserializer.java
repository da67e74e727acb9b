/*
 * Gson deserializer that turns a JSON string primitive into a Calendar. Parsing is delegated to
 * DateUtils.parseCalendar. Missing or blank text yields the current time instead of failing.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

import app.util.DateUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Calendar;

import kotlin.text.StringsKt;

public final class CalendarDeserializer implements JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // null or blank values fall back to the current time
        String dateString = json.getAsJsonPrimitive().getAsString();
        if (dateString == null) {
            return Calendar.getInstance();
        } else {
            // isBlank treats whitespace-only text, such as "  ", as blank, so it also falls back
            // to Calendar.getInstance().
            return !StringsKt.isBlank(dateString) ? DateUtils.INSTANCE.parseCalendar(json.getAsJsonPrimitive().getAsString()) : Calendar.getInstance();
        }
    }
}
