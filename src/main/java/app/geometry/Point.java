/*
 * Abstract immutable 2D point with double x and y fields and a toString printing both.
 */
package app.geometry;

public abstract class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
