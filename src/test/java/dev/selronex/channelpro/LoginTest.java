/*
 * Drives the login flow against the server through AppTest's helpers. One case follows a new user
 * into HomeActivity and checks the drawer header, the balance and the stored points. Two cases
 * stay on LoginActivity and check the error dialog that appears in place of navigation.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dev.selronex.channelpro.earncoin.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefHelper;

public class LoginTest extends AppTest {
    @Test
    public void newUserSignsInAndSeesHomeWithEmailBalanceAndJoinedDate() {
        HomeActivity home = openHome("newuser@example.com");
        assertEquals("newuser@example.com", text(home.navigationView.getHeaderView(0), R.id.account_name));
        // The balance is shown with a thousands separator, while the preference stores the plain
        // number "1000".
        assertEquals("1,000", text(home, R.id.coin));
        // The joined date must end in a dd/dd/dddd pattern. Only the shape is checked, not the
        // actual date.
        assertTrue(text(home.navigationView.getHeaderView(0), R.id.jointAt).matches(".*\\d{2}/\\d{2}/\\d{4}"));
        assertEquals("1000", PrefHelper.getString("pref_user_point"));
    }

    @Test
    public void emptyPasswordShowsErrorWithoutCallingTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtEmail.setText("a@example.com");
        // The password field is left empty, so the dialog shows at once without waiting for the
        // server, and no activity may be started.
        login.findViewById(R.id.btnLogin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.error_empty_login),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        // The account is first signed in with its right password, so the failure that follows
        // comes from a wrong password and not from an unknown user.
        signIn("known@example.com", "right1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtEmail.setText("known@example.com");
        login.edtPassword.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The server's reply arrives asynchronously, so the test waits until an AlertDialog is the
        // latest dialog before reading its message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals(login.getString(R.string.error_wrong_login), message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
