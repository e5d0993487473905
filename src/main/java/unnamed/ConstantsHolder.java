/*
 * Exposes one shared EmptyCallback, created once when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {
    EmptyCallback INSTANCE = new EmptyCallback();
}
