/*
 * Function interface taking one Object, exposed as apply2, returning an Object.
 */
package app.functions;

public interface Invoke1 extends kotlin.Function {
    Object apply2(Object obj);
}
