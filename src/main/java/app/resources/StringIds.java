/*
 * Gathers string resource ids under short names. Most constants alias entries in the app's
 * generated R.string class, and stringId holds a raw numeric id directly. The aliases are final,
 * while stringId is a mutable static field.
 */
package app.resources;

public abstract class StringIds {
    /**
     * Kept as a literal number rather than an R reference, so regenerating resources does not
     * update it.
     */
    public static int stringId = 2131099772;

    // Account screens (sign-in, consents, user creator, user data, special events)
    public static final int FB_EMAIL_TITLE = pl.torrevex.R.string.acc_fb_email_title;
    public static final int FB_EMAIL_MESSAGE = pl.torrevex.R.string.acc_fb_email_message;
    public static final int FB_EMAIL_CONFIRM = pl.torrevex.R.string.acc_fb_email_confirm;
    public static final int CANCEL = pl.torrevex.R.string.acc_cancel;
    public static final int LOGIN_ERROR = pl.torrevex.R.string.acc_login_error;
    public static final int LOADING = pl.torrevex.R.string.acc_logging_in;
    public static final int ITEMS_LOADING = pl.torrevex.R.string.acc_loading_orders;
    public static final int NETWORK_ERROR = pl.torrevex.R.string.acc_network_error;
    public static final int searchTitle = pl.torrevex.R.string.acc_discount_search_title;
    public static final int loadingMessage = pl.torrevex.R.string.acc_loading_discounts;
    public static final int inputTitle = pl.torrevex.R.string.acc_input_title;
    public static final int inputHint = pl.torrevex.R.string.acc_input_hint;
    public static final int inputConfirm = pl.torrevex.R.string.acc_input_confirm;
    public static final int inputNeutral = pl.torrevex.R.string.acc_input_neutral;
    public static final int inputCancel = pl.torrevex.R.string.acc_input_cancel;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int trainTitlePrefix = pl.torrevex.R.string.trainTitlePrefix;
}
