package app.booking.presenter;

import java.io.Serializable;

import pl.torrevex.domain.model.Passenger;

/**
 * What the connection options screen reports to ReservationPresenter.onInteraction. Actions
 * without data are single instances; the presenter matches them with instanceof.
 */
public abstract class ConnectionOptionsAction implements Serializable {

    private ConnectionOptionsAction() {
    }

    /** A price row was tapped; index is its adapter position. */
    public static final class SelectPrice extends ConnectionOptionsAction {
        private final int index;

        public SelectPrice(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    /** A value of one tariff extra was chosen in its spinner. */
    public static final class SelectExtraValue extends ConnectionOptionsAction {
        private final int valueIndex;
        private final String extraType;

        public SelectExtraValue(int valueIndex, String extraType) {
            this.valueIndex = valueIndex;
            this.extraType = extraType;
        }

        public final int getValueIndex() {
            return this.valueIndex;
        }

        public final String getExtraType() {
            return this.extraType;
        }
    }

    /** The confirm button. */
    public static final class Reserve extends ConnectionOptionsAction {
        public static final Reserve INSTANCE = new Reserve();

        private Reserve() {
        }
    }

    /** The end of the first price list came into view. */
    public static final class NextPriceList extends ConnectionOptionsAction {
        public static final NextPriceList INSTANCE = new NextPriceList();

        private NextPriceList() {
        }
    }

    /** The summary is being opened. */
    public static final class ClearPassenger extends ConnectionOptionsAction {
        public static final ClearPassenger INSTANCE = new ClearPassenger();

        private ClearPassenger() {
        }
    }

    public static final class SelectPassenger extends ConnectionOptionsAction {
        private final Passenger passenger;

        public SelectPassenger(Passenger passenger) {
            this.passenger = passenger;
        }

        public final Passenger getPassenger() {
            return this.passenger;
        }
    }

    /** The main ticket number typed into the ticket-number dialog. */
    public static final class TicketNumberEntered extends ConnectionOptionsAction {
        private final String number;

        public TicketNumberEntered(String number) {
            this.number = number;
        }

        public final String getNumber() {
            return this.number;
        }
    }
}
