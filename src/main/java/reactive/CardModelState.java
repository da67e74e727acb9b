/*
 * Joins IndexMapper with RxJava's Disposable, so implementers both map integers and can be
 * disposed.
 */
package reactive;

public interface CardModelState extends IndexMapper, io.reactivex.disposables.Disposable {}
