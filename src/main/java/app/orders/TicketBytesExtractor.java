/*
 * Reads a downloaded ticket response body into a byte array for uploadOrders. ResponseBody.bytes
 * throws the checked IOException, which Function1.invoke cannot declare, so it is wrapped in
 * UncheckedIOException. It then surfaces as an error of the per-order download Single.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class TicketBytesExtractor extends Lambda implements Function1 {
    public static final TicketBytesExtractor INSTANCE = new TicketBytesExtractor();

    TicketBytesExtractor() {
        super(1);
    }

    public final byte[] extractBytes(ResponseBody it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            return it.bytes();
        } catch (java.io.IOException e) {
            // A broken download fails the stream it belongs to.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public Object invoke(Object value) {
        return extractBytes((ResponseBody) value);
    }
}
