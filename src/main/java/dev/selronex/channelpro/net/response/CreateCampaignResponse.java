/*
 * Reply to campaign creation: the new campaignId and a point value, both as strings.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class CreateCampaignResponse extends BaseResponse {
    @JsonKey("campaignId")
    public String campaignId;
    @JsonKey("point")
    public String point;
}
