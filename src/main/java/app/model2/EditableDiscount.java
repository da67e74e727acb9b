/*
 * Editable copy of a Discount with fourteen values. The Discount constructor copies them all, each
 * has a setter, and toDiscount passes them back in a fixed positional order to a new Discount.
 * Passenger percentages are held as two strings, while the flyer, express and season percentages
 * are ints; no code here converts between them or checks ranges. Built without a Discount, the
 * strings are empty, numbers zero, both flags false and the dependency list empty.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.torrevex.domain.model.Discount;

import kotlin.collections.CollectionsKt;

public final class EditableDiscount {
    /**
     * A string, not a number; a fresh instance hands an empty string for both passenger percentage
     * texts to toDiscount.
     */
    private String passengerPercentage = "";
    private String displayPassengerPercentage = "";
    /**
     * Raw list of ids; the starting Kotlin empty list is read-only, so adding to it throws, and
     * the whole list has to be replaced through setDependentOnIds.
     */
    private List dependentOnIds = CollectionsKt.emptyList();
    private String name = "";
    private String shortName = "";
    private int flyerSecondClassPercentage;
    private int flyerFirstClassPercentage;
    private int expressSecondClassPercentage;
    private int expressFirstClassPercentage;
    private int seasonPassengerPercentage;
    private int rank;
    private boolean displayable;
    private boolean company;
    private int id;

    public EditableDiscount(Discount discount) {
        this();
        Intrinsics.checkNotNullParameter(discount, "discount");
        this.id = discount.getId();
        this.name = discount.getName();
        this.passengerPercentage = discount.getPassengerPercentage();
        this.displayPassengerPercentage = discount.getDisplayPassengerPercentage();
        this.flyerSecondClassPercentage = discount.getFlyerSecondClassPercentage();
        this.flyerFirstClassPercentage = discount.getFlyerFirstClassPercentage();
        this.expressSecondClassPercentage = discount.getExpressSecondClassPercentage();
        this.expressFirstClassPercentage = discount.getExpressFirstClassPercentage();
        // Stores the reference the Discount returns, without copying it here.
        this.dependentOnIds = discount.getDependentOnIds();
        this.seasonPassengerPercentage = discount.getSeasonPassengerPercentage();
        this.displayable = discount.isDisplayable();
        this.company = discount.isCompany();
        this.rank = discount.getRank();
        this.shortName = discount.getShortName();
    }

    public final void setPassengerPercentage(String passengerPercentage) {
        Intrinsics.checkNotNullParameter(passengerPercentage, "<set-?>");
        this.passengerPercentage = passengerPercentage;
    }

    public final void setDisplayPassengerPercentage(String displayPassengerPercentage) {
        Intrinsics.checkNotNullParameter(displayPassengerPercentage, "<set-?>");
        this.displayPassengerPercentage = displayPassengerPercentage;
    }

    /**
     * Replaces the whole list; null is rejected, so an empty list is the way to clear
     * dependencies.
     */
    public final void setDependentOnIds(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.dependentOnIds = list;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setShortName(String shortName) {
        Intrinsics.checkNotNullParameter(shortName, "<set-?>");
        this.shortName = shortName;
    }

    public final void setFlyerSecondClassPercentage(int flyerSecondClassPercentage) {
        this.flyerSecondClassPercentage = flyerSecondClassPercentage;
    }

    public final void setFlyerFirstClassPercentage(int flyerFirstClassPercentage) {
        this.flyerFirstClassPercentage = flyerFirstClassPercentage;
    }

    public final void setExpressSecondClassPercentage(int expressSecondClassPercentage) {
        this.expressSecondClassPercentage = expressSecondClassPercentage;
    }

    public final void setExpressFirstClassPercentage(int expressFirstClassPercentage) {
        this.expressFirstClassPercentage = expressFirstClassPercentage;
    }

    public final void setSeasonPassengerPercentage(int seasonPassengerPercentage) {
        this.seasonPassengerPercentage = seasonPassengerPercentage;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public final void setCompany(boolean company) {
        this.company = company;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Order must match Discount's constructor: id, name, the two percentage strings, flyer second
     * then first class, express second then first class, dependent ids, season, displayable,
     * company, rank, short name. Second class comes before first in both pairs, so swapping them
     * would silently exchange the two values.
     */
    public final Discount toDiscount() {
        return new Discount(this.id, this.name, this.passengerPercentage, this.displayPassengerPercentage, this.flyerSecondClassPercentage, this.flyerFirstClassPercentage, this.expressSecondClassPercentage, this.expressFirstClassPercentage, this.dependentOnIds, this.seasonPassengerPercentage, this.displayable, this.company, this.rank, this.shortName);
    }

    public final boolean isCompany() {
        return this.company;
    }

    public final List getDependentOnIds() {
        return this.dependentOnIds;
    }

    public final String getDisplayPassengerPercentage() {
        return this.displayPassengerPercentage;
    }

    public final boolean isDisplayable() {
        return this.displayable;
    }

    public final int getExpressFirstClassPercentage() {
        return this.expressFirstClassPercentage;
    }

    public final int getExpressSecondClassPercentage() {
        return this.expressSecondClassPercentage;
    }

    public final int getFlyerFirstClassPercentage() {
        return this.flyerFirstClassPercentage;
    }

    public final int getFlyerSecondClassPercentage() {
        return this.flyerSecondClassPercentage;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassengerPercentage() {
        return this.passengerPercentage;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getSeasonPassengerPercentage() {
        return this.seasonPassengerPercentage;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public EditableDiscount() {
    }
}
