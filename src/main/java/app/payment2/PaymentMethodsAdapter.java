/*
 * Turns a list of payment methods into RecyclerView rows. Positions inside the list get view type
 * 1 and a PaymentMethodViewHolder, which is then bound to the method at that position, while any
 * other type gets an empty, hidden holder. All row holders share the adapter's listener and its
 * single CompositeDisposable, which dispose releases.
 */
package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.ui.util.UiExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentMethod;

public final class PaymentMethodsAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);

    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final PaymentMethodListener listener;
    /**
     * Kept as passed in, not copied, so the item count and the bound items follow this list.
     */
    private final List<? extends PaymentMethod> paymentMethods;

    public PaymentMethodsAdapter(List<? extends PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        this.paymentMethods = paymentMethods;
        this.listener = listener;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Disposes the shared container; RxJava disposes anything added to an already disposed
     * CompositeDisposable straight away.
     */
    public final void dispose() {
        this.disposables.dispose();
    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for positions inside the list and 0 past its end: with three methods, position 2
        // gives 1 and position 3 gives 0.
        return position < this.paymentMethods.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull gives null for a position outside the list, and then nothing is bound; a
        // holder that is not a payment row is skipped as well.
        PaymentMethod paymentMethod = (PaymentMethod) CollectionsKt.getOrNull(this.paymentMethods, position);
        if (paymentMethod != null && (holder instanceof PaymentMethodViewHolder)) {
            ((PaymentMethodViewHolder) holder).bind(paymentMethod);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View root = inflater.inflate(LayoutIds.item_payment_method, parent, false);
            Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
            return new PaymentMethodViewHolder(root, this.listener, this.disposables);
        }
        // Any other view type gets a hidden placeholder view
        View view = new View(parent.getContext());
        UiExtensionsKt.goneView(view);
        return new EmptyViewHolder(view);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Holds the hidden placeholder view; onBindViewHolder never binds anything into it.
     */
    private static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
