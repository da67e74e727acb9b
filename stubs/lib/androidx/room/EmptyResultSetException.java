package androidx.room;

/**
 * Stand-in for room-rxjava2's exception (not on Maven Central): thrown by a DAO query that must
 * emit one row but found none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
