/*
 * Carries the parameters of a price request (carrier, tariff, validity type, date, start, end and
 * via station ids) as an object that Gson maps to snake_case JSON keys through @SerializedName.
 * The class has getters but no setters, so the nested Builder's build method writes the private
 * fields directly. Every field is a boxed or reference type, so a value never passed to the
 * builder stays null.
 */
package pl.melvoza.garralix.model.seasonoffers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeasonReservationPricesRequest {

    /**
     * JSON names come from these annotations: renaming a Java field keeps the wire format, and
     * changing an annotation value changes it.
     */
    @SerializedName("carrier_id")
    private Integer carrierId;
    /**
     * Kept as plain text; no date format is checked here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("end_station_id")
    private Long endStationId;
    @SerializedName("start_station_id")
    private Long startStationId;
    @SerializedName("tariff_id")
    private Integer tariffId;
    @SerializedName("validity_type")
    private String validityType;
    /**
     * The builder stores the caller's list reference, so later changes to that list show up in
     * this request.
     */
    @SerializedName("via_station_ids")
    private List<Long> viaStationIds;

    public Integer getCarrierId() {
        return carrierId;
    }

    public String getDate() {
        return date;
    }

    public Long getEndStationId() {
        return endStationId;
    }

    public Long getStartStationId() {
        return startStationId;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public String getValidityType() {
        return validityType;
    }

    public List<Long> getViaStationIds() {
        return viaStationIds;
    }

    /**
     * Each with-method overwrites the value it holds and returns this same builder, so calls chain
     * in any order.
     */
    public static final class Builder {
        private Integer carrierId;
        private String date;
        private Long endStationId;
        private Long startStationId;
        private Integer tariffId;
        private String validityType;
        private List<Long> viaStationIds;

        /**
         * Private, so aSeasonReservationPricesRequest is how callers start a builder.
         */
        private Builder() {
        }

        public static Builder aSeasonReservationPricesRequest() {
            return new Builder();
        }

        public Builder withCarrierId(Integer carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withEndStationId(Long endStationId) {
            this.endStationId = endStationId;
            return this;
        }

        public Builder withStartStationId(Long startStationId) {
            this.startStationId = startStationId;
            return this;
        }

        public Builder withTariffId(Integer tariffId) {
            this.tariffId = tariffId;
            return this;
        }

        public Builder withValidityType(String validityType) {
            this.validityType = validityType;
            return this;
        }

        public Builder withViaStationIds(List<Long> viaStationIds) {
            this.viaStationIds = viaStationIds;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can make
         * several requests; they all share one via-station list object.
         */
        public SeasonReservationPricesRequest build() {
            SeasonReservationPricesRequest seasonReservationPricesRequest = new SeasonReservationPricesRequest();
            seasonReservationPricesRequest.endStationId = this.endStationId;
            seasonReservationPricesRequest.startStationId = this.startStationId;
            seasonReservationPricesRequest.validityType = this.validityType;
            seasonReservationPricesRequest.viaStationIds = this.viaStationIds;
            seasonReservationPricesRequest.date = this.date;
            seasonReservationPricesRequest.tariffId = this.tariffId;
            seasonReservationPricesRequest.carrierId = this.carrierId;
            return seasonReservationPricesRequest;
        }
    }
}
