/*
 * Implements NotificationMessageFactory by fetching the context's Resources once at construction.
 * It hands them, with each data map, to the singleton GetTicket and RenewSeasonTicket mappers.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import app.links.NotificationMessageFactory;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

import pl.torrevex.domain.model.Notification;

public final class ResourceNotificationMapper implements NotificationMessageFactory {

    private final Resources resources;

    public ResourceNotificationMapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Only the Resources are kept, not the Context itself.
        this.resources = resources;
    }

    @Override
    public Notification.Message.GetTicket createGetTicket(Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return GetTicketMapper.instance
                .toGetTicket(resources, data);
    }

    @Override
    public Notification.Message.RenewSeasonTicket createRenewSeasonTicket(Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return RenewSeasonTicketMapper.instance
                .toRenewSeasonTicket(resources, data);
    }

    @Override
    public String buildText(Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String orderId = data.get("order_id");
        // A missing order_id yields an empty string, so callers never get null here.
        if(orderId == null) {
            orderId = "";
        }
        return orderId;
    }
}
