/*
 * Field id is read from the JSON key viewerId; every value, viewTime and vip included, is held as
 * a String.
 */
package unnamed;

/**
 * One viewer or subscriber of a campaign; viewTime is in seconds.
 */
public class Viewer {
    @JsonKey("viewerId")
    public String id;
    @JsonKey("channelName")
    public String channelName;
    @JsonKey("viewTime")
    public String viewTime;
    @JsonKey("vip")
    public String vip;
    @JsonKey("avatarUrl")
    public String avatarUrl;
}
