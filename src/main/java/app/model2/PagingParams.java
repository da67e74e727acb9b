/*
 * Holds an offset and a limit for paging, both zero until set; nothing here checks that either
 * value is non-negative.
 */
package app.model2;

public final class PagingParams {
    private long offset;

    private int limit;

    public final long getOffset() {
        return this.offset;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }
}
