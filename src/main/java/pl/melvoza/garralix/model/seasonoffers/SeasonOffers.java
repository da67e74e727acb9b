/*
 * Holds five lists of season offers, grouped by period, that Gson fills from the JSON keys
 * monthly, quarterly, short_term, weekly and yearly. A key missing from the JSON leaves its list
 * null. The class has only getters, so SeasonOffers$$Parcelable restores the fields by reflection,
 * by field name.
 */
package pl.melvoza.garralix.model.seasonoffers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.torrevex.data.rest.model.SeasonOfferJson;

public class SeasonOffers {

    @SerializedName("monthly")
    private List<SeasonOfferJson> monthlyOffers;

    @SerializedName("quarterly")
    private List<SeasonOfferJson> quarterlyOffers;

    @SerializedName("short_term")
    private List<SeasonOfferJson> shortTermOffers;

    @SerializedName("weekly")
    private List<SeasonOfferJson> weeklyOffers;

    @SerializedName("yearly")
    private List<SeasonOfferJson> yearlyOffers;

    public List<SeasonOfferJson> getMonthlyOffers() {
        return monthlyOffers;
    }

    public List<SeasonOfferJson> getQuarterlyOffers() {
        return quarterlyOffers;
    }

    public List<SeasonOfferJson> getShortTermOffers() {
        return shortTermOffers;
    }

    public List<SeasonOfferJson> getWeeklyOffers() {
        return weeklyOffers;
    }

    public List<SeasonOfferJson> getYearlyOffers() {
        return yearlyOffers;
    }

}
