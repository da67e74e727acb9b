/*
 * Holds the basic and alternative price lists of a Gson-mapped response and flattens them into one
 * list for display.
 */
package pl.melvoza.garralix.model.seasonoffers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.SeasonReservationPrice;

public class SeasonReservationPricesResponse {

    @SerializedName("alternative_prices")
    private List<SeasonReservationPrice> alternativePrices;
    @SerializedName("basic_prices")
    private List<SeasonReservationPrice> basicPrices;

    public List<SeasonReservationPrice> getAlternativePrices() {
        return alternativePrices;
    }

    public List<SeasonReservationPrice> getBasicPrices() {
        return basicPrices;
    }

    // Basic prices first (the first one selected), then a null separator and the alternative prices.
    public List<SeasonReservationPrice> getPricesForRecycler() {
        // Needs non-null lists and at least one basic price, else it throws; the flag stays set on
        // that shared object.
        basicPrices.get(0).setSelected(true);
        List<SeasonReservationPrice> list = new ArrayList<>(basicPrices);
        // E.g. 2 basic and 3 alternative prices give 6 entries, with null at index 2.
        if (!alternativePrices.isEmpty()) {
            list.add(null);
            list.addAll(alternativePrices);
        }
        return list;
    }
}
