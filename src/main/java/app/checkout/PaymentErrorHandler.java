/*
 * Error callback for the checkout data request started in CheckoutPresenter.bind: it hides
 * progress and shows the error on the view it was built with, using that stored view directly
 * rather than getModel().
 */
package app.checkout;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class PaymentErrorHandler extends Lambda implements Function1 {

    final CheckoutView view;

    PaymentErrorHandler(CheckoutView checkoutView) {
        super(1);
        this.view = checkoutView;
    }

    public final void handleError(Throwable th) {
        this.view.hideProgress2();

        CheckoutView checkoutView = this.view;

        checkoutView.showError(th);
    }

    @Override
    public Object invoke(Object object) {
        Object obj = object;
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
