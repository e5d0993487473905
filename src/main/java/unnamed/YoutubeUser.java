/*
 * Values come in only through the constructor and are read through getters; Gson stores and
 * restores the two fields by name, so renaming them changes the saved JSON keys.
 */
package unnamed;

/**
 * The YouTube account the user signed in with, as SubProApplication saves it (Gson, key
 * "pref_youtube_user_entity"): the account name and its avatar URL.
 */
public class YoutubeUser {
    public String accountName;
    public String thumbUrl;

    public YoutubeUser(String accountName, String thumbUrl) {
        this.accountName = accountName;
        this.thumbUrl = thumbUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
