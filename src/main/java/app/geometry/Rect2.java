/*
 * Axis-aligned rectangle with fixed edges and a precomputed centre, offering point and rectangle
 * containment and overlap tests.
 */
package app.geometry;

public class Rect2 {

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * Arguments run left, right, top, bottom; for left 0, right 10, top 2, bottom 6 the centre is
     * (5, 4).
     */
    public Rect2(double leftValue, double rightValue, double topValue, double bottomValue) {
        this.left = leftValue;
        this.top = topValue;
        this.right = rightValue;
        this.bottom = bottomValue;
        this.centerX = (left + right) / 2.0;
        this.centerY = (top + bottom) / 2.0;
    }

    public boolean contains(double x, double y) {
        // Edges count as inside, and top is taken as the smaller y.
        return left <= x && x <= right &&
                top <= y && y <= bottom;
    }

    public boolean containsRect(Rect2 other) {
        return other.left >= left && other.right <= right &&
                other.top >= top && other.bottom <= bottom;
    }

    public boolean containsPoint(Point point) {
        return this.contains(point.x, point.y);
    }

    public boolean intersects(double otherLeft, double otherRight, double otherTop, double otherBottom) {
        // Strict comparisons: a rectangle whose left equals this right, such as 10 and 10, only
        // touches and is not reported as intersecting.
        return otherLeft < right && left < otherRight &&
                otherTop < bottom && top < otherBottom;
    }

    public boolean intersectsRect(Rect2 other) {
        return intersects(other.left, other.right, other.top, other.bottom);
    }
}
