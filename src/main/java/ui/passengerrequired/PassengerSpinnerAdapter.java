/*
 * Spinner adapter that keeps ArrayAdapter's stock framework rows but overwrites each row's text
 * with the passenger's first and last name, both in the closed spinner and in its drop-down list.
 */
package ui.passengerrequired;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import pl.torrevex.domain.model.Passenger;

/**
 * The passengers of the passenger-data dialog, one row each by name; the dialog's listener reads
 * the Passenger back with getItem.
 */
public final class PassengerSpinnerAdapter extends ArrayAdapter<Passenger> {

    public PassengerSpinnerAdapter(Context context, List<Passenger> passengers) {
        super(context, android.R.layout.simple_spinner_item, passengers);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // super first fills the row with the item's toString text; label then replaces it, so
        // Passenger.toString does not decide what shows.
        android.view.View view = super.getView(position, convertView, parent);
        label(view, getItem(position));
        return view;
    }

    @Override
    public android.view.View getDropDownView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        android.view.View view = super.getDropDownView(position, convertView, parent);
        label(view, getItem(position));
        return view;
    }

    private static void label(android.view.View view, Passenger passenger) {
        // Only TextView rows are relabelled; a null item keeps the text super set.
        if (view instanceof android.widget.TextView && passenger != null) {
            // A missing name counts as empty, and trim drops the leftover space: first name "A"
            // with a null last name gives "A", not "A ".
            String firstName = passenger.getFirstName() != null ? passenger.getFirstName() : "";
            String lastName = passenger.getLastName() != null ? passenger.getLastName() : "";
            ((android.widget.TextView) view).setText((firstName + " " + lastName).trim());
        }
    }
}
