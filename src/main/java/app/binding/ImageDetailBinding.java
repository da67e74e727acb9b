/*
 * Wraps an already-inflated detail layout whose root is a LinearLayout, finding each required
 * child by id once so callers can reach the views through final fields. Only bind creates
 * instances. It checks every id in a fixed order, stops at the first absent view and throws with
 * that id's resource name; otherwise it hands all the views to the private constructor. Six extra
 * fields are second names for views already held, so two fields can point at the same TextView,
 * and a change made through one shows through the other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.melvoza.torrevex.view.TouchImageView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. The cast to LinearLayout happens in bind, so a root of
   * another type fails there, never in getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footnoteText;

  /**
   * The only child typed as TouchImageView. bind casts the found view to that class, so a plain
   * image view under this id fails with a ClassCastException.
   */
  @NonNull
  public final TouchImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView seatText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  // The names its callers read the same views by.
  public final TextView discountCodeText;
  public final TextView discountedPassengersText;
  public final TextView normalPassengersText;
  public final TextView offerInfoText;
  public final TextView serialNumberText;
  public final TextView viaText;


  private ImageDetailBinding(@NonNull LinearLayout root, @NonNull TextView actionText,
      @NonNull TextView bottomText, @NonNull LinearLayout bottomLayout, @NonNull TextView classText,
      @NonNull TextView dateText, @NonNull TextView detailText, @NonNull TextView durationText,
      @NonNull TextView extraText, @NonNull LinearLayout footerLayout, @NonNull TextView footnoteText,
      @NonNull TouchImageView image, @NonNull LinearLayout infoLayout, @NonNull TextView noteText,
      @NonNull LinearLayout panelLayout, @NonNull TextView priceText, @NonNull TextView routeText,
      @NonNull TextView seatText, @NonNull TextView statusText, @NonNull TextView stopText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.actionText = actionText;
    this.bottomText = bottomText;
    this.bottomLayout = bottomLayout;
    this.classText = classText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.durationText = durationText;
    this.extraText = extraText;
    this.footerLayout = footerLayout;
    this.footnoteText = footnoteText;
    this.image = image;
    this.infoLayout = infoLayout;
    this.noteText = noteText;
    this.panelLayout = panelLayout;
    this.priceText = priceText;
    this.routeText = routeText;
    this.seatText = seatText;
    this.statusText = statusText;
    this.stopText = stopText;
    this.timeText = timeText;
    this.titleText = titleText;
    // The aliases must be assigned after the fields they copy, or they would store null in a final
    // field. For example, discountCodeText and bottomText end up as the same object, so setting
    // text through either changes one on-screen view.
    this.discountCodeText = this.bottomText;
    this.discountedPassengersText = this.classText;
    this.normalPassengersText = this.detailText;
    this.offerInfoText = this.durationText;
    this.serialNumberText = this.routeText;
    this.viaText = this.seatText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Each lookup searches beneath rootView by id and yields null when no such view exists. A found
   * view of the wrong class throws ClassCastException at its cast instead of reaching the
   * missing-id report.
   */
  @NonNull
  public static ImageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every break skips the return and lands on the throw after the block. The block can never run
    // off its end, because it finishes with a return.
    missingId: {
      // Lookup order decides which id is reported when several are absent. With both the bottom
      // layout and the title text missing, id still holds imageDetailBottomLayout when the block
      // is left, because the title text is never searched.
      id = ResourceIds.imageDetailActionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailBottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailBottomText;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailClassText;
      TextView classText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailDateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailDetailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailDurationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailExtraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailFootnoteText;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailRouteText;
      TextView routeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailInfoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailNoteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailImage;
      TouchImageView image = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailFooterLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailSeatText;
      TextView seatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailPanelLayout;
      LinearLayout panelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailStopText;
      TextView stopText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailTimeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.imageDetailTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children are found, so a root that is not a
      // LinearLayout still passes every lookup and fails here.
      return new ImageDetailBinding((LinearLayout) rootView, actionText, bottomText, bottomLayout,
          classText, dateText, detailText, durationText, extraText, footerLayout, footnoteText,
          image, infoLayout, noteText, panelLayout, priceText, routeText, seatText, statusText,
          stopText, timeText, titleText);
    }
    // getResourceName returns the full package:type/entry form of the last id tried. For an id
    // these resources do not know, it throws Resources.NotFoundException, which replaces the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view yields this exception and no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
