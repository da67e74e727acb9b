package sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Single entry point whose static methods only forward to SequenceOperators or SequenceBuildersKt.
 * Behaviour lives there, not here.
 */
public abstract class SequencesKt extends SequenceOperators {
    public static Sequence asSequence(Iterator it) {
        // The result hands out the same iterator each time, so it is wrapped by constrainOnce.
        return SequenceBuildersKt.asSequence(it);
    }

    public static Sequence generateSequence(Function0 action) {
        return SequenceBuildersKt.generateSequence(action);
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequenceOperators.asIterable(sequence);
    }

    public static boolean contains(Sequence sequence, Object obj) {
        return SequenceOperators.contains(sequence, obj);
    }

    public static Sequence drop(Sequence sequence, int i) {
        return SequenceOperators.drop(sequence, i);
    }

    /**
     * Kotlin default-argument form: bits in i2 select which optional arguments take their
     * defaults, and obj is the marker argument.
     */
    public static String joinToString$default(Sequence sequence, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function1, int i2, Object obj) {
        return SequenceOperators.joinToString$default(sequence, charSequence, charSequence2, charSequence3, i, charSequence4, function1, i2, obj);
    }

    public static Sequence filter(Sequence sequence, Function1 predicate) {
        return SequenceOperators.filter(sequence, predicate);
    }

    public static Sequence map(Sequence sequence, Function1 transform) {
        return SequenceOperators.map(sequence, transform);
    }

    public static List toList(Sequence sequence) {
        return SequenceOperators.toList(sequence);
    }
}
