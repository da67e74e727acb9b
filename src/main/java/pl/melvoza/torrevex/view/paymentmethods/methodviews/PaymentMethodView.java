/*
 * Holds the bound PaymentMethod and its listener for the payment-method views and fixes the order
 * in which the subclass hooks run. The constructor runs inflateLayout before any subclass field
 * initializer or constructor body. bind stores the method and listener before calling bindView, so
 * subclasses read them through getPaymentMethod and getListener.
 */
package pl.melvoza.torrevex.view.paymentmethods.methodviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util.UiExtensionsKt;
import app.payment2.PaymentMethodListener;

import pl.torrevex.domain.model.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

abstract public class PaymentMethodView extends ConstraintLayout {

    public PaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // inflateLayout runs while the subclass is still being constructed, so it must not depend
        // on subclass fields that their constructors set.
        init();
    }

    private PaymentMethodListener listener;
    private PaymentMethod paymentMethod;

    private void init() {
        inflateLayout();
    }

    abstract protected void inflateLayout();

    public final void bind(PaymentMethod paymentMethod, PaymentMethodListener listener) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
        this.listener = listener;
        // The listener may be null, since only the method is checked. The view is shown only after
        // bindView has returned.
        bindView();
        UiExtensionsKt.showView(this);
    }

    abstract protected void bindView();

    abstract protected ViewBinding getBinding();
    abstract protected void setBinding(ViewBinding t);

    protected final PaymentMethodListener getListener() {
        return this.listener;
    }

    protected final void setListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    protected final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    protected final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
