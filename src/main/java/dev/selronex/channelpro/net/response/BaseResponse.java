/*
 * Holds error_code and success, both as strings, for the responses that extend it.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class BaseResponse {
    @JsonKey("error_code")
    public String errorCode;
    @JsonKey("success")
    public String success;
}
