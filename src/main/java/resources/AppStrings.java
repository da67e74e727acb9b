/*
 * Gives readable field names to generated R.string ids, so callers read these constants instead of
 * R. The class is abstract and declares no constructor, so it cannot be instantiated directly.
 */
package resources;

import pl.torrevex.R;

/**
 * Readable string names the code reads from this holder, bound to the app's string resources.
 */
public abstract class AppStrings {
  public static final int cardTitle = R.string.payment_card_title;
  public static final int cardSubtitle = R.string.payment_card_subtitle;
  public static final int cardDescription = R.string.payment_card_description;
  public static final int blikTitle = R.string.payment_blik_title;
  public static final int blikDescription = R.string.payment_blik_description;
  public static final int blikOneClickDescription = R.string.payment_blik_one_click_description;
  public static final int seasonOffersHeader = R.string.season_offers_header;
  public static final int seasonBikeOffersHeader = R.string.season_bike_offers_header;
  public static final int seasonOfferLabel = R.string.season_offer_label;
  /**
   * Same field names as in res.AppStrings but bound to other resources (connection_train_format,
   * connection_transfer_format), so the import decides which text a caller gets.
   */
  public static final int TRAIN_FORMAT = R.string.connection_train_format;
  public static final int TRANSFER_FORMAT = R.string.connection_transfer_format;
  public static final int downloadsFolder = R.string.downloads_folder;
  public static final int notificationChannelName = R.string.notification_channel_name;
  public static final int loading_message = R.string.loading_message;
  /**
   * An R.string id, so it resolves to text, not to an integer resource.
   */
  public static final int retry_delay = R.string.retry_delay;
}
