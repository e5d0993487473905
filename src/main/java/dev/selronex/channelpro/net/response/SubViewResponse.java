/*
 * Reply holding only a point value as a string, plus the base error fields.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class SubViewResponse extends BaseResponse {
    @JsonKey("point")
    public String point;
}
