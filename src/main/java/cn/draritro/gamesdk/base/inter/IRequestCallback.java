package cn.draritro.gamesdk.base.inter;

/**
 * Implemented by the caller of an HTTP request; called on the main thread.
 */
public interface IRequestCallback {
    /** The server answered with a 2xx status; result is the body. */
    void onSuccess(String result);

    /** The request could not be sent or the server answered with an error status. */
    void onFail(String msg);
}
