/*
 * Mutable container for a user, found connections, reservation responses, saved payment cards,
 * BLIK aliases and two flags. SummaryFragmentDTO$$Parcelable copies it across a Parcel by calling
 * each getter on write and each setter on read, so a new field needs matching entries in both
 * methods to survive the round trip.
 */
package pl.melvoza.garralix.model.dto;

import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ReservationResponse;

import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.payments.BlikAlias;
import pl.melvoza.garralix.model.user.User;

public class SummaryFragmentDTO {
    private User user;
    private List<Connection> connections;
    private List<ReservationResponse> reservationResponses;
    private List<PaymentCard> paymentCardList;
    private List<BlikAlias> blikAliases;
    /**
     * Defaults to false, which is also what read yields for any stored value other than 1.
     */
    private boolean priceChanged;
    /**
     * Exposed through isBlikMoneyBackActive and setBlikMoneyBackActive, and false until set.
     */
    private boolean isBlikMoneyBackActive;

    public List<BlikAlias> getBlikAliases() {
        return blikAliases;
    }

    public List<Connection> getConnections() {
        return connections;
    }

    public List<PaymentCard> getPaymentCardList() {
        return paymentCardList;
    }

    public List<ReservationResponse> getReservationResponses() {
        return reservationResponses;
    }

    public User getUser() {
        return user;
    }

    public boolean isBlikMoneyBackActive() {
        return isBlikMoneyBackActive;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public void setBlikAliases(List<BlikAlias> blikAliases) {
        this.blikAliases = blikAliases;
    }

    public void setBlikMoneyBackActive(boolean isBlikMoneyBackActive) {
        this.isBlikMoneyBackActive = isBlikMoneyBackActive;
    }

    public void setConnections(List<Connection> connections) {
        this.connections = connections;
    }

    public void setPaymentCardList(List<PaymentCard> paymentCardList) {
        this.paymentCardList = paymentCardList;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public void setReservationResponses(List<ReservationResponse> reservationResponses) {
        this.reservationResponses = reservationResponses;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
