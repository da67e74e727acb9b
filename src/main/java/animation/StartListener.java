package animation;

/** Called by ViewAnimator when its animation set starts. */
public interface StartListener {
    void onStart();
}
