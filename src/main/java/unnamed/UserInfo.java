/*
 * Plain holder filled by @JsonKey names; every field, point and vip included, is a String, so
 * numbers need parsing before arithmetic.
 */
package unnamed;

/**
 * The signed-in user as the server returns it; jointAt is in seconds.
 */
public class UserInfo {
    @JsonKey("email")
    public String email;
    @JsonKey("point")
    public String point;
    @JsonKey("jointAt")
    public String jointAt;
    @JsonKey("vip")
    public String vip;
    @JsonKey("thumbUrl")
    public String thumbUrl;
    @JsonKey("channelName")
    public String channelName;
    @JsonKey("channelId")
    public String channelId;
}
