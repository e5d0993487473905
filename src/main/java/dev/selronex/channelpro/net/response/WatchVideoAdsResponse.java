/*
 * Holds a point value string alongside the base error_code and success fields.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class WatchVideoAdsResponse extends BaseResponse {
    @JsonKey("point")
    public String point;
}
