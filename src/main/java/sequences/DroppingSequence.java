package sequences;

/**
 * A sequence that can absorb a further drop into itself rather than being wrapped again.
 */
public interface DroppingSequence<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
