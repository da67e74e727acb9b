/*
 * Shows one zonal special event and lets the user book it. The event arrives in the fragment
 * arguments. If it carries no prices, the full event is fetched by slug through the presenter,
 * which reports back through onSpecialEventLoaded or showLoadError. Showing the event reads its
 * first price for the amount and area text. Once the user is logged in, booking sends that price's
 * tariff ids and the connection id to bookingManager.
 */
package pl.melvoza.garralix.view.specialevent.zonal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import modules.app.main.format.MoneyFormatter;
import modules.app.main.login.LoginIntentFactory;
import modules.app.main.session.DisposableHolder;
import modules.domain.main.model.Price;

import org.parceler.Parcels;

import pl.melvoza.garralix.manager.BookingManager;
import pl.melvoza.garralix.model.specialevent.SpecialEvent;
import pl.melvoza.garralix.view.BaseFragment;
import pl.garralix.data.rest.model.ReservationRequestJson;
import pl.torrevex.R;

public class SpecialEventZonalFragment extends BaseFragment implements SpecialEventZonalView {
  BookingManager bookingManager;
  DisposableHolder userSession;
  @BindView(R.id.special_event_zonal_catchphrase)
  TextView mCatchphrase;
  @BindView(R.id.contentProgress)
  ProgressBar mContentProgress;
  @BindView(R.id.special_event_zonal_description)
  TextView mDescription;
  @BindView(R.id.special_event_zonal_price)
  TextView mPrice;
  @BindView(R.id.special_event_zonal_price_description)
  TextView mPriceDescription;
  @BindView(R.id.special_event_zonal_regulations)
  TextView mRegulations;
  @BindView(R.id.retryButton)
  Button mRetryButton;
  @BindView(R.id.special_event_zonal_container)
  LinearLayout mViewContainer;
  SpecialEventZonalPresenter presenter;
  LoginIntentFactory loginRouter;
  /**
   * Set by onCreate when null; getTitle, onViewCreated and the handlers all dereference it.
   */
  SpecialEvent mSpecialEvent;

  private void bookConnection() {
    // With no prices there is nothing to book, so the tap does nothing.
    if (!mSpecialEvent.getPrices().isEmpty()) {
      showProgressDialog(R.string.booking_connection);
      bookingManager.attach(activity, bookingCallback, this);

      // Only the first price is booked; its tariff ids go into the request, and any further prices
      // are ignored.
      ReservationRequestJson reservationRequest = buildReservationRequest(mSpecialEvent.getPrices().get(0).getTariffIds());
      bookingManager.book(mSpecialEvent.getConnectionId(), reservationRequest, null);
    }
  }

  private ReservationRequestJson buildReservationRequest(List<Integer> prices) {
    // The request carries only the given tariff id list; every other argument is null.
    return new ReservationRequestJson(null, prices, null, null, null);
  }

  private void loadSpecialEvent() {
    // Attach is repeated on every load, including retries; onDestroyView detaches.
    presenter.attach(this, activity);
    presenter.loadSpecialEvent(mSpecialEvent.getSlug());
  }

  private void showSpecialEvent() {
    mContentProgress.setVisibility(View.GONE);
    mViewContainer.setVisibility(View.VISIBLE);

    mCatchphrase.setText(mSpecialEvent.getCatchphrase());
    mDescription.setText(mSpecialEvent.getDescription());
    // Reads the first price, so an event with an empty price list throws here.
    Price price = mSpecialEvent.getPrices().get(0).toDomain();

    mPrice.setText(MoneyFormatter.format(price.getValue(), activity));
    mPriceDescription.setText(price.getAreaExtract());

    // A null regulations value leaves whatever text the layout already shows.
    if (mSpecialEvent.getRegulations() != null) {
      mRegulations.setText(mSpecialEvent.getRegulations());
    }
  }

  @Override
  public void onSpecialEventLoaded(SpecialEvent specialEvent) {
    mSpecialEvent = specialEvent;
    // Example: a loaded event with no prices makes get(0) throw an IndexOutOfBoundsException,
    // which is caught below instead of leaving a half-filled screen.
    try {
      showSpecialEvent();
    } catch (Exception e) {
      // Failures while showing the event show the error state with a retry button.
      mViewContainer.setVisibility(View.GONE);
      showLoadError();
    }
  }

  @Override
  protected String getTitle() {
    return mSpecialEvent.getName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A value already present is kept; the argument under specialEventTag is unwrapped only while
    // the field is null.
    if (mSpecialEvent == null) {
      mSpecialEvent = Parcels.unwrap(getArguments().getParcelable("specialEventTag"));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_special_event_zonal, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs whether or not loadSpecialEvent ever attached the presenter.
    presenter.detach();
  }

  @OnClick(R.id.special_event_zonal_forward_button)
  public void onForwardButtonClicked() {
    // A logged-out user is sent to login instead, with request code 999 on the activity, so the
    // result goes to the activity and no booking starts.
    if (userSession.isLoggedIn()) {
      bookConnection();
    } else {
      activity.startActivityForResult(loginRouter.createIntent(requireContext()), 999);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // An empty price list triggers a request; otherwise the event is shown straight away.
    if (mSpecialEvent.getPrices().isEmpty()) {
      loadSpecialEvent();
    } else {
      showSpecialEvent();
    }
  }

  @OnClick(R.id.retryButton)
  public void retryButtonClicked() {
    // The progress bar returns and the retry button hides before the presenter is asked again.
    mContentProgress.setVisibility(View.VISIBLE);
    mRetryButton.setVisibility(View.GONE);
    loadSpecialEvent();
  }

  @Override
  public void showLoadError() {
    mContentProgress.setVisibility(View.GONE);
    mRetryButton.setVisibility(View.VISIBLE);
  }
}
