/*
 * Stateless shared callback, run as a detach action, that cancels KeyboardResizer's shared
 * animator and removes its update listeners.
 */
package keyboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CancelAnimatorAction extends Lambda implements Function0 {
    public static final CancelAnimatorAction instance = new CancelAnimatorAction();

    CancelAnimatorAction() {
        super(0);
    }

    public final void clearAnimator() {
        KeyboardResizer.getAnimator().cancel();
        KeyboardResizer.getAnimator().removeAllUpdateListeners();
    }

    @Override
    public Object invoke() {
        // Runs the cleanup, then returns Unit because Function0 callers expect a value.
        this.clearAnimator();
        return Unit.INSTANCE;
    }
}
