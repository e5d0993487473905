/*
 * One campaign record as read from JSON; it does not extend BaseResponse, and all of its values,
 * counts and times included, are strings.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class CampaignResponse {
    @JsonKey("videoId")
    public String videoId;
    /**
     * sourceName, timeCreate and time take their values from the videoName, createAt and videoTime
     * keys.
     */
    @JsonKey("videoName")
    public String sourceName;
    @JsonKey("countryId")
    public String countryId;
    @JsonKey("thumbUrl")
    public String thumbUrl;
    @JsonKey("total")
    public String total;
    @JsonKey("type")
    public String type;
    @JsonKey("progress")
    public String progress;
    @JsonKey("campaignId")
    public String campaignId;
    @JsonKey("userId")
    public String userId;
    @JsonKey("userName")
    public String userName;
    @JsonKey("createAt")
    public String timeCreate;
    @JsonKey("finishedAt")
    public String timeFinish;
    @JsonKey("sourceId")
    public String sourceId;
    @JsonKey("videoTime")
    public String time;
}
