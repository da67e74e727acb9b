/*
 * Combines IndexMapper with v5.d_2 into one interface that declares nothing of its own.
 */
package reactive;

public interface CardModelProvider extends IndexMapper, v5.d_2 {}
