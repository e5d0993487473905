/*
 * Login reply: the access token, the user's info under the userInfor key, and server-set settings.
 * These include coin amounts for creating and receiving each campaign kind, timers, campaign
 * limits and mode flags. Every field except userInfor is a String, numeric ones included, so
 * callers have to parse them.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;
import unnamed.UserInfo;

public class LoginResponse extends BaseResponse {
    @JsonKey("accessToken")
    public String accessToken;
    @JsonKey("userInfor")
    public UserInfo userInfor;
    @JsonKey("coinCreateCampaignSub")
    public String coinCreateCampaignSub;
    @JsonKey("coinReceiveCampaignSub")
    public String coinReceiveCampaignSub;
    @JsonKey("coinCreateCampaignLike")
    public String coinCreateCampaignLike;
    @JsonKey("coinReceiveCampaignLike")
    public String coinReceiveCampaignLike;
    @JsonKey("coinCreateCampaignView")
    public String coinCreateCampaignView;
    @JsonKey("coinReceiveCampaignView")
    public String coinReceiveCampaignView;
    /**
     * coinReceiveWatchAds is the one coin field with no matching create value.
     */
    @JsonKey("coinReceiveWatchAds")
    public String coinReceiveWatchAds;
    @JsonKey("checkSecondMode")
    public String checkSecondMode;
    @JsonKey("quickMode")
    public String quickMode;
    @JsonKey("timeWaitSub")
    public String timeWaitSub;
    @JsonKey("timer")
    public String timer;
    @JsonKey("vipTimer")
    public String vipTimer;
    @JsonKey("vipAddOn")
    public String vipAddOn;
    @JsonKey("updateApp")
    public String updateApp;
    @JsonKey("campaignMax")
    public String campaignMax;
    @JsonKey("campaignMin")
    public String campaignMin;
    @JsonKey("playerType")
    public String playerType;
    @JsonKey("checkSubType")
    public String checkSubType;
    @JsonKey("searchMode")
    public String searchMode;
}
