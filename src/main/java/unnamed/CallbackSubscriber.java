/*
 * Turns one server reply into at most one ApiCallback call, whether the reply arrives through a
 * Retrofit Callback or an RxJava Observer. Both paths end in deliver, which reads the success flag
 * and error_code. The Observer path first moves to ApiClient.mainThread; the Retrofit path calls
 * deliver on the thread Retrofit runs its callbacks on. For session codes the listener gets no
 * callback at all; only the EventBus subscriber hears of them.
 */
package unnamed;

import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.net.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit call's or an Observable's result to an ApiCallback on the main thread. A response
 * whose success is not "true" becomes onError with its error_code; 401, 601, 602 and 607 are posted
 * as ApiErrorEvent instead.
 */
public final class CallbackSubscriber<T extends BaseResponse> implements Callback<T>, Observer<T> {
    public final ApiCallback listener;

    public CallbackSubscriber(ApiCallback listener) {
        this.listener = listener;
    }

    public final void deliver(T body) {
        if (body == null) {
            // Retrofit's body() is null for a non-2xx reply, so such a reply is reported as -1,
            // the same code a connection failure gets.
            listener.onError(-1, ErrorMessages.forCode(-1));
        } else if ("true".equalsIgnoreCase(body.success)) {
            listener.onSuccess(body);
        } else {
            // error_code is parsed only when AppUtils.isNumeric accepts it: "604" gives 604, a
            // missing or "abc" code gives -1.
            int errorCode = AppUtils.isNumeric(body.errorCode) ? Integer.parseInt(body.errorCode) : -1;
            if (errorCode == 401 || errorCode == 601 || errorCode == 602 || errorCode == 607) {
                EventBus.getDefault().post(new ApiErrorEvent(errorCode));
            } else {
                listener.onError(errorCode, ErrorMessages.forCode(errorCode));
            }
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        deliver(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onError(-1, t.getLocalizedMessage());
    }

    /**
     * The Disposable is not kept, so this subscriber cannot cancel the stream.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T body) {
        // onNext can arrive on a background scheduler, so the listener call is moved to the main
        // thread.
        ApiClient.mainThread.execute(() -> deliver(body));
    }

    @Override
    public void onError(Throwable e) {
        ApiClient.mainThread.execute(() -> listener.onError(-1, e.getLocalizedMessage()));
    }

    @Override
    public void onComplete() {
    }
}
