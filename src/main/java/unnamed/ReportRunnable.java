/*
 * Runnable that builds an event record from the owner's service engine and sends it with event
 * code 1010.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final SessionOwner owner;

    /**
     * sessionId is accepted but not stored.
     */
    public ReportRunnable(SessionOwner owner, long sessionId) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int version = AppConstants.VERSION;
        SessionOwner localOwner = this.owner;
        // getClass() acts as a null check on the owner.
        localOwner.getClass();

        ServiceEngine engine = ((ServiceHolder) localOwner.target).component.engine;
        ReportRecord report = engine.createEventRecord();
        // The same record is both the event and the payload wrapped in ReportMessage.
        engine.sendEvent(report, 1010, new ReportMessage(report));
    }
}
