package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields only items whose predicate result equals matchValue. With matchValue false, it keeps the
 * items the predicate rejects.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    private final boolean matchValue;
    private final Function1<? super T, Boolean> predicate;
    private final Sequence<? extends T> source;

    public FilteringSequence(Sequence<? extends T> sequence, boolean z, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.source = sequence;
        this.matchValue = z;
        this.predicate = predicate;
    }

    public static final Function1 access$getPredicate$p(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean access$getMatchValue$p(FilteringSequence filteringSequence) {
        return filteringSequence.matchValue;
    }

    public static final Sequence access$getSource$p(FilteringSequence filteringSequence) {
        return filteringSequence.source;
    }

    @Override // sequences.Sequence
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            private final Iterator<T> iterator;
            private T nextItem;
            /**
             * -1 means not yet looked up, 1 means nextItem holds a match, and 0 means source has
             * no more matches.
             */
            private int nextState = -1;

            {
                this.iterator = FilteringSequence.access$getSource$p(FilteringSequence.this).iterator();
            }

            // finds the next item whose predicate result equals matchValue
            private final void calcNext() {
                while (this.iterator.hasNext()) {
                    T next = this.iterator.next();
                    // The predicate must return a non-null Boolean, because unboxing null throws
                    // NullPointerException.
                    if (((Boolean) FilteringSequence.access$getPredicate$p(FilteringSequence.this).invoke(next)).booleanValue() == FilteringSequence.access$getMatchValue$p(FilteringSequence.this)) {
                        this.nextItem = next;
                        this.nextState = 1;
                        return;
                    }
                }
                this.nextState = 0;
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                // Looks ahead only once, so repeated hasNext calls do not advance source until
                // next takes the item.
                if (this.nextState == -1) {
                    calcNext();
                }
                return this.nextState == 1;
            }

            @Override // java.util.Iterator
            public T next() {
                if (this.nextState == -1) {
                    calcNext();
                }
                if (this.nextState != 0) {
                    T t = this.nextItem;
                    // Clearing nextItem drops the reference to the returned item. Resetting to -1
                    // forces a new search on the following call.
                    this.nextItem = null;
                    this.nextState = -1;
                    return t;
                }
                // Reached once source holds no further matching item.
                throw new NoSuchElementException();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
