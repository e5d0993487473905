/*
 * Opens an HTTP connection to a request's URL and follows redirects by hand instead of letting
 * HttpURLConnection do it. Each hop uses the configured timeout, logs its request and response,
 * and must stay on http or https. The final non-redirect connection is kept so that close() can
 * disconnect it.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class RedirectingHttpConnection extends AbstractHttpConnection {
    public MutableValue<Integer> retryCounter;

    public HttpRequest request;
    public HttpURLConnection connection;

    public RedirectingHttpConnection() {
        this.retryCounter = NullDefaults.retryCounter;
        request = null;
    }

    public final HttpURLConnection openConnection(HttpRequest request) throws IOException {
        final int MAX_REDIRECTS = 20;
        int redirectCount = 0;

        // A fresh counter is set on every call, replacing the default from the constructor.
        this.retryCounter = new CounterValue(-1);
        this.request = request;

        Integer.valueOf(265).intValue();
        int code = retryCounter.get();

        HttpRequest httpRequest = this.request;
        httpRequest.getClass();
        String url = (String) httpRequest.url;

        Set entries = RequestDefaults.ENTRIES;

        SettingsTracker tracker = AppContainer.INSTANCE.settingsTracker;
        // The same value is used below as both the connect and the read timeout, which
        // URLConnection reads as milliseconds.
        int timeout = (Integer) FeatureRegistry.INSTANCE.
                values.
                get(FlagConstants.TIMEOUT);

        URL endpoint = new URL(url);
        // The pre-increment allows at most 20 requests. If all 20 answer with a redirect, the loop
        // ends and the exception below is thrown.
        while (++redirectCount <= MAX_REDIRECTS) {
            URLConnection conn = endpoint.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);

            if (!(conn instanceof HttpURLConnection)) {
                throw new IOException("Invalid protocol.");
            }

            HttpURLConnection httpConn = (HttpURLConnection) conn;
            ResponseObserver observer = new ResponseObserver();
            observer.logRequest(httpConn, null);

            // Automatic following must be off before getResponseCode sends the request, or a 3xx
            // would never reach this loop.
            httpConn.setInstanceFollowRedirects(false);

            int responseCode = httpConn.getResponseCode();
            observer.logResponse(httpConn, responseCode);

            // Any 3xx counts as a redirect. A code of -1, for a response that is not valid HTTP,
            // gives 0 here and is returned as final.
            if (responseCode / 100 == 3) {
                String redirect = httpConn.getHeaderField("Location");
                if (redirect == null) {
                    throw new IOException("Missing Location header in redirect");
                }

                // Resolved against the current URL, so a relative Location such as "/next" keeps
                // the current host and scheme.
                endpoint = new URL(endpoint, redirect);
                String protocol = endpoint.getProtocol();

                if (protocol == null) {
                    throw new IOException("Protocol is null");
                }

                if (!protocol.equals("http") && !protocol.equals("https")) {
                    throw new IOException("Unsupported scheme: " + protocol);
                }

                NetworkLog.log("Redirecting to " + redirect);
                // Each redirected connection is disconnected before the next hop, so only the
                // returned one stays open.
                httpConn.disconnect();
                continue;
            }

            this.connection = httpConn;
            return httpConn;
        }

        throw new IOException("Too many redirects (" + MAX_REDIRECTS + ")");
    }

    @Override
    public final void close() {
        HttpURLConnection conn = this.connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
