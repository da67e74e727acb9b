/*
 * Collects colour, string and drawable resource ids used by the views and dialogs. Each field
 * copies an id from pl.torrevex.R, so callers name resources through this class. Fields keep the
 * resource's own name whatever its casing, so a Java name and its res entry can be matched by eye.
 * The holder has no state and cannot be instantiated.
 */
package app.resources3;

/** String, colour and drawable ids the views and dialogs read by name. */
public final class StringIds {
    /**
     * Private, because the class is only a namespace for static ids.
     */
    private StringIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int primaryColor = pl.torrevex.R.color.primaryColor;
    public static final int spinnerHintTextColor = pl.torrevex.R.color.spinnerHintTextColor;
    public static final int addButtonTextColor = pl.torrevex.R.color.addButtonTextColor;
    /**
     * The start and end station strings each come as a hint, an icon description and a
     * description; the via station has only a hint.
     */
    public static final int start_station_hint = pl.torrevex.R.string.start_station_hint;
    public static final int start_station_icon_description = pl.torrevex.R.string.start_station_icon_description;
    public static final int start_station_description = pl.torrevex.R.string.start_station_description;
    public static final int end_station_hint = pl.torrevex.R.string.end_station_hint;
    public static final int end_station_icon_description = pl.torrevex.R.string.end_station_icon_description;
    public static final int end_station_description = pl.torrevex.R.string.end_station_description;
    public static final int via_station_hint = pl.torrevex.R.string.via_station_hint;
    public static final int date_description = pl.torrevex.R.string.date_description;
    /**
     * stringId4 reads from R.drawable, so it holds a drawable id even though it sits among the
     * strings.
     */
    public static final int stringId4 = pl.torrevex.R.drawable.string_id4;
    /**
     * Upper-case names mirror upper-case string resource names one for one.
     */
    public static final int TITLE_DIALOG_PASSENGER_DOCUMENT_REQUIRED = pl.torrevex.R.string.TITLE_DIALOG_PASSENGER_DOCUMENT_REQUIRED;
    public static final int TITLE_DIALOG_PASSENGER_DOCUMENT_NOT_REQUIRED = pl.torrevex.R.string.TITLE_DIALOG_PASSENGER_DOCUMENT_NOT_REQUIRED;
    public static final int PASSENGER_SELECTION = pl.torrevex.R.string.PASSENGER_SELECTION;
    public static final int CANCEL = pl.torrevex.R.string.CANCEL;
    public static final int POSITIVE = pl.torrevex.R.string.POSITIVE;
    public static final int PASSENGER_SAVING = pl.torrevex.R.string.PASSENGER_SAVING;
    public static final int ERROR_FIRST_NAME = pl.torrevex.R.string.ERROR_FIRST_NAME;
    public static final int ERROR_LAST_NAME = pl.torrevex.R.string.ERROR_LAST_NAME;
    /**
     * Colour ids for drawing connection lines and stops.
     */
    public static final int connectionLineColor = pl.torrevex.R.color.connectionLineColor;
    public static final int defaultStopColor = pl.torrevex.R.color.defaultStopColor;
    public static final int connectionStopColor = pl.torrevex.R.color.connectionStopColor;
    /**
     * The short names below are kept exactly as the string resources are named.
     */
    public static final int e0 = pl.torrevex.R.string.e0;
    public static final int g0 = pl.torrevex.R.string.g0;
    public static final int f0 = pl.torrevex.R.string.f0;
    public static final int b0 = pl.torrevex.R.string.b0;
    public static final int d0 = pl.torrevex.R.string.d0;
    public static final int c0 = pl.torrevex.R.string.c0;
    public static final int o0 = pl.torrevex.R.string.o0;
    public static final int S = pl.torrevex.R.string.S;
    public static final int M2 = pl.torrevex.R.string.M2;
    /**
     * Payment result strings, each mapped to the string resource of the same name.
     */
    public static final int payment_cancelled = pl.torrevex.R.string.payment_cancelled;
    public static final int error = pl.torrevex.R.string.error;
    public static final int payment_status_code_is = pl.torrevex.R.string.payment_status_code_is;
    public static final int payment_wrong_status = pl.torrevex.R.string.payment_wrong_status;
    public static final int payment_link_error = pl.torrevex.R.string.payment_link_error;
}
