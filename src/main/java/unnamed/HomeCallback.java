/*
 * Interface through which a tab fragment asks the home screen to show a new coin balance, passed
 * as text.
 */
package unnamed;

/**
 * Lets a tab fragment update the coin balance shown by the home screen.
 */
public interface HomeCallback {
    void setCoin(String coin);
}
