package app.functions;

/**
 * Single-argument function whose argument and result are plain Object, under the method name
 * apply2 (CardPaymentUseCase's flatMap step).
 */
public interface OneArgFunction extends kotlin.Function {
    Object apply2(Object p1);
}
