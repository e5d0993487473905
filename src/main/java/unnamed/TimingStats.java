/*
 * Holds first and last timestamps plus the minimum, maximum and total durations.
 */
package unnamed;

public final class TimingStats {
    public long firstTimestamp;
    public long lastTimestamp;
    public long minDuration;
    public long maxDuration;
    public long totalDuration;
}
