/*
 * Mutable form of a TrainAttribute: id, name, short name, rank and a warning flag are copied in
 * the constructor, changed through setters and packed into a new TrainAttribute by
 * toTrainAttribute in the order id, name, short name, rank, warning. Built without a source, the
 * strings are empty, the numbers zero and the warning flag false.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.TrainAttribute;

public final class EditableTrainAttribute {
    private int rank;
    private boolean warning;
    private long id;
    private String name = "";
    private String shortName = "";

    /**
     * The null check runs after the defaults are set; every value then comes straight from the
     * source.
     */
    public EditableTrainAttribute(TrainAttribute trainAttribute) {
        this();
        Intrinsics.checkNotNullParameter(trainAttribute, "trainAttribute");
        this.id = trainAttribute.getId();
        this.name = trainAttribute.getName();
        this.shortName = trainAttribute.getShortName();
        this.rank = trainAttribute.getRank();
        this.warning = trainAttribute.getWarning();
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setShortName(String shortName) {
        Intrinsics.checkNotNullParameter(shortName, "<set-?>");
        this.shortName = shortName;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setWarning(boolean warning) {
        this.warning = warning;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final boolean isWarning() {
        return this.warning;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and must keep the order of TrainAttribute's constructor.
     */
    public final TrainAttribute toTrainAttribute() {
        return new TrainAttribute(this.id, this.name, this.shortName, this.rank, this.warning);
    }

    public EditableTrainAttribute() {
    }
}
