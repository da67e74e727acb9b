/*
 * Lists the seat reservations of an order for one connection. On first creation the connection and
 * the order come from the arguments. When the view is created, loadSeats gives the connection to
 * each reservation and builds one DataRepository seat-details request per reservation, keyed by
 * connection id. It chains those requests through m_2.J, so showSeats runs from the success
 * callback and onError from the failure callback. The returned handle is kept in disposable and
 * released in onDestroyView.
 */
package pl.melvoza.garralix.view.orders.seats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import i.b.m_2;
import i.b.t.b;

import java.util.ArrayList;
import java.util.List;

import core.domain.shared.model.Connection;
import core.domain.shared.model.Order;
import core.domain.shared.model.SeatsReservation;

import pl.melvoza.garralix.domain.usecase.seats.DataRepository;
import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class TravelSeatsFragment extends BaseFragment {

  DataRepository useCase;
  @BindView(R.id.travel_seats_recycler_view) RecyclerView mRecyclerView;
  Order mOrder;
  Connection mConnection;
  private b disposable;

  @Override
  protected String getTitle() {
    return "";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // As with a fresh start only, both fields are read from the arguments; with saved state they
    // keep their current values.
    if (savedInstanceState == null) {
      final Bundle blankArguments = getArguments();
      mConnection = (Connection) blankArguments.getSerializable("connectionDetailsTag");
      mOrder = (Order) blankArguments.getSerializable("orderTag");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_travel_seats, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nothing is subscribed when the order has no seats
    if (disposable != null) {
      disposable.e();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadSeats();
  }

  private void showSeats() {
    // The adapter shows the order's own reservation list, whose entries loadSeats has already
    // linked to the connection.
    final SeatsAdapter adapter = new SeatsAdapter(mOrder.getSeats());
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
  }

  private void loadSeats() {
    final List seatObservables = new ArrayList<>();
    for (SeatsReservation seatsReservation : mOrder.getSeats()) {
      // The connection is set on each reservation before its request is built, so the reservation
      // passed to getSeatDetails already carries it.
      seatsReservation.setConnection(mConnection);
      // The id becomes its decimal string by concatenation, so an id of 42 gives "42".
      seatObservables.add(
          useCase
              .getSeatDetails("" + mConnection.getId(), seatsReservation)
              .toSingle());
    }
    // With an empty list, showSeats is never called, so the RecyclerView gets neither an adapter
    // nor a layout manager.
    if (!seatObservables.isEmpty()) {
      disposable =
          m_2.J(seatObservables, objects -> objects)
              .A(i.b.z.a.c())
              .u(i.b.s.b.a.a())
              .y(result -> showSeats(), this::onError);
    }
  }
}
