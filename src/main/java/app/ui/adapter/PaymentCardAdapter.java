/*
 * Shows each PaymentCard as a row from the paymentCardItem layout: name, number mask, expiry and a
 * logo chosen from the card type. getView fills a new or recycled row every time it is called, and
 * setCardIcon maps the type text to a drawable. A tap on a row is passed to the optional listener
 * as that row's position.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import pl.torrevex.domain.model.PaymentCard;

import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import kotlin.text.StringsKt;

public final class PaymentCardAdapter extends ArrayAdapter<PaymentCard> {

    private final PaymentCardSelectionListener listener;

    public PaymentCardAdapter(Context context, List<PaymentCard> paymentCardList, PaymentCardSelectionListener listener) {
        // Resource id 0 is given because getView inflates its own layout.
        super(context, 0, paymentCardList);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(paymentCardList, "paymentCardList");
        this.listener = listener;
    }

    // Listener
    private static final void handleItemClick(PaymentCardAdapter this$0, int position, View view) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PaymentCardSelectionListener listener = this$0.listener;
        // With no listener set, taps are ignored.
        if (listener != null) listener.onCardSelected(position);
    }

    // Card view icon
    private final void setCardIcon(ImageView imageView, PaymentCard card) {

        String lowerCase = null;
        String cardType = card != null ? card.getCardType() : null;
        // Lower-casing with Locale.ROOT makes matching independent of the device language; for
        // example "VISA Debit" becomes "visa debit" and gets the Visa logo.
        if (cardType != null) lowerCase = cardType.toLowerCase(Locale.ROOT);

        Drawable drawable;
        if (lowerCase != null) {
            // Credit and debit variants share their brand's logo, "ecmc" and any unknown type get
            // the default logo, and matching is exact, so extra spaces fall through to the
            // default.
            switch (lowerCase) {
                case "amex":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardAmex);
                    break;

                case "diners":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardDiners);
                    break;

                case "ecmc":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardDefault);
                    break;

                case "maestro":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardMaestro);
                    break;

                case "mastercard":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardMastercard);
                    break;

                case "mastercard credit":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardMastercard);
                    break;

                case "mastercard debit":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardMastercard);
                    break;

                case "visa":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardVisa);
                    break;

                case "visa credit":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardVisa);
                    break;

                case "visa debit":
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardVisa);
                    break;

                default:
                    drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardDefault);
                    break;
            }
        } else {
            // A null card or card type also gets the default logo.
            drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), DrawableIds.cardDefault);
        }

        imageView.setImageDrawable(drawable);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Only a missing row view is inflated; a recycled one is refilled below.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(LayoutIds.paymentCardItem, parent, false);
        }

        // Set item view onClickListener
        view.setOnClickListener(v -> handleItemClick(this, position, v));

        // Item to display
        PaymentCard item = getItem(position);

        // Set card name
        TextView textView = view.findViewById(ResourceIds.cardName);
        // A layout without this view is skipped, and a null item clears the text.
        if (textView != null) textView.setText(item != null ? item.getName() : null);

        // Set card number, masking characters shown as bullets
        TextView numberTextView = view.findViewById(ResourceIds.cardNumber);
        if (numberTextView != null) {
            // Only lowercase 'x' is replaced, since the replace is case-sensitive; for example
            // "xxxx xxxx xxxx 1234" is shown as "•••• •••• •••• 1234".
            numberTextView.setText(item != null && item.getCardNumberMask() != null ?
                    StringsKt.replace(item.getCardNumberMask(), 'x', (char) 8226, false) :
                    null);
        }

        // Set card expires
        TextView expiresTextView = view.findViewById(ResourceIds.cardExpires);
        if (expiresTextView != null) expiresTextView.setText(item != null ? item.getExpires() : null);

        // Set card logo
        ImageView imageView = (ImageView) view.findViewById(ResourceIds.cardLogo);
        // Unlike the text views, the logo view is required and its absence throws here.
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        setCardIcon(imageView, item);

        // The row is returned with its click handler, texts and logo all set for this position.
        Intrinsics.checkNotNullExpressionValue(view, "apply(...)");
        return view;
    }
}
