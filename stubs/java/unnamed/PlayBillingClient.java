// Stand-in for Play Billing's BillingClient (BillingClientImpl). The store is present in-process:
// the client is ready from the start, answers product details from its own small product list,
// ends every purchase flow unpaid, and answers OK to an acknowledgement. It never hands the app a
// purchase; only a test's own call to the purchases listener can.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a;
import com.android.billingclient.api.b;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PlayBillingClient {
    /** The answer to every purchase flow: BILLING_UNAVAILABLE, no purchase. */
    public static final a PAYMENT_NOT_COMPLETED = new a(3, "Payment not completed");
    /** SERVICE_TIMEOUT, told when an asynchronous task does not end in time. */
    public static final a SERVICE_TIMEOUT = new a(-3, "Timeout communicating with service.");
    /** ERROR. */
    public static final a INTERNAL_ERROR = new a(6, "An internal error occurred.");

    /** The stand-in store's products: id, title, price (coin ids as the backend stand-in serves them). */
    static final String[][] PRODUCTS = {
            {"sub_vip_item", "VIP membership", "$4.99"},
            {"coin_1", "1,000 coins", "$0.99"},
            {"coin_2", "5,000 coins", "$4.99"},
            {"coin_3", "10,000 coins", "$9.99"},
            {"coin_4", "50,000 coins", "$39.99"},
    };

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. The in-process store is connected. */
    public int connectionState = 2;
    public BillingServiceConnection serviceConnection;
    public final Context appContext;
    public final String libraryVersion = "4.0.0";
    public boolean acknowledgeSupported = true;
    public final PurchasesListener purchasesListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlayBillingClient(AppConfig config, Context context, PurchasesListener purchasesListener) {
        this.appContext = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public void logEvent(BillingEvents event) {
        com.google.android.gms.internal.play_billing.b.e("BillingClient", "operation " + event.operation + " succeeded");
    }

    public void logFailure(BillingEvents event) {
        com.google.android.gms.internal.play_billing.b.e("BillingClient", "operation " + event.operation + " failed, reason " + event.reason + ", response " + event.result.a);
    }

    public Handler callbackHandler() {
        return mainHandler;
    }

    public a currentStateResult() {
        return connectionState == 0 || connectionState == 3 ? b.l : INTERNAL_ERROR;
    }

    /** Runs the task on the handler's thread; if it has not ended after timeoutMillis, cancels it and runs onTimeout. */
    public Future<?> submitAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        // Play Billing runs the task on a worker thread; here it runs on the handler's own thread,
        // so it has always ended before the delayed check below runs, and onTimeout is never
        // reached.
        handler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** SKU details query: answers, on the main thread, the details of the requested ids the store sells. */
    public void A(js0 params, SkuDetailsListener listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            for (String[] product : PRODUCTS) {
                if (product[0].equals(sku)) {
                    try {
                        details.add(new SkuDetails("{\"productId\":\"" + product[0] + "\",\"type\":\"" + params.type
                                + "\",\"title\":\"" + product[1] + "\",\"price\":\"" + product[2] + "\"}"));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsLoaded(details));
    }

    /** Purchase flow: ends unpaid; the purchases listener gets PAYMENT_NOT_COMPLETED and no purchase. */
    public void z(Activity activity, ha params) {
        com.google.android.gms.internal.play_billing.b.e("BillingClient", "Purchase flow for " + params.skuDetails.size() + " product(s): payment not completed");
        // Unlike Play Billing's launchBillingFlow, no purchase screen opens and the caller gets no
        // BillingResult back.
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(PAYMENT_NOT_COMPLETED, null));
    }
}
