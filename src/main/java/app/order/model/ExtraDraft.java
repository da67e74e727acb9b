/*
 * Holds an editable copy of an Extra, together with a row id and a timestamp. The two-argument
 * constructor copies type, value, name and price from an Extra and stores the given timestamp.
 * toExtra builds a new Extra from those same four fields. The String setters throw on null, so
 * they never store null.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Extra;

public final class ExtraDraft {
    /**
     * Neither constructor sets this, so it stays 0 until setRowId is called.
     */
    private long rowId;
    private long timestamp;
    private String type = "";
    private int value;
    private String name = "";
    private String price = "";

    public final long getRowId() {
        return this.rowId;
    }

    public final void setRowId(long j) {
        this.rowId = j;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * rowId and timestamp are not carried into the Extra.
     */
    public final Extra toExtra() {
        return new Extra(this.type, this.value, this.name, this.price);
    }

    public ExtraDraft(Extra extra, long j) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        this.timestamp = j;
        this.type = extra.getType();
        this.value = extra.getValue();
        this.name = extra.getName();
        this.price = extra.getPrice();
    }

    public ExtraDraft() {
    }
}
