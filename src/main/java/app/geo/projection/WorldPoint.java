package app.geo.projection;

import F3.b_2;

/**
 * A point in MapProjection world coordinates, as returned by toPoint.
 */
public class WorldPoint extends b_2 {
    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
