package app.booking.presenter;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.List;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;

/**
 * Picks the reservation request for the selected price: season tickets,
 * otherwise an update or a payment request depending on the emitted flag.
 */
final class ReservationSingleMapper implements Function<Boolean, SingleSource<List<Passenger>>> {
        private final Price price;

        private final ReservationPresenter presenter;

        ReservationSingleMapper(
            Price price,
            ReservationPresenter presenter
        ) {
            this.price = price;
            this.presenter = presenter;
        }

        @Override
        public SingleSource<List<Passenger>> apply(Boolean it) {
            // A season price always takes the season request whatever the flag. Otherwise true
            // selects the update request and false the payment request.
            return price.isSeason()
                    ? ReservationPresenter.createSeasonReservation(presenter, price)
                    : it.booleanValue()
                    ? ReservationPresenter.createOnlineReservation(presenter, price)
                    : ReservationPresenter.createStandardReservation(presenter, price);
        }
    }
