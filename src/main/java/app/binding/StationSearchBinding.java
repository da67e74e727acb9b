/*
 * Binds a station search form whose root is a LinearLayout. The form has title and header texts,
 * from and to station fields, a radio group with two radio buttons, a progress bar, and four stop
 * fields. bind looks up twelve children in a fixed order and throws naming the first id that
 * returns null. It then reuses the cast root as the footer, so the footer and root refer to the
 * same view. Instances come only from bind, and there is no inflate method, so callers inflate the
 * layout themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.searchconnection.StationTextView;

public final class StationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final StationTextView fromStation;

  @NonNull
  public final RadioButton optionAllRadio;

  @NonNull
  public final RadioButton optionFastRadio;

  /**
   * The two radio buttons and their group are looked up separately by id. Nothing in this class
   * ties the buttons to the group, so that relationship comes only from the layout.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final StationTextView toStation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StationTextView firstStop;

  @NonNull
  public final StationTextView secondStop;

  @NonNull
  public final StationTextView thirdStop;

  @NonNull
  public final StationTextView lastStop;

  /**
   * Same object as the root: bind assigns the cast root view here rather than finding a child with
   * its own id.
   */
  @NonNull
  public final LinearLayout footer;

  private StationSearchBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull TextView headerText, @NonNull StationTextView fromStation,
      @NonNull RadioButton optionAllRadio, @NonNull RadioButton optionFastRadio,
      @NonNull RadioGroup optionGroup, @NonNull StationTextView toStation,
      @NonNull ProgressBar progressBar, @NonNull StationTextView firstStop,
      @NonNull StationTextView secondStop, @NonNull StationTextView thirdStop,
      @NonNull StationTextView lastStop, @NonNull LinearLayout footer) {
    this.root = root;
    this.titleText = titleText;
    this.headerText = headerText;
    this.fromStation = fromStation;
    this.optionAllRadio = optionAllRadio;
    this.optionFastRadio = optionFastRadio;
    this.optionGroup = optionGroup;
    this.toStation = toStation;
    this.progressBar = progressBar;
    this.firstStop = firstStop;
    this.secondStop = secondStop;
    this.thirdStop = thirdStop;
    this.lastStop = lastStop;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root must be a LinearLayout. The cast happens only after all twelve lookups, so a missing
   * child is reported before a wrong root type would be.
   */
  @NonNull
  public static StationSearchBinding bind(@NonNull View view) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.stationSearchTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchHeaderText;
      TextView headerText = ViewBindings.findChildViewById(view, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchFromStation;
      StationTextView fromStation = ViewBindings.findChildViewById(view, id);
      if (fromStation == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchOptionAll;
      RadioButton optionAllRadio = ViewBindings.findChildViewById(view, id);
      if (optionAllRadio == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchOptionFast;
      RadioButton optionFastRadio = ViewBindings.findChildViewById(view, id);
      if (optionFastRadio == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchOptionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(view, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchToStation;
      StationTextView toStation = ViewBindings.findChildViewById(view, id);
      if (toStation == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchFirstStop;
      StationTextView firstStop = ViewBindings.findChildViewById(view, id);
      if (firstStop == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchSecondStop;
      StationTextView secondStop = ViewBindings.findChildViewById(view, id);
      if (secondStop == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchThirdStop;
      StationTextView thirdStop = ViewBindings.findChildViewById(view, id);
      if (thirdStop == null) {
        break missingId;
      }

      id = ResourceIds.stationSearchLastStop;
      StationTextView lastStop = ViewBindings.findChildViewById(view, id);
      if (lastStop == null) {
        break missingId;
      }

      // The root needs no null check, but this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout footer = (LinearLayout) view;

      return new StationSearchBinding((LinearLayout) view, titleText, headerText, fromStation,
          optionAllRadio, optionFastRadio, optionGroup, toStation, progressBar, firstStop,
          secondStop, thirdStop, lastStop, footer);
    }
    // If stationSearchOptionGroup is the first id not found, both radio buttons were found earlier
    // in the order, and the message names the group's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
