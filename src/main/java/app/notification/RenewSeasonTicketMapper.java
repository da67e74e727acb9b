/*
 * Turns a notification data map into a RenewSeasonTicket message through one shared instance. The
 * title states the whole days left until valid_to, and the body text is built around order_name.
 * The whole map is copied as extras, and order_id is parsed as a long, with 0 for missing or
 * non-numeric values.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.resources3.StringIds2;

import app.util.DateUtils;

import android.content.res.Resources;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.torrevex.domain.model.Notification;

public final class RenewSeasonTicketMapper {

    public static final RenewSeasonTicketMapper instance = new RenewSeasonTicketMapper();

    private RenewSeasonTicketMapper() {}

    public final Notification.Message.RenewSeasonTicket toRenewSeasonTicket(Resources resources,
                                                                            Map<String, String> data) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(data, "data");
        String daysRemainingText = buildDaysRemainingText(resources, data);
        String orderNameText = buildOrderNameText(resources, data);
        HashMap<String, String> extras = new HashMap<>(data);
        String orderIdText = data.get("order_id");
        Long orderId = orderIdText != null ? StringsKt.toLongOrNull(orderIdText) : null;
        return new Notification.Message.RenewSeasonTicket(
                orderId != null ? orderId : 0L,
                daysRemainingText,
                orderNameText,
                extras
        );
    }

    private final long daysUntilValidTo(Map<String, String> data) {
        String validToString = data.get("valid_to");
        // A missing valid_to is parsed as an empty string; whenever parsing yields null, the end
        // time falls back to 0, the epoch, giving a large negative day count.
        if(validToString == null) validToString = "";
        Calendar validToCalendar = DateUtils.INSTANCE.parseCalendar(validToString);
        Calendar now = Calendar.getInstance();
        long validToMillis = validToCalendar != null ? validToCalendar.getTimeInMillis() : 0L;
        return convertToDays(validToMillis, now.getTimeInMillis());
    }

    private final long convertToDays(long future, long now) {
        // convert truncates toward zero: 36 hours ahead gives 1 day, and 12 hours already past
        // gives 0.
        return TimeUnit.DAYS.convert(future - now, TimeUnit.MILLISECONDS);
    }

    private final String buildOrderNameText(Resources resources, Map map) {
        String string = resources.getString(StringIds2.renewSeasonTicketMessage, map.get("order_name"));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    private final String buildDaysRemainingText(Resources resources, Map map) {
        // The day count reaches the format string as a long argument, computed against the clock
        // at the moment of mapping.
        String string =resources.getString(StringIds2.renewSeasonTicketTitle, daysUntilValidTo(map));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
