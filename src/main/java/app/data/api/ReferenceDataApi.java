/*
 * Declares parameterless RxJava Single lookups for countries, regions, cities, stations,
 * currencies and languages.
 */
package app.data.api;

import io.reactivex.Single;

public interface ReferenceDataApi {
   Single getCountries();

   Single getRegions();

   Single getCities();

   Single getStations();

   Single getCurrencies();

   Single getLanguages();
}
