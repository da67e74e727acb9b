/*
 * Editable copy of a Station. The constructor replaces the optional parts of the source with
 * defaults: missing latitude or longitude becomes 0.0 and a missing city, region or country
 * becomes an empty string, so those fields are non-null after construction, while the localised
 * name may stay null. Setters change single values and toStation builds a new Station from them. A
 * station read without coordinates therefore comes back from toStation with coordinates 0.0 rather
 * than none.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Station;

public final class EditableStation {
    private String city = "";
    private String country = "";
    private boolean hasAnnouncements;
    private long hits;
    private long id;
    private double latitude;
    /**
     * The one string field with no default and no null check in its setter; null is kept and
     * passed to toStation as it is.
     */
    private String localisedName;
    private double longitude;
    private String nameSlug = "";
    private String region = "";
    private boolean group;
    private String name = "";

    public EditableStation(Station station) {
        this();
        Intrinsics.checkNotNullParameter(station, "station");
        this.id = station.getId();
        this.hits = station.getHits();
        this.name = station.getName();
        this.nameSlug = station.getNameSlug();
        Double latitude = station.getLatitude();
        // Example: a source with null latitude and longitude 19.9 gives latitude 0.0 and longitude
        // 19.9 here.
        this.latitude = latitude != null ? latitude.doubleValue() : 0.0d;
        Double longitude = station.getLongitude();
        this.longitude = longitude != null ? longitude.doubleValue() : 0.0d;
        String city = station.getCity();
        // City, region and country follow the same rule written in two forms: null becomes an
        // empty string, any other value is kept.
        if (city == null) {
            city = "";
        }
        this.city = city;
        String region = station.getRegion();
        if (region == null) {
            region = "";
        }
        this.region = region;
        String country = station.getCountry();
        this.country = country != null ? country : "";
        // Copied as is, so a null localised name stays null.
        this.localisedName = station.getLocalisedName();
        this.group = station.isGroup();
        this.hasAnnouncements = station.getHasAnnouncements();
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setGroup(boolean group) {
        this.group = group;
    }

    public final void setHasAnnouncements(boolean hasAnnouncements) {
        this.hasAnnouncements = hasAnnouncements;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setNameSlug(String nameSlug) {
        Intrinsics.checkNotNullParameter(nameSlug, "<set-?>");
        this.nameSlug = nameSlug;
    }

    public final void setHits(long hits) {
        this.hits = hits;
    }

    public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * Reads the same field as getHasAnnouncements; either getter gives the same value.
     */
    public final boolean isHasAnnouncements() {
        return this.hasAnnouncements;
    }

    public final boolean getHasAnnouncements() {
        return this.hasAnnouncements;
    }

    public final long getHits() {
        return this.hits;
    }

    public final long getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final String getLocalisedName() {
        return this.localisedName;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameSlug() {
        return this.nameSlug;
    }

    public final String getRegion() {
        return this.region;
    }

    public final boolean isGroup() {
        return this.group;
    }

    public final void setLocalisedName(String localisedName) {
        this.localisedName = localisedName;
    }

    public final Station toStation() {
        // Positional: id, name, slug, latitude, longitude, hits, then a fixed 0L that no field
        // here supplies, then city, region, country, localised name, group flag and announcements
        // flag. Whatever the source Station held in that seventh position is not kept across a
        // copy and rebuild.
        return new Station(this.id, this.name, this.nameSlug, this.latitude, this.longitude, this.hits, 0L, this.city, this.region, this.country, this.localisedName, this.group, this.hasAnnouncements);
    }

    public EditableStation() {
    }
}
