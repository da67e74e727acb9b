/*
 * Stateless one-argument function that turns the Boolean result of a dictionary reload into the
 * shared NoMessage notification, whatever the value. ResolveServiceMessageUseCase reuses its
 * INSTANCE.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Notification;

final class NoMessageDictionariesMapper extends Lambda implements Function1 {
    public static final NoMessageDictionariesMapper INSTANCE = new NoMessageDictionariesMapper();

    NoMessageDictionariesMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        return noMessage((Boolean) p0);
    }

    public final Notification.NoMessage noMessage(Boolean it) {
        // Only null is rejected; true and false both yield the same NoMessage object.
        Intrinsics.checkNotNullParameter(it, "it");
        return Notification.NoMessage.INSTANCE;
    }
}
