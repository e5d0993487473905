/*
 * Mutable bean with plain getters and setters; both fields stay null until set, so readers must
 * allow for a missing name or avatar.
 */
package unnamed;

/**
 * Name and avatar read from the YouTube account page by LoginYoutubeActivity.
 */
public class YoutubeAccount {
    public String name;
    public String avatarUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
