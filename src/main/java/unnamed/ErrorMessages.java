/*
 * Maps an API error code to a localized string from the application context; codes without a case
 * get a generic text holding the number.
 */
package unnamed;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;

/**
 * Text shown for an API error code.
 */
public final class ErrorMessages {
    public static String forCode(int errorCode) {
        switch (errorCode) {
            // -1 is the code CallbackSubscriber uses for a null body, an unparsable code or a
            // network failure.
            case -1:
                return SubProApplication.appContext.getString(R.string.error_connect_server);
            case 401:
            // CallbackSubscriber posts these codes to the EventBus instead, so only other callers
            // reach this text.
            case 601:
            case 602:
                return SubProApplication.appContext.getString(R.string.error_session_expired);
            case 603:
                return SubProApplication.appContext.getString(R.string.error_wrong_login);
            case 604:
                return SubProApplication.appContext.getString(R.string.error_not_enough_coin);
            case 605:
                return SubProApplication.appContext.getString(R.string.error_campaign_not_found);
            case 606:
                return SubProApplication.appContext.getString(R.string.error_daily_limit);
            default:
                // The number is formatted into the text; for example 607 and 999 both land here.
                return SubProApplication.appContext.getString(R.string.error_code, errorCode);
        }
    }
}
