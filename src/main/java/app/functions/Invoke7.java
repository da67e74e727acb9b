/*
 * Function interface taking seven Object arguments and returning an Object result.
 */
package app.functions;

public interface Invoke7 extends kotlin.Function {
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
