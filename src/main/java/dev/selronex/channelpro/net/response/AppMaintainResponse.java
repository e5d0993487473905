/*
 * Carries the app maintenance status string along with the base error fields.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class AppMaintainResponse extends BaseResponse {
    @JsonKey("status")
    public String status;
}
