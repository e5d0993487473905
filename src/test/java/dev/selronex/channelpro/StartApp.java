/*
 * Runs LaunchScreen through JUnitCore from a plain main method, prints each failure with its
 * trace, and ends the process with exit code 0 on success or 1 otherwise.
 */
package dev.selronex.channelpro;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Runs LaunchScreen (the app's launcher activity in Robolectric) outside surefire, then exits. */
public final class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED " + failure + "\n" + failure.getTrace());
        }
        // Robolectric's main thread and Picasso's threads are not daemons.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
