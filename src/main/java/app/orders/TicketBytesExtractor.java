package app.orders;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import g5.F_2;

final class TicketBytesExtractor extends Lambda implements Function1 {
    public static final TicketBytesExtractor INSTANCE = new TicketBytesExtractor();

    TicketBytesExtractor() {
        super(1);
    }

    /**
     * Reduces each download result to a byte array, which OrderBytesPairer then pairs with its
     * order id.
     */
    public final byte[] extractBytes(F_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.b();
    }

    @Override
    public Object invoke(Object value) {
        return extractBytes((F_2) value);
    }
}
