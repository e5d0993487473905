package unnamed;

/**
 * ViewVideoFragment's owner for campaign callbacks (HomeActivityEarnHolder).
 */
public interface CampaignListener {
}
