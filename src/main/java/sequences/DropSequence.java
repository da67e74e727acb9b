package sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Lazily skips the first count items of source. Calling drop on it folds into one wrapper instead
 * of nesting a new one.
 */
public final class DropSequence implements Sequence<Object>, DroppingSequence<Object> {
    private final int count;
    private final Sequence source;

    public DropSequence(Sequence sequence, int i) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = sequence;
        this.count = i;
        // Zero is accepted and yields every item of source. Only a negative count is rejected.
        if (i >= 0) {
            return;
        }
        throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
    }

    public static final int access$getCount$p(DropSequence dropSequence) {
        return dropSequence.count;
    }

    public static final Sequence access$getSource$p(DropSequence dropSequence) {
        return dropSequence.source;
    }

    @Override // sequences.DroppingSequence
    public Sequence<Object> drop(int i) {
        // Example: count 3 followed by drop(2) gives one DropSequence over source with count 5.
        int i2 = this.count + i;
        // a negative sum means the counts overflowed, so this sequence is wrapped instead of merged
        return i2 < 0 ? new DropSequence(this, i) : new DropSequence(this.source, i2);
    }

    @Override // sequences.Sequence
    public Iterator<Object> iterator() {
        final class DropIterator implements Iterator<Object>, KMappedMarker {
            private final Iterator<Object> iterator;
            private int left;

            {
                // Each iterator call starts a fresh source iterator and its own counter, so passes
                // do not share progress.
                this.iterator = DropSequence.access$getSource$p(DropSequence.this).iterator();
                this.left = DropSequence.access$getCount$p(DropSequence.this);
            }

            // skips the items that are still to be dropped
            private final void drop() {
                // Skipping waits for the first hasNext or next. If source has fewer items than
                // left, the result is empty.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                drop();
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public Object next() {
                drop();
                return this.iterator.next();
            }

            @Override // java.util.Iterator
            public void remove() {
                // Items cannot be removed through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator();
    }
}
