/*
 * Declares a float distance computation between a Station and a Location.
 */
package app.links;

import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;

public interface DistanceCalculator {

    float calculate(Station station, Location location);

}
