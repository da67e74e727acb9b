/*
 * Holds an editable copy of a Section: the start and end station names, relation, brand, short
 * brand and train class, plus a row id and a timestamp. The two-argument constructor copies the
 * six strings from a Section and stores the given timestamp. toSection builds a new Section from
 * the same six in the same order.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Section;

public final class SectionDraft {
    /**
     * Every String field starts as "" and its setter throws on null, so the no-argument
     * constructor and the setters never leave them null.
     */
    private String brand = "";
    private String brandShort = "";
    private String endStationName = "";
    private String relation = "";
    /**
     * Not set by either constructor, so it stays 0 until setRowId.
     */
    private long rowId;
    private String startStationName = "";
    private long timestamp;
    private String trainClass = "";

    public final long getRowId() {
        return this.rowId;
    }

    public final void setRowId(long j) {
        this.rowId = j;
    }

    public final String getStartStationName() {
        return this.startStationName;
    }

    public final void setStartStationName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.startStationName = str;
    }

    public final String getEndStationName() {
        return this.endStationName;
    }

    public final void setEndStationName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.endStationName = str;
    }

    public final String getRelation() {
        return this.relation;
    }

    public final void setRelation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.relation = str;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setBrand(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.brand = str;
    }

    public final String getBrandShort() {
        return this.brandShort;
    }

    public final void setBrandShort(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.brandShort = str;
    }

    public final String getTrainClass() {
        return this.trainClass;
    }

    public final void setTrainClass(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.trainClass = str;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * The argument order must match Section's constructor. All six are Strings, so a swap would
     * still compile. rowId and timestamp are not passed.
     */
    public final Section toSection() {
        return new Section(this.startStationName, this.endStationName, this.relation, this.brand, this.brandShort, this.trainClass);
    }

    /**
     * rowId stays 0; the caller supplies the timestamp.
     */
    public SectionDraft(Section section, long j) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.timestamp = j;
        this.startStationName = section.getStartStationName();
        this.endStationName = section.getEndStationName();
        this.relation = section.getRelation();
        this.brand = section.getBrand();
        this.brandShort = section.getBrandShort();
        this.trainClass = section.getTrainClass();
    }

    public SectionDraft() {
    }
}
