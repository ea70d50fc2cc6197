package cn.com.imageselect.util.http;

/**
 * Receives the answer to a request on the main thread: the body with the id the request was made
 * with, or the error's message when no answer came.
 */
public interface RequestCallbackListener {

    void doResult(String json, int requestId);

    void onErr(String message);
}
