/*
 * Pairs a ticket owner with a list of passengers, both PassengerJson, under the JSON keys
 * ticket_owner and passengers. It also supplies a Bundler so icepick can keep a whole request in a
 * Bundle through Parceler.
 */
package pl.melvoza.garralix.model.torrevex;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import icepick.Bundler;

import java.util.List;

import org.parceler.Parcels;

import pl.torrevex.data.rest.model.PassengerJson;

public class LoggedOutRequest {

	@SerializedName("ticket_owner")
	private PassengerJson ticketOwner;

	@SerializedName("passengers")
	private List<PassengerJson> passengers;

	/**
	 * LoggedOutRequest$$Parcelable.read builds a request with this constructor and then injects
	 * both fields by name.
	 */
	public LoggedOutRequest() {
	}

	public List<PassengerJson> getPassengers() {
		return passengers;
	}

	public PassengerJson getTicketOwner() {
		return ticketOwner;
	}

	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * getPassengers.
	 */
	public LoggedOutRequest(PassengerJson ticketOwner, List<PassengerJson> passengers) {
		this.ticketOwner = ticketOwner;
		this.passengers = passengers;
	}

	/**
	 * get must be called with the key that put used.
	 */
	public static class LoggedOutRequestBundler implements Bundler<LoggedOutRequest> {

		@Override
		public LoggedOutRequest get(String key, Bundle bundle) {
			return Parcels.unwrap(bundle.getParcelable(key));
		}

		@Override
		public void put(String key, LoggedOutRequest value, Bundle bundle) {
			bundle.putParcelable(key, Parcels.wrap(value));
		}
	}
}
