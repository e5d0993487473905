/*
 * Callback for metric values, each given as an id and a timestamp.
 */
package unnamed;

public interface MetricListener {
    void onLongValue(int metricId, long timestamp);
    void onStringValue(int metricId, long timestamp, String value);
}
