/*
 * Function interface taking three Object arguments and returning an Object result.
 */
package app.functions;

public interface Invoke3 extends kotlin.Function {
    Object apply(Object arg1, Object arg2, Object arg3);
}
