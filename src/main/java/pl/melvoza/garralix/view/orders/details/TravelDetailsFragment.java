/*
 * Shows the details of one train connection. On first creation the connection comes from the
 * "connectionDetailsTag" argument. On recreation mConnection keeps whatever value it already
 * holds. Once the view exists, onViewCreated passes the connection to the details view, with this
 * fragment as its click listener, and then fills the station and date labels. Clicking a train
 * builds an intent through the presenter field and asks the activity to navigate to it.
 */
package pl.melvoza.garralix.view.orders.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import core.app.common.utils.DateFormatter;
import core.domain.shared.model.Connection;
import core.domain.shared.model.Station;
import core.domain.shared.model.Train;

import pl.melvoza.garralix.ui.connectiondetails.ConnectionDetailsView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.torrevex.R;

public class TravelDetailsFragment
    extends BaseFragment
    implements ConnectionDetailsView.OnChangeClickListener {

  Navigator presenter;

  @BindView(R.id.toolbarStartStationTextView) TextView mStartStation;
  @BindView(R.id.toolbarEndStationTextView) TextView mEndStation;
  @BindView(R.id.connectionDateTextView) TextView mDateText;
  @BindView(R.id.travel_connection_details) ConnectionDetailsView mConnectionDetailsView;

  Connection mConnection;

  @Override
  protected String getTitle() {
    return "";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only when there is no saved state; on recreation the field is not touched
    // here.
    if (savedInstanceState == null) {
      mConnection = (Connection) getArguments().getSerializable("connectionDetailsTag");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_travel_details, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mConnectionDetailsView.update(mConnection, this);
    showStations();
    showDepartureDate();
  }

  private void showStations() {
    final Station startStation = mConnection.getStartStation();
    final Station endStation = mConnection.getEndStation();
    // The labels change only when both stations are present; if either one is null, neither label
    // changes and both keep their layout text.
    if (startStation != null && endStation != null) {
      mStartStation.setText(startStation.getName());
      mEndStation.setText(endStation.getName());
    }
  }

  private void showDepartureDate() {
    String departureDate = DateFormatter.format(mConnection.getDate());
    // Only the first character is upper-cased, so a formatted "monday" becomes "Monday". An empty
    // formatted string would make substring(0, 1) throw.
    departureDate = departureDate.substring(0, 1).toUpperCase() + departureDate.substring(1);
    mDateText.setText(departureDate);
  }

  @Override
  public void onItemClicked(Train train) {
    activity.navigateTo(presenter.createTrainIntent(train), null);
  }
}
