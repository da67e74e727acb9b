package card;

/**
 * Receives card state codes and failures through separate callbacks.
 */
public interface CardEventListener {
    void onStateChanged(int code);
    void onFailure(int errorCode, String message);
}
