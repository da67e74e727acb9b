package app.json;

import L4.m_2;

import app.util.DateUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Calendar;

import T4.h_2;

/**
 * Gson adapter that turns date text into a Calendar. It can return null only where
 * DateUtils.parseCalendar does.
 */
public final class CalendarDeserializer implements JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        m_2.g(json, "json");
        m_2.g(typeOfT, "typeOfT");
        m_2.g(context, "context");

        // null or blank values fall back to the current time
        String dateString = json.e().o();
        if (dateString == null) {
            return Calendar.getInstance();
        } else {
            return !h_2.t(dateString) ? DateUtils.INSTANCE.parseCalendar(json.e().o()) : Calendar.getInstance();
        }
    }
}
