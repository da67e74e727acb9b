/*
 * Store state holding a value together with the hash it had when stored, so that later changes to
 * the value can be detected.
 */
package app.datastore2;

final class ImmutableDataState extends DataState {
    private final int expectedHash;
    private final Object value;

    public ImmutableDataState(Object value, int expectedHash) {
        super(null);
        this.value = value;
        this.expectedHash = expectedHash;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Recomputes the hash, treating null as 0, and throws when it differs; for example a list
     * stored with expectedHash 31 that gains an element gets a new hash and fails here.
     */
    public final void verifyImmutable() {
        Object obj = this.value;
        if ((obj != null ? obj.hashCode() : 0) != this.expectedHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        }
    }
}
