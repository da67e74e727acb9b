/*
 * Shows the price offers and the optional extras (bikes, dogs, luggage) for one connection, and
 * starts booking the chosen offer. On first creation, onCreate reads the connection, options and
 * logged-out request from the arguments and marks the first price as selected. After recreation
 * these come from the @State fields instead. onViewCreated fills the toolbar, headers, price list
 * and extras spinners from that state. Changing a spinner count, or choosing a price that has
 * extras, refetches prices from searchService and marks the stored position again. The forward
 * button routes to bookingManager by ticket type and login state, first asking for a main ticket
 * number when the offer needs one.
 */
package pl.melvoza.garralix.view.search.connectionoptions;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.data.source.search.ConnectionSearchService;
import core.data.source.session.DisposableHolder;
import core.domain.model.entity.Connection;
import core.domain.model.entity.Price;
import core.domain.model.entity.SeasonReservation;

import i.b.o_2;
import i.b.t.a;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.melvoza.garralix.domain.repository.connection.DataRepository;
import pl.melvoza.garralix.manager.BookingManager;
import pl.melvoza.garralix.model.connection.options.ConnectionOptions;
import pl.melvoza.garralix.model.connection.options.Extra;
import pl.melvoza.garralix.model.dto.TravelOptionsDTO;
import pl.melvoza.garralix.model.torrevex.LoggedOutRequest;
import pl.melvoza.garralix.ui.connection.TicketNumberDialogFragment;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.listeners.ConnectionListeners;
import pl.melvoza.garralix.view.search.connectionoptions.adapter.PriceListAdapter;
import pl.garralix.data.rest.model.ReservationRequestJson;
import pl.garralix.data.rest.model.TypeIdJson;
import pl.torrevex.R;

public class ConnectionOptionsFragment extends BaseFragment implements
    ConnectionListeners.ConnectionClickListener, ExtraSpinnerListener.ExtraSelectionListener,
    TicketNumberDialogFragment.TicketNumberListener {

  /**
   * Receives the streams started by fetchPrices and onPricesLoaded. onDestroyView calls f() on it.
   */
  private final a disposables = new a();
  @BindView(R.id.connection_options_extras_header)
  TextView mExtrasHeader;
  @BindView(R.id.connection_options_price_sum)
  TextView mPriceSumText;
  @BindView(R.id.connection_options_price_recycler_view)
  RecyclerView mPriceRecyclerView;
  @BindView(R.id.connection_options_offers_header)
  TextView mOfferHeader;
  @BindView(R.id.connection_options_extras_container)
  LinearLayout mExtrasContainer;
  @BindView(R.id.connection_options_bike_container)
  LinearLayout mBikeContainer;
  @BindView(R.id.connection_options_dog_container)
  LinearLayout mDogContainer;
  @BindView(R.id.connection_options_luggage_container)
  LinearLayout mLuggageContainer;
  @BindView(R.id.connection_options_bike_spinner)
  AppCompatSpinner mBikeSpinner;
  @BindView(R.id.connection_options_dog_spinner)
  AppCompatSpinner mDogSpinner;
  @BindView(R.id.connection_options_luggage_spinner)
  AppCompatSpinner mLuggageSpinner;
  @BindView(R.id.connection_options_extras_info)
  TextView mExtrasInfo;
  @BindView(R.id.toolbarStartStationTextView)
  TextView mStartStation;
  @BindView(R.id.toolbarEndStationTextView)
  TextView mEndStation;
  @BindView(R.id.connectionDateTextView)
  TextView mDateText;
  @BindView(R.id.connectionPriceTextView)
  TextView mPriceText;
  @State
  ConnectionOptions mConnectionOptions;
  @State
  Connection mConnection;
  @State
  List<Price> mPricesWithExtras;
  @State
  LoggedOutRequest mLoggedOutRequest;
  @State
  int mBikeExtraCount;
  @State
  int mDogExtraCount;
  @State
  int mLuggageExtraCount;
  /**
   * Holds a position in mPricesWithExtras, not an identifier; for example, 0 is the first offer.
   * Several methods use it directly as a list index.
   */
  @State
  int mSelectedPriceId;
  /**
   * Once set through the dialog callback, a non-empty value makes bookConnection skip the ticket
   * number dialog.
   */
  @State
  String mainTicketNumber = "";
  @Inject
  ConnectionSearchService searchService;
  @Inject
  BookingManager bookingManager;
  @Inject
  DisposableHolder disposableHolder;
  @Inject
  DataRepository dataRepository;
  @Inject
  ConnectionFormatter formatter;
  /**
   * Only the most recent loadExtras subscription is kept here; a newer one disposes and replaces
   * the older one.
   */
  private i.b.t.b disposable;
  /**
   * Kept so that onDestroy can dismiss the dialog if it is still showing.
   */
  private TicketNumberDialogFragment ticketNumberDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
    return inflater.inflate(R.layout.fragment_connection_options, parent, false);
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    // The order matters: readArguments sets mConnection before loadPrices reads its prices, and
    // resetSelection sets the position to 0 before selectCurrentPrice marks it. With a non-null
    // state, none of this runs and the fields are left to their @State values.
    if (state == null) {
      readArguments();
      resetSelection();
      loadPrices();
      selectCurrentPrice();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs on every new view, so each step rebuilds the display from the current fields: the
    // spinners start at the stored counts and the texts use the stored position.
    showStations();
    showDate();
    setupHeaders();
    setupPriceList();
    showExtras();
    updatePriceTexts();
    // Needed so that links inside the HTML extras info text respond to taps.
    mExtrasInfo.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * A position beyond the new list's size leaves no price marked as selected.
   */
  private void selectPriceAndDismiss() {
    if (mSelectedPriceId < mPricesWithExtras.size()) {
      mPricesWithExtras.get(mSelectedPriceId)
          .setSelected(true);
    }
    updatePriceTexts();
    // Closes the progress dialog that fetchPrices opened.
    progressDialog.dismiss();
  }

  private void loadExtras() {

    // Requests extras for this connection and the selected offer's ids. The caller onPriceSelected
    // has already checked that the position is in range.
    dataRepository.getExtras(Long.toString(mConnection.getId()),
                        mPricesWithExtras.get(mSelectedPriceId)
                            .getIds())
        .g()
        .b(new o_2<List<Extra>>() {

          @Override
          public void b(Throwable e) {
            ConnectionOptionsFragment.this.showError(e);
          }

          @Override
          public void c(i.b.t.b d) {
            if (disposable != null && !disposable.i()) {
              disposable.e();
            }
            disposable = d;
          }

          @Override
          public void a(List<Extra> extras) {
            // The counts are zeroed before addExtra because addExtra uses them as each spinner's
            // starting selection, so every rebuilt spinner starts at position 0.
            mBikeExtraCount = 0;
            mDogExtraCount = 0;
            mLuggageExtraCount = 0;
            progressDialog.dismiss();
            for (Extra extra : extras) {
              addExtra(extra);
            }
            updateExtrasInfo();
            // Fetches prices again so the totals match the zeroed counts.
            fetchPrices();
          }
        });
  }

  private void selectCurrentPrice() {
    // Called only from onCreate after resetSelection, so it marks the first price. It needs the
    // connection to have at least one price.
    mPricesWithExtras.get(mSelectedPriceId)
        .setSelected(true);
  }

  private void resetSelection() {
    mDogExtraCount = 0;
    mBikeExtraCount = 0;
    mLuggageExtraCount = 0;
    mSelectedPriceId = 0;
  }

  private void updateExtrasVisibility(int position) {
    // An out-of-range position leaves the extras views as they are.
    if (position >= mPricesWithExtras.size()) {
      return;
    }

    Price price = mPricesWithExtras.get(position);
    // Season tickets and offers without extras hide both the extras block and its info text. Other
    // offers show the block and recompute the info from the current counts.
    if (price.isSeasonTicket() || price.isWithoutExtras()) {
      mExtrasContainer.setVisibility(View.GONE);
      mExtrasInfo.setVisibility(View.GONE);
    } else {
      mExtrasContainer.setVisibility(View.VISIBLE);
      updateExtrasInfo();
    }
  }

  private void readArguments() {
    // The arguments carry a Parceler-wrapped TravelOptionsDTO under this key.
    TravelOptionsDTO travelOptionsDTO = Parcels.unwrap(getArguments().getParcelable(
        "travelOptionsDtoTag"));
    mConnectionOptions = travelOptionsDTO.getConnectionOptions();
    mConnection = travelOptionsDTO.getConnection();
    mLoggedOutRequest = travelOptionsDTO.getLoggedOutRequest();
    // After this, getArguments returns null, so this method can run only once per fragment
    // instance.
    setArguments(null);
  }

  private void updatePriceTexts() {
    mPriceText.setText(formatter.formatPrice(mPricesWithExtras, mSelectedPriceId));
    mPriceSumText.setText(formatter.formatPriceSum(mPricesWithExtras, mSelectedPriceId));
  }

  private void loadPrices() {
    // The list starts as the connection's own prices. fetchPrices later replaces it with the list
    // the service returns.
    mPricesWithExtras = mConnection.getPrices();
  }

  private void showDate() {
    mDateText.setText(formatter.formatDate(mConnection));
  }

  private void showExtras() {
    List<Extra> extras = mConnectionOptions.getExtras();
    // With no extras, only the header is hidden; the spinner containers keep their layout
    // visibility.
    if (extras.isEmpty()) {
      mExtrasHeader.setVisibility(View.GONE);
    } else {
      for (Extra extra : extras) {
        addExtra(extra);
      }
    }
  }

  private void updateOfferHeader() {
    if (hasAlternatives()) {
      mOfferHeader.setText(getString(R.string.connection_options_offer_header_with_alternative));
    } else {
      mOfferHeader.setText(getString(R.string.connection_options_offer_header_without_alternative));
    }
  }

  private void setupHeaders() {
    // Must run before the prefixes are added, because the numbered text is built from the header's
    // current text. For example, "1. " is put in front of the offer wording.
    updateOfferHeader();
    mOfferHeader.setText("1. " + mOfferHeader.getText());
    mExtrasHeader.setText("2. " + mExtrasHeader.getText());
  }

  private void setupPriceList() {
    PriceListAdapter priceListAdapter =
        new PriceListAdapter(mConnection.getPrices(), this);
    mPriceRecyclerView.setAdapter(priceListAdapter);
    mPriceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mPriceRecyclerView.setNestedScrollingEnabled(false);
  }

  private void setupSpinner(LinearLayout container,
                            AppCompatSpinner spinner,
                            ExtraSpinnerAdapter adapter,
                            int selection,
                            String extraType) {
    // A container becomes visible only when an extra of its type arrives, so unused types stay in
    // their layout state.
    container.setVisibility(View.VISIBLE);
    spinner.setAdapter(adapter);
    // Starts the spinner at the stored count without animation, so a rebuilt view shows the
    // previous choice.
    spinner.setSelection(selection, false);
    spinner.setOnItemSelectedListener(new ExtraSpinnerListener(this, extraType));
  }

  private void addExtra(Extra extra) {
    ExtraSpinnerAdapter adapter = new ExtraSpinnerAdapter(activity, extra);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Any type other than "bikes", "dogs" and "luggage" is ignored, and no spinner is set up for
    // it.
    switch (extra.getType()) {
      case "bikes":
        setupSpinner(mBikeContainer, mBikeSpinner, adapter, mBikeExtraCount, extra.getType());
        break;
      case "dogs":
        setupSpinner(mDogContainer, mDogSpinner, adapter, mDogExtraCount, extra.getType());
        break;
      case "luggage":
        setupSpinner(mLuggageContainer, mLuggageSpinner, adapter, mLuggageExtraCount, extra.getType());
        break;
    }
  }

  private void showStations() {
    mStartStation.setText(mConnection.getStartStation()
                              .getName());
    mEndStation.setText(mConnection.getEndStation()
                            .getName());
  }

  private void updateExtrasInfo() {
    // Joins the messages for every extra with a count above zero, separated by HTML line breaks.
    // For example, bikes 1, dogs 0, luggage 2 gives the bike text, then "<br><br>", then the
    // luggage text. With no counts above zero the view is hidden.
    String extrasInfo = "";
    if (mBikeExtraCount > 0) {
      extrasInfo = getString(R.string.extras_info_bike);
    }
    if (mDogExtraCount > 0) {
      if (!extrasInfo.isEmpty()) {
        extrasInfo += "<br><br>";
      }
      extrasInfo += getString(R.string.extras_info_dog);
    }
    if (mLuggageExtraCount > 0) {
      if (!extrasInfo.isEmpty()) {
        extrasInfo += "<br><br>";
      }
      extrasInfo += getString(R.string.extras_info_luggage);
    }
    if (extrasInfo.isEmpty()) {
      mExtrasInfo.setVisibility(View.GONE);
    } else {
      mExtrasInfo.setVisibility(View.VISIBLE);
      mExtrasInfo.setText(Html.fromHtml(extrasInfo));
    }
  }

  @Override
  public void onDogCountChanged(int dogCount) {
    // Each count change stores the new value, refreshes the info text and refetches prices with
    // all three current counts.
    mDogExtraCount = dogCount;
    updateExtrasInfo();
    fetchPrices();
  }

  @Override
  public void onBikeCountChanged(int bikeCount) {
    mBikeExtraCount = bikeCount;
    updateExtrasInfo();
    fetchPrices();
  }

  @Override
  public void onLuggageCountChanged(int luggageCount) {
    mLuggageExtraCount = luggageCount;
    updateExtrasInfo();
    fetchPrices();
  }

  private void showBookingProgress() {
    showProgress(R.string.booking_connection);
    // The progress dialog is shown first, so bookingManager.prepare receives the dialog that is
    // already visible, along with this fragment.
    bookingManager.prepare(activity, progressDialog, this);
  }

  private void showTicketNumberDialog() {
    this.ticketNumberDialog = TicketNumberDialogFragment.newInstance();
    this.ticketNumberDialog.show(requireActivity().getSupportFragmentManager(), null);
    // The listener is set after show. Submitting calls onTicketNumberSubmitted, which runs
    // bookConnection again.
    this.ticketNumberDialog.setListener(this);
  }

  @OnClick(R.id.connection_options_forward_button)
  public void bookConnection() {
    // Guards against a stored position beyond the current list, for example after refetched prices
    // came back shorter.
    if (mSelectedPriceId >= mPricesWithExtras.size()) {
      showError(new Exception(""));
      return;
    }

    Price selectedPrice = mPricesWithExtras.get(mSelectedPriceId);
    // Offers that need a main ticket ask for its number first.
    if (selectedPrice.requiresMainTicket() && mainTicketNumber.isEmpty()) {
      showTicketNumberDialog();
    } else if (selectedPrice.isSeasonTicket()) {
      showBookingProgress();
      if (disposableHolder.isLoggedIn()) {
        bookingManager.bookSeasonTicket(toSeasonReservation(selectedPrice), selectedPrice.getValue());
      } else {
        // Logged-out bookings also pass the whole connection, both here and in the regular branch
        // below.
        bookingManager.bookSeasonTicketWithConnection(toSeasonReservation(selectedPrice),
                             selectedPrice.getValue(),
                             mConnection);
      }
    } else {
      showBookingProgress();
      if (disposableHolder.isLoggedIn()) {
        bookingManager.book(Long.toString(mConnection.getId()),
                             buildReservationRequest(),
                             selectedPrice.getValue());
      } else {
        bookingManager.bookWithConnection(Long.toString(mConnection.getId()),
                             buildReservationRequest(),
                             selectedPrice.getValue(),
                             mConnection);
      }
    }
  }

  private ReservationRequestJson buildReservationRequest() {
    // All three extra types are always sent, even at zero. For example, one bike gives bikes 1,
    // dogs 0, luggage 0.
    List<TypeIdJson> typeIdJsonList = new ArrayList<>();
    typeIdJsonList.add(new TypeIdJson("bikes", mBikeExtraCount));
    typeIdJsonList.add(new TypeIdJson("dogs", mDogExtraCount));
    typeIdJsonList.add(new TypeIdJson("luggage", mLuggageExtraCount));
    return new ReservationRequestJson(typeIdJsonList,
                                      mPricesWithExtras.get(mSelectedPriceId)
                                          .getIds(),
                                      mLoggedOutRequest.getTicketOwner(),
                                      mainTicketNumber,
                                      mLoggedOutRequest.getPassengers());
  }

  private void fetchPrices() {
    // The progress dialog is closed later by selectPriceAndDismiss once the new prices are in. The
    // request uses the connection id as a string, the current counts and the logged-out request.
    showProgress(R.string.connection_options_price_progress);
    disposables.c(
        searchService.getPricesWithExtras(Long.toString(mConnection.getId()),
                        mBikeExtraCount,
                        mDogExtraCount,
                        mLuggageExtraCount,
                        mLoggedOutRequest)
            .u(i.b.s.b.a.a())
            .A(i.b.z.a.c())
            .y(this::onPricesLoaded, this::showError));
  }

  private void onPricesLoaded(List<Price> priceList) {
    mPricesWithExtras = priceList;
    // A request with no passengers also fetches additional prices and appends them before
    // selecting. Otherwise the new list is used as returned. Either way, the old position is
    // applied to the new list.
    if (mLoggedOutRequest.getPassengers().isEmpty()) {
      disposables.c(searchService.getAdditionalPrices(Long.toString(mConnection.getId()),
                                        mLoggedOutRequest)
                        .y(prices -> {
                          mPricesWithExtras.addAll(prices);
                          selectPriceAndDismiss();
                        }, this::showError));
    } else {
      selectPriceAndDismiss();
    }
  }

  private SeasonReservation toSeasonReservation(Price price) {
    return new SeasonReservation(price.getIds()
                                     .get(0),
                                     price.getCategory(),
                                     (int) mConnection.getId(),
                                     4,
                                     mLoggedOutRequest.getTicketOwner()
                                         .toDomain());
  }

  @Override
  public void onPriceSelected(int priceId) {
    // The position is stored even when it is out of range; the bounds checks further down cope
    // with that. Extras load only for an in-range offer that has them.
    mSelectedPriceId = priceId;
    updateExtrasVisibility(priceId);
    updatePriceTexts();
    if (priceId < mPricesWithExtras.size() && mPricesWithExtras.get(priceId)
            .hasExtras()) {
      loadExtras();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Uses the same check-and-release on the stored loadExtras subscription that loadExtras uses
    // when it replaces it, then calls f() on the other streams.
    if (disposable != null && !disposable.i()) {
      disposable.e();
    }
    disposables.f();
  }

  @Override
  public void onDestroy() {
    // Clears the activity's action bar and dismisses any dialogs still open before the parent's
    // onDestroy runs.
    activity.setSupportActionBar(null);
    if (this.ticketNumberDialog != null) {
      this.ticketNumberDialog.dismiss();
    }
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  private boolean hasAlternatives() {
    return mPricesWithExtras.size() > 1;
  }

  @Override
  public void onTicketNumberSubmitted(String ticketNumber) {
    this.mainTicketNumber = ticketNumber;
    // Retries the booking with the stored number. An empty submission leads straight back to the
    // dialog.
    bookConnection();
  }

  @Override
  protected String getScreenName() {
    return "";
  }
}
