/*
 * Converts a notification data map into a GetTicket message through one shared instance. The title
 * comes from a fixed string resource, and the route text is built from the start_stop and end_stop
 * entries. The whole map is copied as extras, and order_id is parsed as a long.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.resources3.StringIds2;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import pl.torrevex.domain.model.Notification;

public final class GetTicketMapper {

    public static final GetTicketMapper instance = new GetTicketMapper();

    private GetTicketMapper() {
    }

    public final Notification.Message.GetTicket toGetTicket(Resources resources,
                                                            Map<String, String> data) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(data, "data");
        String title = loadTitle(resources);
        String routeText = buildRouteText(resources, data);
        // The copy keeps later changes to the caller's map out of the message extras.
        HashMap<String, String> extras = new HashMap<>(data);
        String orderIdText = data.get("order_id");
        // A missing or non-numeric order_id such as "abc" gives null here and 0 in the message.
        Long orderId = orderIdText != null ? StringsKt.toLongOrNull(orderIdText) : null;
        return new Notification.Message.GetTicket(
                orderId != null ? orderId : 0L,
                title,
                routeText,
                extras
        );
    }

    private final String buildRouteText(Resources resources, Map map) {
        // Format arguments alternate three resource fragments with the two stops; a missing stop
        // key is passed as null.
        String string = resources.getString(
                StringIds2.getTicketMessage,
                resources.getString(StringIds2.getTicketMessageStart),
                map.get("start_stop"),
                resources.getString(StringIds2.getTicketMessageMiddle),
                map.get("end_stop"),
                resources.getString(StringIds2.getTicketMessageEnd)
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    private final String loadTitle(Resources resources) {
        String string = resources.getString(StringIds2.getTicketTitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
