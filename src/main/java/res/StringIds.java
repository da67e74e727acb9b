/*
 * Holds ids copied from the generated R.string class as int constants. The private constructor
 * keeps this holder from being instantiated.
 */
package res;

import pl.torrevex.R;

/**
 * Texts of the ticket refund dialog (refund.ticket.TicketRefundDialog).
 */
public final class StringIds {
    public static final int refundDialogTitle = R.string.refundDialogTitle;
    public static final int positiveButtonText = R.string.positiveButtonText;
    public static final int negativeButtonText = R.string.negativeButtonText;
    /**
     * The field name differs from its resource, refundLoadingMessage.
     */
    public static final int loadingMessage = R.string.refundLoadingMessage;
    public static final int refundLabel = R.string.refundLabel;
    public static final int refundUnknownText = R.string.refundUnknownText;

    private StringIds() {
    }
}
