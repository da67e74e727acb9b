/*
 * Extends io.reactivex.j_2 with a boolean test on an arbitrary object.
 */
package reactive;

public interface ObjectFilter extends io.reactivex.j_2 {
    boolean test(Object value);
}
