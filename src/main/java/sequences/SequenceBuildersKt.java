package sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

abstract class SequenceBuildersKt extends SequenceBuilderBase {
    public static <T> Sequence<T> asSequence(final Iterator<T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // This anonymous sequence returns the same iterator on every call, which is why
        // constrainOnce wraps it.
        return constrainOnce(new Sequence<T>() {
            @Override // sequences.Sequence
            public Iterator<T> iterator() {
                return iterator;
            }
        });
    }

    public static final <T> Sequence<T> constrainOnce(Sequence<T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An already constrained sequence is returned as is, so wrappers are never stacked.
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence(sequence);
    }

    public static <T> Sequence<T> generateSequence(final Function0 nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // ignores the previous value and asks nextFunction for the next one
        final class NextValueFunction extends Lambda implements Function1 {
            NextValueFunction() {
                // Arity 1: it is called with the previous value.
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                // The previous value must not be null, or this check throws.
                Intrinsics.checkNotNullParameter(it, "it");
                return nextFunction.invoke();
            }
        }
        // The same nextFunction supplies the first value and, through NextValueFunction, every
        // later one.
        return constrainOnce(new GeneratorSequence(nextFunction, new NextValueFunction()));
    }
}
