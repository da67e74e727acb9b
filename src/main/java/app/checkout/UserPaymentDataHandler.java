/*
 * Success callback for the checkout data request in CheckoutPresenter.bind. It clears the refresh
 * flag, stores the user, and packs the selected card operator, saved cards, blik aliases and
 * summed reservation prices into one PaymentMethodsAdditionalData, which it attaches to every
 * payment method of every reservation. It then has the presenter redraw the payment methods, hides
 * progress and logs the begin-checkout event.
 */
package app.checkout;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentMethodsAdditionalData;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.SelectedCardOperator;
import pl.torrevex.domain.model.UserPaymentData;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

final class UserPaymentDataHandler extends Lambda implements Function1 {

    final PresentationModel presentationModel;

    final CheckoutPresenter presenter;

    final CheckoutView view;

    UserPaymentDataHandler(PresentationModel paymentModel, CheckoutPresenter presenter1, CheckoutView checkoutView) {
        super(1);
        this.presentationModel = paymentModel;
        this.presenter = presenter1;
        this.view = checkoutView;
    }

    public final void handle(UserPaymentData userPaymentData) {
        // Clearing the flag means the next bind of this model redraws from cache instead of
        // fetching again.
        this.presentationModel.setRefreshRequired(false);
        this.presentationModel.setUser(userPaymentData.getUser());

        SelectedCardOperator selectedCardOperator = userPaymentData.getSelectedCardOperator();
        List paymentCardList = userPaymentData.getPaymentCardList();

        // A missing card list becomes an empty list; blik aliases are passed on as received.
        if (paymentCardList == null) paymentCardList = CollectionsKt.emptyList();
        List blikAliases = userPaymentData.getBlikAliases();

        List<ReservationResponse> reservations = this.presentationModel.getReservations();

        double amountToPay = 0.0;

        if (reservations != null) {
            for (ReservationResponse reservation : reservations) {
                // Prices are strings summed across all reservations, not only the first. Example:
                // "20.00" and "15.50" give 35.5; a price that does not parse adds 0.
                Double amount = StringsKt.toDoubleOrNull(reservation.getPrice());

                amountToPay += amount != null ? amount.doubleValue() : 0.0;
            }
        }

        // Built once and given to every payment method below.
        var additionalData = new PaymentMethodsAdditionalData(selectedCardOperator, paymentCardList, blikAliases, amountToPay);

        reservations = this.presentationModel.getReservations();

        if (reservations != null) {
            ArrayList<PaymentMethod> allMethods = new ArrayList<>();

            for (ReservationResponse reservation : reservations) {
                List methods = reservation.getPaymentMethods();
                if (methods == null) methods = CollectionsKt.emptyList();
                CollectionsKt.addAll(allMethods, (Iterable) methods);
            }
            for (PaymentMethod method : allMethods) {
                method.setAdditionalData(additionalData);
            }
        }
        // Order matters: the data is attached before the redraw, and tracking runs after setUser
        // because the stored user decides between the guest and user events.
        CheckoutPresenter.access$showPaymentMethods(this.presenter);

        this.view.hideProgress2();
        CheckoutPresenter.access$trackCheckoutEvent(this.presenter);
    }

    @Override
    public Object invoke(Object object) {
        handle((UserPaymentData) object);
        return Unit.INSTANCE;
    }
}
