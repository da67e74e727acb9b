/*
 * Store state that carries a throwable marking a terminal failure, exposed unchanged through its
 * getter.
 */
package app.datastore2;

final class FinalExceptionState extends DataState {
    private final Throwable finalException;

    public FinalExceptionState(Throwable finalException) {
        super(null);
        this.finalException = finalException;
    }

    public final Throwable getFinalException() {
        return this.finalException;
    }
}
