/*
 * Read-only view of a campaign with every value exposed as a String; extending Serializable lets
 * implementations be put into Intent or Bundle extras.
 */
package dev.selronex.channelpro.basemodel;

import java.io.Serializable;

public interface CampaignInfo extends Serializable {

    String getUserName();

    String getType();

    String getVideoId();

    String getThumb();

    String getTotal();

    String getProgress();

    String getTimeCreate();

    String getTimeFinish();

    String getUserId();

    String getCampaignId();

    String getVideoTime();

    String getVideoTimeDisplay();
}
