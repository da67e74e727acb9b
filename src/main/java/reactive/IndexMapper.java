/*
 * Extends ReactiveBase with a single int-to-int map operation that implementers must define.
 */
package reactive;

public interface IndexMapper extends ReactiveBase {
    int map(int value);
}
