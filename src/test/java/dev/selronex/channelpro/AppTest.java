/*
 * Shared Robolectric setup for the app's tests on a 360 by 640 dp screen. Before each test a
 * backend server is started and ApiClient's static base URL and service are rebuilt to reach it;
 * the server is stopped after each test. A Picasso singleton whose downloader always fails is
 * installed once per JVM. Helpers drive real screens: signIn fills the login form and returns the
 * intent it launches, openHome goes on to start HomeActivity, waitFor pumps the main looper for
 * answers from other threads, and text reads a TextView.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiClient;
import unnamed.PrefHelper;

/**
 * Base of the app's tests: a fresh backend stand-in on a loopback port for each test, the app's base URL
 * pointed at it, and a Picasso that loads nothing from the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    /**
     * Picasso.setSingletonInstance may be called only once per process, so this static flag skips
     * it in later tests.
     */
    private static boolean picassoSet;
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        ApiClient.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        // The service is built after baseUrl is set, so calls go to this test's server.
        ApiClient.service = ApiClient.create(new OkHttpClient());
        if (!picassoSet) {
            picassoSet = true;
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new com.squareup.picasso.Downloader() {
                        @Override
                        public okhttp3.Response load(okhttp3.Request request) throws IOException {
                            // Every image load fails at once with an IOException, so no test waits
                            // on the network for images.
                            throw new IOException("no network in tests");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 15000 ms; once passed, the test fails, e.g. when a callback never arrives.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            // Each round drains the queued main-thread tasks, then sleeps 10 ms so background
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain after the condition holds runs tasks posted together with the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the launcher screen and returns the intent it starts (HomeActivity). */
    public static Intent signIn(String email, String password) {
        return signIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), email, password);
    }

    public static Intent signIn(Intent launcher, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        login.edtEmail.setText(email);
        login.edtPassword.setText(password);
        // Started activities are listed app-wide (e.g. Home's permission request): start from an empty list.
        while (shadowOf(login).getNextStartedActivity() != null) ;
        login.findViewById(R.id.btnLogin).performClick();
        // peek leaves the intent queued so the next line can take and check it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Signs in a new user who already agreed to the terms and opens Home. */
    public static HomeActivity openHome(String email) {
        Intent home = signIn(email, "secret1");
        // Written before HomeActivity is built, because the stored agreement is read while the
        // activity sets up.
        PrefHelper.putString("pref_agreed_term", "1");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // A condition that is already true just drains the main looper once.
        waitFor(() -> true);
        return activity;
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
