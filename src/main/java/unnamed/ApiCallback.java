/*
 * Two-outcome callback every request handler implements; onSuccess gets the base type, so
 * implementers cast to the concrete response.
 */
package unnamed;

import dev.selronex.channelpro.net.response.BaseResponse;

/**
 * Result of one API call: the parsed response when its success flag is "true", else the error code and
 * a message.
 */
public interface ApiCallback {
    void onSuccess(BaseResponse response);

    void onError(int errorCode, String message);
}
