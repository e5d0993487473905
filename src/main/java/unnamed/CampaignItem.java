/*
 * Row model built from a server CampaignResult or a stored SearchHistory row; both constructors
 * fill the same two fields, so the list treats both sources alike.
 */
package unnamed;

import dev.selronex.channelpro.basemodel.CampaignResult;

/**
 * One row of the new-campaign list: a video id and its thumbnail, from a pasted URL or the history.
 */
public class CampaignItem {
    public String videoId;
    public String thumbUrl;

    public CampaignItem(CampaignResult result) {
        videoId = result.getVideoId();
        thumbUrl = result.getThumb();
    }

    public CampaignItem(SearchHistory history) {
        videoId = history.videoId;
        thumbUrl = history.thumbUrl;
    }
}
