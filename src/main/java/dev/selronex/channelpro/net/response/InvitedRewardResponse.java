/*
 * Reply to an invite reward, giving a point value as a string.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class InvitedRewardResponse extends BaseResponse {
    @JsonKey("point")
    public String point;
}
