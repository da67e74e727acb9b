package animation;

/** Called by ViewAnimator when its animation set ends. */
public interface StopListener {
    void onStop();
}
