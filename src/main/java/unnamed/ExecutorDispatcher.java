/*
 * Hands each request to an executor instead of handling it on the caller's thread. The dispatcher
 * keeps the store, sink, config and error reporter that a DeliveryTask can reach through it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorDispatcher implements CallbackHandler {
    public final Executor executor;
    public final PayloadStore payloadStore;
    public final EventSink eventSink;
    public final ConfigProvider configProvider;
    public final ErrorReporter errorReporter;

    /**
     * The logger is named after ExecutorLogger, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(ExecutorLogger.class.getName());

    public ExecutorDispatcher(Executor executor, PayloadStore payloadStore, ConfigProvider configProvider, EventSink eventSink, ErrorReporter errorReporter) {
        this.executor = executor;
        this.payloadStore = payloadStore;
        this.configProvider = configProvider;
        this.eventSink = eventSink;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void dispatch(RequestMessage requestMessage, ResponseHandle responseListener, EmptyCallback emptyCallback) {
        // Returns at once; the work happens when the executor runs the DeliveryTask, which gets
        // this dispatcher, the listener, the callback and the message.
        executor.execute(new DeliveryTask(this, responseListener, emptyCallback, requestMessage));
    }
}
