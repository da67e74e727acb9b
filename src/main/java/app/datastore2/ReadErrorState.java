/*
 * Store state that wraps the throwable raised when reading data failed, returned as is by its
 * getter.
 */
package app.datastore2;

final class ReadErrorState extends DataState {
    private final Throwable readException;

    public ReadErrorState(Throwable readException) {
        super(null);
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}
