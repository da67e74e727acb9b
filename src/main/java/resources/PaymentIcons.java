package resources;

import pl.torrevex.R;

/**
 * Icons of the payment methods, bound to the app's drawables.
 */
public abstract class PaymentIcons {
  public static final int card = R.drawable.ic_payment_card;
  public static final int blik = R.drawable.ic_payment_blik;
}
