/*
 * Holds a storable copy of a TicketOwner's ticket ids, first name and last name, together with a
 * snapshot time and an owner id, and can rebuild a TicketOwner from it. Callers either copy a live
 * owner through the two-argument constructor or fill a no-arg instance through setters;
 * toTicketOwner goes the other way and uses only the ids and the names.
 */
package app.order.model;

import pl.torrevex.domain.model.TicketOwner;

public final class TicketOwnerSnapshot {

    /**
     * Starts as an empty list, so a no-arg instance never holds null here; setTicketIds rejects
     * null to keep it that way.
     */
    @org.jetbrains.annotations.NotNull
    private java.util.List ticketIds = kotlin.collections.CollectionsKt.emptyList();

    @org.jetbrains.annotations.NotNull
    private java.lang.String firstName = "";

    @org.jetbrains.annotations.NotNull
    private java.lang.String lastName = "";
    /**
     * The TicketOwner constructor does not fill this, and toTicketOwner does not pass it on, so it
     * stays 0 unless setOwnerId is called.
     */
    private long ownerId;
    private long snapshotTime;

    public TicketOwnerSnapshot() {
    }

    /**
     * Runs this() first so the field defaults apply, then rejects a null owner by throwing before
     * it copies anything; ownerId is left at 0.
     */
    public TicketOwnerSnapshot(@org.jetbrains.annotations.NotNull TicketOwner ticketOwner, long snapshotTime) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketOwner, "ticketOwner");
        this.snapshotTime = snapshotTime;
        // Stores the list reference that getTicketIds returns; no copy is made here.
        this.ticketIds = ticketOwner.getTicketIds();
        this.firstName = ticketOwner.getFirstName();
        this.lastName = ticketOwner.getLastName();
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getFirstName() {
        return this.firstName;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getLastName() {
        return this.lastName;
    }

    public final long getSnapshotTime() {
        return this.snapshotTime;
    }

    @org.jetbrains.annotations.NotNull
    public final java.util.List getTicketIds() {
        return this.ticketIds;
    }

    public final void setFirstName(@org.jetbrains.annotations.NotNull java.lang.String firstName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public final void setLastName(@org.jetbrains.annotations.NotNull java.lang.String lastName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setSnapshotTime(long snapshotTime) {
        this.snapshotTime = snapshotTime;
    }

    public final void setTicketIds(@org.jetbrains.annotations.NotNull java.util.List ticketIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketIds, "<set-?>");
        this.ticketIds = ticketIds;
    }

    /**
     * Builds a new TicketOwner on each call from the ids and the two names only; ownerId and
     * snapshotTime stay on the snapshot.
     */
    @org.jetbrains.annotations.NotNull
    public final TicketOwner toTicketOwner() {
        return new TicketOwner(this.ticketIds, this.firstName, this.lastName);
    }
}
