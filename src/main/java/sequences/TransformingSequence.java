package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Lazily applies transformer to each item of source as it is read. Results are not cached, so each
 * pass calls transformer again.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<? extends T> source;
    private final Function1<? super T, ? extends R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = sequence;
        this.transformer = transformer;
    }

    public static final Sequence access$getSource$p(TransformingSequence transformingSequence) {
        return transformingSequence.source;
    }

    public static final Function1 access$getTransformer$p(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override // sequences.Sequence
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            private final Iterator<T> iterator;

            {
                // Each iterator gets its own source iterator, so passes are independent.
                this.iterator = TransformingSequence.access$getSource$p(TransformingSequence.this).iterator();
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                // Maps one to one with no filtering, so hasNext needs no look-ahead and matches
                // source.
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public R next() {
                // Runs transformer once per item per pass, at the moment next is called.
                return (R) TransformingSequence.access$getTransformer$p(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
