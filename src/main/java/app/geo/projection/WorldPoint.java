/*
 * A Point in the world coordinates that MapProjection.toPoint produces.
 */
package app.geo.projection;

import app.geometry.Point;

public class WorldPoint extends Point {
    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
