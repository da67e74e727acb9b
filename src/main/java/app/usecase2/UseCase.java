/*
 * Minimal contract for a use case: execute returns its result, typed by T.
 */
package app.usecase2;

public interface UseCase<T> {
    T execute();
}
