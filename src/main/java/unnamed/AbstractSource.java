/*
 * Abstract base for a source that reports a text label and a count.
 */
package unnamed;

public abstract class AbstractSource {
    public abstract String getLabel();
    public abstract int getCount();
}
