/*
 * Holds the fields of a season reservation, which Gson maps to snake_case JSON keys. The class has
 * no setters, so values come in through its nested Builder. The Parceler wrapper in this package
 * writes the fields in its own fixed order and sets them back by reflection, so renaming a field
 * here requires updating the name strings there.
 */
package pl.melvoza.garralix.model.seasonoffers;

import com.google.gson.annotations.SerializedName;

import pl.garralix.data.rest.model.PassengerJson;

public class SeasonReservation {

    /**
     * The Integer ids may be null. The Parcel wrapper keeps that null with its -1 marker instead
     * of turning it into 0.
     */
    @SerializedName("carrier_id")
    private Integer carrierId;

    @SerializedName("connection_id")
    private Integer connectionId;

    @SerializedName("date")
    private String date;

    @SerializedName("tariff_id")
    private Integer tariffId;

    @SerializedName("ticket_owner")
    private PassengerJson ticketOwner;

    public Integer getCarrierId() {
        return carrierId;
    }

    public Integer getConnectionId() {
        return connectionId;
    }

    public String getDate() {
        return date;
    }

    public Integer getTariffId() {
        return tariffId;
    }

    public PassengerJson getTicketOwner() {
        return ticketOwner;
    }

    /**
     * Gathers values through chained with* calls. build copies them into a new SeasonReservation
     * each time without checks, so any value not set stays null, and later with* calls don't alter
     * reservations already built.
     */
    public static final class Builder {
        private Integer carrierId;
        private Integer connectionId;
        private String date;
        private Integer tariffId;
        private PassengerJson ticketOwner;

        private Builder() {
        }

        public static Builder aSeasonReservation() {
            return new Builder();
        }

        public SeasonReservation build() {
            SeasonReservation seasonReservation = new SeasonReservation();
            seasonReservation.carrierId = this.carrierId;
            seasonReservation.date = this.date;
            seasonReservation.connectionId = this.connectionId;
            seasonReservation.ticketOwner = this.ticketOwner;
            seasonReservation.tariffId = this.tariffId;
            return seasonReservation;
        }

        public Builder withCarrierId(Integer carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public Builder withConnectionId(Integer connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withTariffId(Integer tariffId) {
            this.tariffId = tariffId;
            return this;
        }

        public Builder withTicketOwner(PassengerJson ticketOwner) {
            this.ticketOwner = ticketOwner;
            return this;
        }
    }
}
