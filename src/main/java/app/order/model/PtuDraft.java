/*
 * Holds an editable copy of a Ptu, with type, value and rate as strings, plus a row id and a
 * timestamp. The two-argument constructor copies the three strings and stores the given timestamp.
 * toPtu builds a new Ptu from those three strings.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Ptu;

public final class PtuDraft {
    /**
     * No constructor sets this, so it stays 0 until setRowId.
     */
    private long rowId;
    private long timestamp;
    private String type = "";
    private String value = "";
    private String rate = "";

    public final long getRowId() {
        return this.rowId;
    }

    public final void setRowId(long j) {
        this.rowId = j;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The String setters throw on null, so they never store null.
     */
    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.value = str;
    }

    public final String getRate() {
        return this.rate;
    }

    public final void setRate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rate = str;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * rowId and timestamp are dropped from the Ptu.
     */
    public final Ptu toPtu() {
        return new Ptu(this.type, this.value, this.rate);
    }

    public PtuDraft(Ptu ptu, long j) {
        Intrinsics.checkNotNullParameter(ptu, "ptu");
        this.timestamp = j;
        this.type = ptu.getType();
        this.value = ptu.getValue();
        this.rate = ptu.getRate();
    }

    public PtuDraft() {
    }
}
