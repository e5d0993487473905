/*
 * Wraps a store query for appId, origin and name as a Callable, so it can be submitted to run
 * later and return the query result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    public final ServiceHost host;
    public final String appId;
    public final String origin;
    public final String name;

    public FetchCallable(ServiceHost host, String appId, String origin, String name) {
        this.host = host;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHost host = this.host;
        // The store field is read only after ensureReady returns, and it is initialized before the
        // query.
        host.core.ensureReady();
        DataStore store = host.core.store;
        Components.ensureInitialized(store);
        return store.query(appId, origin, name);
    }
}
