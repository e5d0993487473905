/*
 * Loads native-lib when the class initializes and exposes one native method taking two strings.
 */
package dev.selronex.channelpro.helper;

public class NativeCodeHelper {

    static {
        System.loadLibrary("native-lib");
    }

    public native String getCheckSumKey(String params, String jsonBody);
}
