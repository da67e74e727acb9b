/*
 * Coroutine whose constructor turns block into a delegate via C4.b_2.a, which t0 later passes,
 * together with this coroutine, to b5.a_2.b.
 */
package app.coroutine;

import B4.d_2;
import B4.g_2;
import kotlin.jvm.functions.Function2;

final class DispatchedCoroutine extends F0_2 {
    private final d_2 delegate;

    public DispatchedCoroutine(g_2 coroutineContext, Function2 block) {
        super(coroutineContext, false);
        this.delegate = C4.b_2.a(block, this, this);
    }

    @Override
    protected void t0() {
        b5.a_2.b(this.delegate, this);
    }
}
