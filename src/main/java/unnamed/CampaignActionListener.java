package unnamed;

/**
 * The owner of a CampaignAdapter (the CampaignFragment); the row listeners reach the owner through it.
 */
public interface CampaignActionListener {
}
