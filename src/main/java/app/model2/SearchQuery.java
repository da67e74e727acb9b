/*
 * Search parameters with fixed defaults and getters only: an empty query, page 1, one passenger, a
 * preset brand name and no date. There are no setters, so getDate returns null and the other
 * getters always return these defaults.
 */
package app.model2;

import java.util.Calendar;

public final class SearchQuery {
    private Calendar date;
    private String query = "";
    private long page = 1;
    private int passengerCount = 1;
    private String brandName = "TORREVEX";

    public final int getPassengerCount() {
        return this.passengerCount;
    }

    public final String getQuery() {
        return this.query;
    }

    public final long getPage() {
        return this.page;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final String getBrandName() {
        return this.brandName;
    }
}
