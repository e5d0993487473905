/*
 * Holds one API error code as an immutable event value.
 */
package dev.selronex.channelpro.eventbus;

public class ApiErrorEvent {
    public final int errorCode;

    public ApiErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
