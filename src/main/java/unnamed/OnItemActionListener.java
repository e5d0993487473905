package unnamed;

/**
 * The owner of a NewCampaignAdapter's rows (NewCampaignPresenter); the row listeners reach the
 * activity through it.
 */
public interface OnItemActionListener {
}
