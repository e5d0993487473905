/*
 * Deferred step that captures a key, value, flag and result holder, then, when run, gets the
 * host's service client, checks it, and queues a ServiceCallTask that later fills the shared
 * AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunner implements Runnable {
    public final FrontendComponent owner;
    public final AtomicReference result;
    public final String key;
    public final String value;
    public final boolean flag;

    public CallbackRunner(FrontendComponent component, AtomicReference reference, String key, String value, boolean flag) {
        owner = component;
        result = reference;
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    @Override public final void run() {
        ServiceClient client = ((ComponentHost)owner.host).getServiceClient();
        AtomicReference result = this.result;
        String key = this.key;
        String value = this.value;
        boolean flag = this.flag;
        // Both checks come before the request info is built and the task submitted, so nothing is
        // queued unless they return.
        client.checkThread();
        client.checkInitialized();
        RequestInfo request = client.getRequestInfo(false);
        client.submit(new ServiceCallTask(client, result, key, value, request, flag));
    }
}
