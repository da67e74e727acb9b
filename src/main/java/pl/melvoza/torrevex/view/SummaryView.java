package pl.melvoza.torrevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.TextFormatter;
import kotlin.collections.CollectionsKt;
import pl.torrevex.domain.model.ReservationResponse;

/**
 * Price summary of the checkout: the tariffs of the reservations, their total and, once a
 * coupon is applied, the total after the discount.
 */
public final class SummaryView extends LinearLayout {
    private final TextView tariffsText;
    private final TextView totalText;
    private final TextView discountText;

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.tariffsText = new TextView(context);
        this.totalText = new TextView(context);
        this.discountText = new TextView(context);
        this.totalText.setTextSize(18.0f);
        this.discountText.setTextSize(18.0f);
        this.discountText.setVisibility(View.GONE);
        addView(this.tariffsText);
        addView(this.totalText);
        addView(this.discountText);
    }

    /** Tariff names of every reservation, one per line, and the sum of their prices. */
    public final void setupView(List<ReservationResponse> reservations) {
        StringBuilder tariffs = new StringBuilder();
        if (reservations != null) {
            for (ReservationResponse reservation : reservations) {
                List<String> names = reservation.getTariffNames();
                if (names != null && !names.isEmpty()) {
                    if (tariffs.length() > 0) {
                        tariffs.append('\n');
                    }
                    tariffs.append(CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null));
                }
            }
        }
        this.tariffsText.setText(tariffs.toString());
        this.tariffsText.setVisibility(tariffs.length() > 0 ? View.VISIBLE : View.GONE);
        Double total = ReservationResponse.Companion.getPriceFromReservations(reservations);
        this.totalText.setText(TextFormatter.instance.formatMoney(total, getContext()));
    }

    /** The amount to pay after the coupon, already formatted. The full total is struck through. */
    public final void setDiscount(String discountedTotal) {
        this.totalText.setPaintFlags(this.totalText.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        this.discountText.setText(discountedTotal);
        this.discountText.setVisibility(View.VISIBLE);
    }

    public final void clearDiscount() {
        this.totalText.setPaintFlags(this.totalText.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        this.discountText.setText("");
        this.discountText.setVisibility(View.GONE);
    }
}
