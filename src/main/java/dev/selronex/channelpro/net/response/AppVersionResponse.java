/*
 * Carries the version string, plus error_code and success from BaseResponse.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class AppVersionResponse extends BaseResponse {
    @JsonKey("version")
    public String version;
}
