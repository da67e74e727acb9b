/*
 * Holds R.string ids under the same names as their resources, each field a copy of the generated
 * constant. The private constructor stops instantiation.
 */
package resources;

/** String ids the main screen and formatters read. */
public final class StringIds {
    private StringIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int TITULO_ERRO = pl.torrevex.R.string.TITULO_ERRO;
    public static final int ERROR_MSG_DESCONHECIDO = pl.torrevex.R.string.ERROR_MSG_DESCONHECIDO;
    public static final int TITULO_ERRO_INTERNET = pl.torrevex.R.string.TITULO_ERRO_INTERNET;
    public static final int ERROR_INTERNET = pl.torrevex.R.string.ERROR_INTERNET;
    /**
     * Reads the same resource as resources.AppStrings.loading_message.
     */
    public static final int loading_message = pl.torrevex.R.string.loading_message;
    public static final int check_credentials = pl.torrevex.R.string.check_credentials;
    public static final int cardPaymentTitle = pl.torrevex.R.string.cardPaymentTitle;
    public static final int TITLE_NORMAL = pl.torrevex.R.string.TITLE_NORMAL;
    public static final int TITLE_SECONDARY = pl.torrevex.R.string.TITLE_SECONDARY;
    /**
     * These four are separate R.string ids rather than one R.plurals id like TimeUnits.MINUTE, so
     * the caller picks one by count.
     */
    public static final int mvs_noVehicles = pl.torrevex.R.string.mvs_noVehicles;
    public static final int mvs_oneVehicle = pl.torrevex.R.string.mvs_oneVehicle;
    public static final int mvs_fewVehicles = pl.torrevex.R.string.mvs_fewVehicles;
    public static final int mvs_manyVehicles = pl.torrevex.R.string.mvs_manyVehicles;
    /**
     * The hour and minute ids likewise split singular, plural and plural-few forms into plain
     * strings, leaving the choice of form to the caller.
     */
    public static final int hh_overviewThoursSingular = pl.torrevex.R.string.hh_overviewThoursSingular;
    public static final int hh_overviewThoursPlural = pl.torrevex.R.string.hh_overviewThoursPlural;
    public static final int hh_overviewThoursPluralFew = pl.torrevex.R.string.hh_overviewThoursPluralFew;
    public static final int hh_overviewTminutesSingular = pl.torrevex.R.string.hh_overviewTminutesSingular;
    public static final int hh_overviewTminutesPlural = pl.torrevex.R.string.hh_overviewTminutesPlural;
    public static final int hh_overviewTminutesPluralFew = pl.torrevex.R.string.hh_overviewTminutesPluralFew;
    public static final int MVS_PLN = pl.torrevex.R.string.MVS_PLN;
}
