/*
 * Converts between latitude/longitude and planar coordinates on a square world of side worldSize,
 * using spherical Mercator formulas; x grows eastward and y grows southward, and toLatLng inverts
 * toPoint.
 */
package app.geo.projection;

import com.google.android.gms.maps.model.LatLng;

import app.geometry.Point;

public class MapProjection {
    final double worldSize;

    public MapProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point point) {
        double d = point.x;
        double d2 = this.worldSize;
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp(-(0.5d - (point.y / d2)) * 2.0d * 3.141592653589793d)) * 2.0d), ((d / d2) - 0.5d) * 360.0d);
    }

    public WorldPoint toPoint(LatLng latLng) {
        // Example with worldSize 256: (0°, 0°) maps to (128, 128), and longitude 90° gives x =
        // (0.25 + 0.5) × 256 = 192.
        double d = (latLng.longitude / 360.0d) + 0.5d;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double log = ((Math.log((sin + 1.0d) / (1.0d - sin)) * 0.5d) / (-6.283185307179586d)) + 0.5d;
        double d2 = this.worldSize;
        return new WorldPoint(d * d2, log * d2);
    }
}
