/*
 * Function interface taking two Object arguments and returning an Object result.
 */
package app.functions;

public interface Invoke2 extends kotlin.Function
{
    Object apply(Object arg1, Object arg2);
}
