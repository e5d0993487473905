/*
 * One batch of campaign records plus the lastCampaignId string, on top of the base error fields.
 */
package dev.selronex.channelpro.net.response;

import java.util.List;

import unnamed.JsonKey;

public class ListCampaignResponse extends BaseResponse {
    @JsonKey("campaigns")
    public List<CampaignResponse> campaigns;
    @JsonKey("lastCampaignId")
    public String lastCampaignId;
}
