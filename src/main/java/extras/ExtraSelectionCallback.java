package extras;

/**
 * Told which count the passenger picked for one tariff extra (bikes, dogs, luggage...).
 */
public interface ExtraSelectionCallback {
    void onExtraSelected(int count, String type);
}
