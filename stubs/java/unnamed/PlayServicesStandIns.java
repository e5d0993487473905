// Stand-ins for Play-services / measurement internals used by unnamed/BooleanConsumer,
// BoundedListIterator, CallbackRunner, ClientFactory, ConstantsHolder, ContextSupplier,
// EnableOnClickListener, EventLoggingTask, ExecutorDispatcher, ExecutorHolder, FetchCallable,
// LegacyStub, NetworkStatusHelper, PairParcelCreator, ParallelLoadTask, RedirectingHttpConnection,
// ReportRunnable and RequestThrottle. The app does not run this code; the stand-ins carry only
// the members those files use. (AppContainer, FeatureRegistry, FlagConstants: see
// DependencyGraphStandIns.java.)
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// BooleanConsumer
interface ListenerEvent {
    void dispatch(Object listener);
}

interface StateListener {
    void onStateChanged(boolean enabled);
}

// BoundedListIterator
/** A list iterator that cannot change its list. */
abstract class AbstractListIterator<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}

final class IndexChecks {
    static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
    }
}

// CallbackRunner, NetworkStatusHelper
abstract class ComponentHost {
    Context context;

    abstract ServiceClient getServiceClient();
}

abstract class ComponentRegistry extends ComponentHost {}

abstract class HostedComponent {
    final Object host;
    boolean initialized;

    HostedComponent(ComponentRegistry registry) {
        this.host = registry;
    }

    abstract void onInitialize();

    final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

final class FrontendComponent {
    Object host;
}

abstract class ServiceClient {
    abstract void checkThread();

    abstract void checkInitialized();

    abstract RequestInfo getRequestInfo(boolean create);

    abstract void submit(ServiceCallTask task);
}

final class RequestInfo {}

final class ServiceCallTask {
    ServiceCallTask(ServiceClient client, AtomicReference result, String key, String value, RequestInfo request, boolean flag) {}
}

// ClientFactory
final class ApiDefinition {
    interface Client {}

    interface Options {}

    abstract static class ClientBuilder {
        abstract Client buildClient(Context context, Looper looper, ClientConfig clientSettings, Options options,
                                    ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener);
    }
}

interface ClientOptions extends ApiDefinition.Options {}
interface ConnectionListener {}
interface ConnectionFailureListener {}
final class ClientConfig {}

final class RemoteApiClient implements ApiDefinition.Client {
    RemoteApiClient(Context context, Looper looper, ClientConfig clientSettings, ClientOptions options,
                    ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {}
}

// ConstantsHolder, ExecutorDispatcher
final class EmptyCallback {}

// ContextSupplier, RedirectingHttpConnection
interface MutableValue<T> {
    T get();
}

final class ContextValue {
    static Object from(Context context) {
        return context;
    }
}

// EnableOnClickListener
final class SettingsHolder {
    final State state = new State();

    static final class State {
        boolean enabled;
    }
}

// EventLoggingTask
abstract class AbstractEventTask {
    final long timestampMillis = System.currentTimeMillis();

    AbstractEventTask(MeasurementHost host, boolean enabled) {}

    abstract void runEvent() throws RemoteException;
}

abstract class MeasurementHost {
    MeasurementLogger logger;
}

interface MeasurementLogger {
    void logEvent(String name, String origin, Bundle params, boolean autoEvent, boolean internalEvent, long timestamp) throws RemoteException;
}

final class Checks {
    static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}

// ExecutorDispatcher
interface CallbackHandler {
    void dispatch(RequestMessage requestMessage, ResponseHandle responseListener, EmptyCallback emptyCallback);
}

interface PayloadStore {}
interface EventSink {}
interface ConfigProvider {}
interface ErrorReporter {}
interface RequestMessage {}
interface ResponseHandle {}
final class ExecutorLogger {}

/** The stand-in delivers nothing. */
final class DeliveryTask implements Runnable {
    DeliveryTask(ExecutorDispatcher dispatcher, ResponseHandle responseListener, EmptyCallback emptyCallback, RequestMessage requestMessage) {}

    @Override
    public void run() {
    }
}

// ExecutorHolder
final class SafeRegistry<T> {}

// FetchCallable
abstract class ServiceHost {
    Core core;

    abstract static class Core {
        DataStore store;

        abstract void ensureReady();
    }
}

interface DataStore {
    Object query(String appId, String origin, String name);
}

final class Components {
    static void ensureInitialized(Object component) {
        Checks.checkNotNull(component);
    }
}

// LegacyStub
class LegacyBase {}

// PairParcelCreator
final class StringPair {
    final String first;
    final String second;

    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

// ParallelLoadTask
class BaseLoader {
    final Context context;

    BaseLoader(Context context) {
        this.context = context;
    }
}

// RedirectingHttpConnection
abstract class AbstractHttpConnection {
    public abstract void close();
}

final class HttpRequest {
    Object url;
}

final class CounterValue implements MutableValue<Integer> {
    final int value;

    CounterValue(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return value;
    }
}

final class NullDefaults {
    static final MutableValue<Integer> retryCounter = () -> null;
}

final class RequestDefaults {
    static final Set ENTRIES = Collections.emptySet();
}

final class ResponseObserver {
    void logRequest(HttpURLConnection connection, byte[] body) {
        NetworkLog.log(connection.getRequestMethod() + " " + connection.getURL());
    }

    void logResponse(HttpURLConnection connection, int responseCode) {
        NetworkLog.log(responseCode + " " + connection.getURL());
    }
}

final class NetworkLog {
    static void log(String message) {
        android.util.Log.d("Network", message);
    }
}

// ReportRunnable
final class AppConstants {
    static final int VERSION = 1;
}

final class SessionOwner {
    Object target;
}

final class ServiceHolder {
    Component component;

    static final class Component {
        ServiceEngine engine;
    }
}

abstract class ServiceEngine {
    abstract ReportRecord createEventRecord();

    abstract void sendEvent(ReportRecord record, int code, ReportMessage message);
}

final class ReportRecord {}

final class ReportMessage {
    ReportMessage(ReportRecord record) {}
}

// RequestThrottle
interface ThrottleListener {}
