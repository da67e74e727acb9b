/*
 * Function interface taking four Object arguments and returning an Object result.
 */
package app.functions;

public interface Invoke4 extends kotlin.Function {
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4);
}
