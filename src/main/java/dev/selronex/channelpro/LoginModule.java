/*
 * Immutable bundle of the sign-in screen and its credentials, built per click and carried through
 * LoginPinsHandler so the pins step can call activity.login with them.
 */
package dev.selronex.channelpro;

/**
 * What the sign-in needs once the certificate pins are in: the screen and the entered credentials.
 */
public final class LoginModule {
    public final LoginActivity activity;
    public final String email;
    public final String password;
    public final String token;

    public LoginModule(LoginActivity activity, String email, String password, String token) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
