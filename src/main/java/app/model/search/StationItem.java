/*
 * Holds a station for display in search as an immutable Serializable value, with equals and
 * hashCode based on all nine fields. It can be built field by field or copied from a domain
 * Station, and the copy turns a blank localised name into null. getFormattedAddress builds a
 * one-line location from city, region and country, each of which may be null, like localisedName.
 */
package app.model.search;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.Serializable;

import pl.torrevex.domain.model.Station;

public final class StationItem implements Serializable {
   private final long id;
   private final String nameSlug;
   private final String name;
   private final String city;
   private final String region;
   private final String country;
   private final boolean isGroup;
   private final boolean hasAnnouncements;
   /**
    * Null when absent; the Station-based constructor also maps a blank value to null.
    */
   private final String localisedName;

   public StationItem(long id, String nameSlug, String name, String city, String region, String country, boolean isGroup, boolean hasAnnouncements, String localisedName) {
      // Only nameSlug and name are checked and must be non-null; city, region, country and
      // localisedName may be null.
      Intrinsics.checkNotNullParameter(nameSlug, "nameSlug");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.nameSlug = nameSlug;
      this.name = name;
      this.city = city;
      this.region = region;
      this.country = country;
      this.isGroup = isGroup;
      this.hasAnnouncements = hasAnnouncements;
      this.localisedName = localisedName;
   }

   public final long getId() {
      return this.id;
   }

   public final String getLocalisedName() {
      return this.localisedName;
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
      return this.isGroup;
   }

   // Joins city, region and country with ", ", skipping empty parts
   public final String getFormattedAddress() {
      StringBuilder address = new StringBuilder();
      String city = this.city;
      // A separator after the city is added only if something follows it: a non-empty country, or
      // failing that a non-empty region. For example, city "A" with a null region and country "C"
      // gives "A, C".
      if (city != null && city.length() > 0) {
         address.append(city);
         CharSequence country = this.country;
         if (country == null || country.length() == 0) {
            CharSequence region = this.region;
            if (region != null && region.length() != 0) {
               address.append(", ");
            }
         } else {
            address.append(", ");
         }
      }

      String region = this.region;
      // The region gets a trailing separator only when a country follows, so the result never ends
      // with ", "; a lone region "R" gives "R".
      if (region != null && region.length() > 0) {
         address.append(region);
         CharSequence country = this.country;
         if (country != null && country.length() != 0) {
            address.append(", ");
         }
      }

      String country = this.country;
      if (country != null && country.length() > 0) {
         address.append(country);
      }

      // City "A", region "R" and country "C" give "A, R, C"; if all three are null or empty, the
      // result is an empty string.
      String result = address.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StationItem)) {
         return false;
      } else {
         StationItem that = (StationItem)other;
         // Compares all nine fields, starting with the primitive id; the first difference makes
         // the items unequal.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameSlug, that.nameSlug)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.region, that.region)) {
            return false;
         } else if (!Intrinsics.areEqual(this.country, that.country)) {
            return false;
         } else if (this.isGroup != that.isGroup) {
            return false;
         } else if (this.hasAnnouncements != that.hasAnnouncements) {
            return false;
         } else {
            return Intrinsics.areEqual(this.localisedName, that.localisedName);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, covering the same fields that
      // equals compares; a null city, region, country or localisedName contributes 0.
      int result = ((Long.hashCode(this.id) * 31 + this.nameSlug.hashCode()) * 31 + this.name.hashCode()) * 31;
      String city = this.city;
      result = (result + (city == null ? 0 : city.hashCode())) * 31;
      String region = this.region;
      result = (result + (region == null ? 0 : region.hashCode())) * 31;
      String country = this.country;
      result = (((result + (country == null ? 0 : country.hashCode())) * 31 + Boolean.hashCode(this.isGroup)) * 31 + Boolean.hashCode(this.hasAnnouncements)) * 31;
      String localisedName = this.localisedName;
      return result + (localisedName != null ? localisedName.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "StationItem(id=" + this.id + ", nameSlug=" + this.nameSlug + ", name=" + this.name + ", city=" + this.city + ", region=" + this.region + ", country=" + this.country + ", isGroup=" + this.isGroup + ", hasAnnouncements=" + this.hasAnnouncements + ", localisedName=" + this.localisedName + ")";
   }

   public StationItem(Station station) {
      // Rejects a null Station before any of its getters is called.
      Intrinsics.checkNotNullParameter(station, "station");
      long id = station.getId();
      String nameSlug = station.getNameSlug();
      String name = station.getName();
      String city = station.getCity();
      String region = station.getRegion();
      String country = station.getCountry();
      boolean group = station.isGroup();
      boolean hasAnnouncements = station.getHasAnnouncements();
      String localisedName = station.getLocalisedName();
      // A blank localised name is treated as missing
      this(id, nameSlug, name, city, region, country, group, hasAnnouncements, localisedName != null && !StringsKt.isBlank(localisedName) ? station.getLocalisedName() : null);
   }
}
