/*
 * Delivers either an error code with a message or a result value.
 */
package app.video.callback;

public interface ResultCallback {
    void onError(int code, String message);
    void onResult(Object value);
}
