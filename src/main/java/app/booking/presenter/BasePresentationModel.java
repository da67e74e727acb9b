package app.booking.presenter;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;

/**
 * State of the connection options screen as ReservationPresenter reads it. The subclass keeps the
 * values (ConnectionOptionsPresentationModel); the concrete methods here are the presenter's names
 * for them: the coupon is the main ticket number, the search passengers are the passengers the
 * reservation returned, and the three flags record the analytics events already sent.
 */
public abstract class BasePresentationModel implements Serializable {
    private Passenger passenger;

    public BasePresentationModel(ConnectionOptions connectionOptions, Connection connection, List<Price> prices, Passenger passenger, List<Passenger> passengers, int selectedPrice, String mainTicketNumber, List reservationResponse, boolean beginCheckoutSent, boolean viewItemListEventSent, boolean viewItemListFullEventSent) {
        this.passenger = passenger;
    }

    public abstract Connection getConnection();

    public abstract ConnectionOptions getConnectionOptions();

    public abstract String getMainTicketNumber();

    public abstract void setMainTicketNumber(String number);

    public abstract List<Passenger> getPassengers();

    public abstract List<Price> getPrices();

    public abstract List getReservationResponse();

    public abstract void setReservationResponse(List list);

    public abstract int getSelectedPrice();

    public abstract void setSelectedPrice(int selectedPrice);

    public abstract Passenger getTicketOwner();

    public abstract boolean isBeginCheckoutSent();

    public abstract void setBeginCheckoutSent(boolean sent);

    public abstract boolean isViewItemListEventSent();

    public abstract void setViewItemListEventSent(boolean sent);

    public abstract boolean isViewItemListFullEventSent();

    public abstract void setViewItemListFullEventSent(boolean sent);

    /** The ticket owner, or the passenger chosen later on this screen. */
    public Passenger getPassenger() {
        return this.passenger;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public int getSelectedIndex() {
        return getSelectedPrice();
    }

    public void setSelectedIndex(int index) {
        setSelectedPrice(index);
    }

    public String getCoupon() {
        return getMainTicketNumber();
    }

    public List<Passenger> getSearchPassengers() {
        return getReservationResponse();
    }

    public void setSearchPassengers(List<Passenger> passengers) {
        setReservationResponse(passengers);
    }

    public boolean isAddToCartLogged() {
        return isBeginCheckoutSent();
    }

    public void setAddToCartLogged(boolean logged) {
        setBeginCheckoutSent(logged);
    }

    public boolean isFirstPriceListLogged() {
        return isViewItemListEventSent();
    }

    public void setFirstPriceListLogged(boolean logged) {
        setViewItemListEventSent(logged);
    }

    public boolean isNextPriceListLogged() {
        return isViewItemListFullEventSent();
    }

    public void setNextPriceListLogged(boolean logged) {
        setViewItemListFullEventSent(logged);
    }
}
