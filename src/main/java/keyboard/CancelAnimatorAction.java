package keyboard;

import K4.a_2;

import L4.n_2;

import x4.q_2;

final class CancelAnimatorAction extends n_2 implements a_2 {
    public static final CancelAnimatorAction instance = new CancelAnimatorAction();

    CancelAnimatorAction() {
        super(0);
    }

    /**
     * Cancels first and then drops every update listener, so a cancelled run cannot keep updating
     * a detached view.
     */
    public final void clearAnimator() {
        KeyboardResizer.getAnimator().cancel();
        KeyboardResizer.getAnimator().removeAllUpdateListeners();
    }

    @Override
    public Object b() {
        this.clearAnimator();
        return q_2.a;
    }
}
