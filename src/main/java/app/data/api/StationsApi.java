/*
 * Declares station queries and edits that all return RxJava Single: lookup by id, city, region,
 * country, name or range, free-text and paged search, nearby stations within a radius, names and
 * codes, and saving or updating a station's fields.
 */
package app.data.api;

import io.reactivex.Single;

public interface StationsApi {
   Single getStation(long id);

   Single saveStation(long id, String name, String city, String region, String country);

   Single getStationsByCity(String city);

   Single getStationsByRegion(String region);

   Single getAllStations();

   Single getStationsByRange(String from, String to);

   Single searchStations(String query, String type, int page, int size);

   Single getStationsByCountry(String country, String query);

   Single getNearbyStations(String location, int radius);

   Single searchStationsPaged(String query, String type, int page, int size);

   Single getStationNames(String query);

   Single getStationsByName(String name, String query);

   Single getStationCode(String name);

   /**
    * Takes the station id as a String, while getStation and saveStation take a long.
    */
   Single updateStation(String id, String name, String city, String region, String country);
}
