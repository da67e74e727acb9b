/*
 * Listener for failures, given either the throwable alone or with a message.
 */
package callbacks;

public interface ErrorCallback {
    void onError(Throwable throwable);

    void onErrorMessage(Throwable throwable, String message);
}
