/*
 * Pairs a seats reservation with a passenger count, set only through the constructor. The
 * no-argument constructor leaves them null and 0 so that SeatSelectionDTO$$Parcelable can fill the
 * private fields itself.
 */
package pl.melvoza.garralix.model.dto;

import app.core.domain.model.SeatsReservation;

public class SeatSelectionDTO {
    private SeatsReservation seatsReservation;

    public int getPassengersCount() {
        return passengersCount;
    }

    public SeatsReservation getSeatsReservation() {
        return seatsReservation;
    }

    private int passengersCount;

    public SeatSelectionDTO(SeatsReservation seatsReservation, int passengersCount) {
        this.seatsReservation = seatsReservation;
        this.passengersCount = passengersCount;
    }

    public SeatSelectionDTO() {}
}
