/*
 * Deferred task that logs one named event with its origin and parameters through the host's
 * measurement logger, with both flags set.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class EventLoggingTask extends AbstractEventTask {
    public final boolean isInternalEvent;
    public final MeasurementHost measurementHost;
    public final boolean isAutoEvent;
    public final Long timestamp;
    public final String eventName;
    public final String origin;
    public final Bundle params;

    /**
     * The only constructor sets timestamp to null and both flags to true.
     */
    public EventLoggingTask(MeasurementHost measurementHost, String name, String origin, Bundle params) {
        super(measurementHost, true);
        this.measurementHost = measurementHost;
        this.timestamp = null;
        this.eventName = name;
        this.origin = origin;
        this.params = params;
        this.isAutoEvent = true;
        this.isInternalEvent = true;
    }

    @Override
    public final void runEvent() throws RemoteException {
        Long timestamp = this.timestamp;
        // Because timestamp is always null, the time always comes from the inherited
        // timestampMillis field.
        long ts = timestamp == null ? this.timestampMillis : timestamp;

        MeasurementLogger logger = this.measurementHost.logger;
        // The logger is checked for null before the call, since the host may not have one yet.
        Checks.checkNotNull(logger);
        logger.logEvent(this.eventName, this.origin, this.params, this.isAutoEvent, this.isInternalEvent, ts);
    }
}
