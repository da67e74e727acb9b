package sequences;

import java.util.Iterator;

/**
 * Anything that can hand out an iterator over its items. Whether it can be iterated more than once
 * depends on the implementation.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
