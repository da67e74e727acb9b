/*
 * Flattens a Ticket into a mutable bean of plain strings, numbers and flags, stamped with a
 * caller-supplied snapshot time, and rebuilds a Ticket from it. The Ticket constructor copies each
 * scalar field and splits the issuer into issuerName and issuerNip. The no-arg constructor and the
 * setters let callers fill an instance field by field. toTicket reverses the copy, but the ptu,
 * extras and sections lists and one boolean flag are not stored here, so each call must supply
 * them. Setters for @NotNull fields reject null, while the setters of the nullable fields accept
 * it.
 */
package app.order.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.torrevex.domain.model.Ticket;
import pl.torrevex.domain.model.TicketIssuer;

public final class TicketSnapshot {
    private String price;
    private String totalPrice;
    private String tariffName;
    private int discountId;

    @NotNull
    private String offerInfo;

    @NotNull
    private String normalPassengersInfo;

    private int normalPassengersCount;

    @NotNull
    private String discountedPassengersInfo;

    private int discountedPassengersCount;
    /**
     * discountCode, emergencyCode and trainClass get no default, so they are null in a no-arg
     * instance, and their setters accept null.
     */
    private String discountCode;

    @NotNull
    private String validFrom;

    @NotNull
    private String validTo;

    @NotNull
    private String purchaseDate;
    private String emergencyCode;

    @NotNull
    private String ownerName;

    @NotNull
    private String ownerDocumentNumber;
    private int ownerDocumentTypeId;

    @NotNull
    private String serialNumber;

    @NotNull
    private String verificationToken;

    @NotNull
    private String base64Img;
    private long startStationId;
    private long endStationId;
    private int carrierId;

    @NotNull
    private String carrierName;
    private String trainClass;

    @NotNull
    private String startDatetime;

    @NotNull
    private String endDatetime;

    @NotNull
    private String combinedInfo;

    @NotNull
    private String viaInfo;
    /**
     * The four trip flags come from the Ticket's is-accessors, and toTicket passes them back in
     * the same order: network, season, return, zonal.
     */
    private boolean network;
    private boolean season;
    /**
     * Read through isReturn and written through setReturn, the names Ticket uses, not through
     * accessors named after this field.
     */
    private boolean returnTrip;
    private boolean zonal;

    @NotNull
    private String extract;

    @NotNull
    private String seatsInfo;

    @NotNull
    private String bikeInfo;

    @NotNull
    private String busInfo;
    private boolean documentNotice;

    @NotNull
    private String fullExtract;

    @NotNull
    private String companyCodes;

    /**
     * Together with issuerNip this holds the Ticket's issuer in flat form; toTicket builds a new
     * TicketIssuer from just this pair.
     */
    @NotNull
    private String issuerName;

    @NotNull
    private String issuerNip;

    @NotNull
    private String discountsExtract;

    /**
     * Left null by the no-arg constructor and copied as-is from the Ticket, so null is a normal
     * value here.
     */
    @Nullable
    private String discountPrice;
    /**
     * Copied from the Ticket and passed back as the first Ticket constructor argument; setId lets
     * a bean that is filled field by field carry it.
     */
    private long id;
    /**
     * Taken from the constructor argument rather than from the Ticket, and not passed to toTicket,
     * so it lives only on the snapshot.
     */
    private long snapshotTime;
    /**
     * Boxed so that it can be null; a no-arg instance has null here, and toTicket hands the value
     * back unchanged.
     */
    private Integer distance;

    /**
     * Both station names are nullable and start as null, unlike the other text fields, which start
     * empty.
     */
    @Nullable
    private String startStationName;

    @Nullable
    private String endStationName;

    public TicketSnapshot() {
        this.price = "";
        this.totalPrice = "";
        this.tariffName = "";
        this.offerInfo = "";
        this.normalPassengersInfo = "";
        this.discountedPassengersInfo = "";
        this.validFrom = "";
        this.validTo = "";
        this.purchaseDate = "";
        this.ownerName = "";
        this.ownerDocumentNumber = "";
        this.serialNumber = "";
        this.verificationToken = "";
        this.base64Img = "";
        this.carrierName = "";
        this.startDatetime = "";
        this.endDatetime = "";
        this.combinedInfo = "";
        this.viaInfo = "";
        this.extract = "";
        this.seatsInfo = "";
        this.bikeInfo = "";
        this.busInfo = "";
        this.fullExtract = "";
        this.companyCodes = "";
        this.issuerName = "";
        this.issuerNip = "";
        this.discountsExtract = "";
    }

    /**
     * Calls this() first, then rejects a null ticket by throwing and overwrites each field from
     * it; only snapshotTime comes from the second argument.
     */
    public TicketSnapshot(@NotNull Ticket ticket, long snapshotTime) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.snapshotTime = snapshotTime;
        this.id = ticket.getId();
        this.price = ticket.getPrice();
        this.totalPrice = ticket.getTotalPrice();
        this.distance = ticket.getDistance();
        this.tariffName = ticket.getTariffName();
        this.discountId = ticket.getDiscountId();
        this.offerInfo = ticket.getOfferInfo();
        this.normalPassengersInfo = ticket.getNormalPassengersInfo();
        this.normalPassengersCount = ticket.getNormalPassengersCount();
        this.discountedPassengersInfo = ticket.getDiscountedPassengersInfo();
        this.discountedPassengersCount = ticket.getDiscountedPassengersCount();
        this.discountCode = ticket.getDiscountCode();
        this.validFrom = ticket.getValidFrom();
        this.validTo = ticket.getValidTo();
        this.purchaseDate = ticket.getPurchaseDate();
        this.emergencyCode = ticket.getEmergencyCode();
        this.ownerName = ticket.getOwnerName();
        this.ownerDocumentNumber = ticket.getOwnerDocumentNumber();
        this.ownerDocumentTypeId = ticket.getOwnerDocumentTypeId();
        this.serialNumber = ticket.getSerialNumber();
        this.verificationToken = ticket.getVerificationToken();
        this.base64Img = ticket.getBase64Img();
        this.startStationId = ticket.getStartStationId();
        this.endStationId = ticket.getEndStationId();
        this.carrierId = ticket.getCarrierId();
        this.carrierName = ticket.getCarrierName();
        this.trainClass = ticket.getTrainClass();
        this.startDatetime = ticket.getStartDatetime();
        this.endDatetime = ticket.getEndDatetime();
        this.combinedInfo = ticket.getCombinedInfo();
        this.viaInfo = ticket.getViaInfo();
        this.network = ticket.isNetwork();
        this.season = ticket.isSeason();
        this.returnTrip = ticket.isReturn();
        this.zonal = ticket.isZonal();
        this.extract = ticket.getExtract();
        this.seatsInfo = ticket.getSeatsInfo();
        this.bikeInfo = ticket.getBikeInfo();
        this.busInfo = ticket.getBusInfo();
        // Ticket exposes this flag as getDocumentNotice, while this class reads it through
        // isDocumentNotice.
        this.documentNotice = ticket.getDocumentNotice();
        this.fullExtract = ticket.getFullExtract();
        this.companyCodes = ticket.getCompanyCodes();
        this.startStationName = ticket.getStartStationName();
        this.endStationName = ticket.getEndStationName();
        // Calls getIssuer twice and keeps only the name and the getNip value, not the issuer
        // object itself.
        this.issuerName = ticket.getIssuer().getName();
        this.issuerNip = ticket.getIssuer().getNip();
        this.discountsExtract = ticket.getDiscountsExtract();
        this.discountPrice = ticket.getDiscountPrice();
    }

    @NotNull
    public final String getOfferInfo() {
        return this.offerInfo;
    }

    public final void setOwnerDocumentNumber(@NotNull String ownerDocumentNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerDocumentNumber, "<set-?>");
        this.ownerDocumentNumber = ownerDocumentNumber;
    }

    public final long getSnapshotTime() {
        return this.snapshotTime;
    }

    /**
     * No range check is made, so any int is stored as the document type id.
     */
    public final void setOwnerDocumentTypeId(int ownerDocumentTypeId) {
        this.ownerDocumentTypeId = ownerDocumentTypeId;
    }

    @NotNull
    public final String getOwnerDocumentNumber() {
        return this.ownerDocumentNumber;
    }

    public final void setOwnerName(@NotNull String ownerName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerName, "<set-?>");
        this.ownerName = ownerName;
    }

    public final int getOwnerDocumentTypeId() {
        return this.ownerDocumentTypeId;
    }

    public final void setPrice(@NotNull String price) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "<set-?>");
        this.price = price;
    }

    @NotNull
    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setPurchaseDate(@NotNull String purchaseDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseDate, "<set-?>");
        this.purchaseDate = purchaseDate;
    }

    @NotNull
    public final String getPrice() {
        return this.price;
    }

    /**
     * Writes returnTrip, which toTicket passes between season and zonal.
     */
    public final void setReturn(boolean returnTrip) {
        this.returnTrip = returnTrip;
    }

    @NotNull
    public final String getPurchaseDate() {
        return this.purchaseDate;
    }

    public final void setSeason(boolean season) {
        this.season = season;
    }

    @NotNull
    public final String getSeatsInfo() {
        return this.seatsInfo;
    }

    public final void setSeatsInfo(@NotNull String seatsInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seatsInfo, "<set-?>");
        this.seatsInfo = seatsInfo;
    }

    @NotNull
    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setSerialNumber(@NotNull String serialNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialNumber, "<set-?>");
        this.serialNumber = serialNumber;
    }

    @NotNull
    public final String getStartDatetime() {
        return this.startDatetime;
    }

    public final void setStartDatetime(@NotNull String startDatetime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startDatetime, "<set-?>");
        this.startDatetime = startDatetime;
    }

    public final long getStartStationId() {
        return this.startStationId;
    }

    /**
     * Set independently of startStationName; nothing here keeps the id and the name consistent.
     */
    public final void setStartStationId(long startStationId) {
        this.startStationId = startStationId;
    }

    /**
     * May return null, since the field has no default and its setter accepts null.
     */
    public final String getStartStationName() {
        return this.startStationName;
    }

    public final void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    @NotNull
    public final String getTariffName() {
        return this.tariffName;
    }

    public final void setTariffName(@NotNull String tariffName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tariffName, "<set-?>");
        this.tariffName = tariffName;
    }

    @NotNull
    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final void setTotalPrice(@NotNull String totalPrice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalPrice, "<set-?>");
        this.totalPrice = totalPrice;
    }

    /**
     * Null in a no-arg instance until it is set or copied, because trainClass gets no default.
     */
    public final String getTrainClass() {
        return this.trainClass;
    }

    /**
     * Accepts null, matching the unannotated field.
     */
    public final void setTrainClass(String trainClass) {
        this.trainClass = trainClass;
    }

    @NotNull
    public final String getValidFrom() {
        return this.validFrom;
    }

    public final void setValidFrom(@NotNull String validFrom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validFrom, "<set-?>");
        this.validFrom = validFrom;
    }

    @NotNull
    public final String getValidTo() {
        return this.validTo;
    }

    public final void setValidTo(@NotNull String validTo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validTo, "<set-?>");
        this.validTo = validTo;
    }

    public final void setVerificationToken(@NotNull String verificationToken) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verificationToken, "<set-?>");
        this.verificationToken = verificationToken;
    }

    @NotNull
    public final String getViaInfo() {
        return this.viaInfo;
    }

    public final void setViaInfo(@NotNull String viaInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viaInfo, "<set-?>");
        this.viaInfo = viaInfo;
    }

    public final boolean isNetwork() {
        return this.network;
    }

    public final void setZonal(boolean zonal) {
        this.zonal = zonal;
    }

    public final boolean isReturn() {
        return this.returnTrip;
    }

    public final boolean isSeason() {
        return this.season;
    }

    public final boolean isZonal() {
        return this.zonal;
    }

    /**
     * Only a null check is made; nothing here decodes or checks the content.
     */
    public final void setBase64Img(@NotNull String base64Img) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64Img, "<set-?>");
        this.base64Img = base64Img;
    }

    public final void setBikeInfo(@NotNull String bikeInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bikeInfo, "<set-?>");
        this.bikeInfo = bikeInfo;
    }

    public final void setBusInfo(@NotNull String busInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(busInfo, "<set-?>");
        this.busInfo = busInfo;
    }

    @NotNull
    public final String getBase64Img() {
        return this.base64Img;
    }

    public final void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    @NotNull
    public final String getBikeInfo() {
        return this.bikeInfo;
    }

    public final void setCarrierName(@NotNull String carrierName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carrierName, "<set-?>");
        this.carrierName = carrierName;
    }

    @NotNull
    public final String getBusInfo() {
        return this.busInfo;
    }

    public final void setCombinedInfo(@NotNull String combinedInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(combinedInfo, "<set-?>");
        this.combinedInfo = combinedInfo;
    }

    public final int getCarrierId() {
        return this.carrierId;
    }

    public final void setCompanyCodes(@NotNull String companyCodes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyCodes, "<set-?>");
        this.companyCodes = companyCodes;
    }

    @NotNull
    public final String getCarrierName() {
        return this.carrierName;
    }

    /**
     * Accepts null; discountCode has no default.
     */
    public final void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    @NotNull
    public final String getCombinedInfo() {
        return this.combinedInfo;
    }

    public final void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    @NotNull
    public final String getCompanyCodes() {
        return this.companyCodes;
    }

    public final void setDiscountPrice(@Nullable String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public final String getDiscountCode() {
        return this.discountCode;
    }

    public final void setDiscountedPassengersCount(int discountedPassengersCount) {
        this.discountedPassengersCount = discountedPassengersCount;
    }

    public final int getDiscountId() {
        return this.discountId;
    }

    public final void setDiscountedPassengersInfo(@NotNull String discountedPassengersInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountedPassengersInfo, "<set-?>");
        this.discountedPassengersInfo = discountedPassengersInfo;
    }

    @Nullable
    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    public final void setDiscountsExtract(@NotNull String discountsExtract) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountsExtract, "<set-?>");
        this.discountsExtract = discountsExtract;
    }

    public final int getDiscountedPassengersCount() {
        return this.discountedPassengersCount;
    }

    /**
     * Passing null clears the distance, and toTicket then hands null to the Ticket.
     */
    public final void setDistance(Integer distance) {
        this.distance = distance;
    }

    @NotNull
    public final String getDiscountedPassengersInfo() {
        return this.discountedPassengersInfo;
    }

    public final void setDocumentNotice(boolean documentNotice) {
        this.documentNotice = documentNotice;
    }

    @NotNull
    public final String getDiscountsExtract() {
        return this.discountsExtract;
    }

    /**
     * Accepts null; the field starts as null in a no-arg instance.
     */
    public final void setEmergencyCode(String emergencyCode) {
        this.emergencyCode = emergencyCode;
    }

    /**
     * Returns the boxed value, so callers must handle null before unboxing it.
     */
    public final Integer getDistance() {
        return this.distance;
    }

    public final void setEndDatetime(@NotNull String endDatetime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endDatetime, "<set-?>");
        this.endDatetime = endDatetime;
    }

    public final boolean isDocumentNotice() {
        return this.documentNotice;
    }

    public final void setEndStationId(long endStationId) {
        this.endStationId = endStationId;
    }

    public final String getEmergencyCode() {
        return this.emergencyCode;
    }

    /**
     * Accepts null, like setStartStationName.
     */
    public final void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    @NotNull
    public final String getEndDatetime() {
        return this.endDatetime;
    }

    public final void setExtract(@NotNull String extract) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extract, "<set-?>");
        this.extract = extract;
    }

    public final long getEndStationId() {
        return this.endStationId;
    }

    public final void setFullExtract(@NotNull String fullExtract) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullExtract, "<set-?>");
        this.fullExtract = fullExtract;
    }

    public final String getEndStationName() {
        return this.endStationName;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NotNull
    public final String getExtract() {
        return this.extract;
    }

    public final void setIssuerName(@NotNull String issuerName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(issuerName, "<set-?>");
        this.issuerName = issuerName;
    }

    @NotNull
    public final String getFullExtract() {
        return this.fullExtract;
    }

    /**
     * Changing only one of issuerName or issuerNip changes the TicketIssuer that the next toTicket
     * call builds.
     */
    public final void setIssuerNip(@NotNull String issuerNip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(issuerNip, "<set-?>");
        this.issuerNip = issuerNip;
    }

    public final long getId() {
        return this.id;
    }

    public final void setNetwork(boolean network) {
        this.network = network;
    }

    @NotNull
    public final String getIssuerName() {
        return this.issuerName;
    }

    public final void setNormalPassengersCount(int normalPassengersCount) {
        this.normalPassengersCount = normalPassengersCount;
    }

    @NotNull
    public final String getIssuerNip() {
        return this.issuerNip;
    }

    public final void setNormalPassengersInfo(@NotNull String normalPassengersInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(normalPassengersInfo, "<set-?>");
        this.normalPassengersInfo = normalPassengersInfo;
    }

    public final int getNormalPassengersCount() {
        return this.normalPassengersCount;
    }

    public final void setOfferInfo(@NotNull String offerInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerInfo, "<set-?>");
        this.offerInfo = offerInfo;
    }

    @NotNull
    public final String getNormalPassengersInfo() {
        return this.normalPassengersInfo;
    }

    /**
     * Changes only the stamp kept beside the ticket fields; the Ticket that toTicket returns does
     * not include it.
     */
    public final void setSnapshotTime(long snapshotTime) {
        this.snapshotTime = snapshotTime;
    }

    @NotNull
    public final String getVerificationToken() {
        return this.verificationToken;
    }

    /**
     * Builds a new Ticket positionally from the stored fields, putting ptu after validTo, extras
     * after emergencyCode, sections after endStationId and ticketFlag after fullExtract. Because
     * the call is positional, adding or reordering a field means updating this call, the copying
     * constructor and the no-arg defaults together.
     */
    @NotNull
    public final Ticket toTicket(boolean ticketFlag, @NotNull List ptu, @NotNull List extras, @NotNull List sections) {
        // Null lists are rejected by throwing before any Ticket is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ptu, "ptu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sections, "sections");
        return new Ticket(this.id, this.price, this.totalPrice, this.distance, this.tariffName, this.discountId, this.offerInfo, this.normalPassengersInfo, this.normalPassengersCount, this.discountedPassengersInfo, this.discountedPassengersCount, this.discountCode, this.validFrom, this.validTo, ptu, this.purchaseDate, this.emergencyCode, extras, this.ownerName, this.ownerDocumentNumber, this.ownerDocumentTypeId, this.serialNumber, this.verificationToken, this.base64Img, this.startStationId, this.endStationId, sections, this.carrierId, this.carrierName, this.trainClass, this.startDatetime, this.endDatetime, this.combinedInfo, this.viaInfo, this.network, this.season, this.returnTrip, this.zonal, this.extract, this.seatsInfo, this.bikeInfo, this.busInfo, this.documentNotice, this.fullExtract, ticketFlag, this.companyCodes, new TicketIssuer(this.issuerName, this.issuerNip), this.discountsExtract, this.discountPrice, this.startStationName, this.endStationName);
    }
}
