/*
 * Pairs an id with a byte array that starts empty rather than null and whose setter throws on
 * null.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

public final class TicketFile {
    private long id;
    /**
     * getData returns this array itself.
     */
    private byte[] data = new byte[0];

    public final long getId() {
        return this.id;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "<set-?>");
        this.data = bArr;
    }
}
