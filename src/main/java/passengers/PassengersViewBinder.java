/*
 * Injects the fragment factory into a PassengersView by assigning its fragmentProvider field
 * directly.
 */
package passengers;

import ui.fragments.FragmentFactory;

import pl.melvoza.torrevex.view.passengers.PassengersView;

public abstract class PassengersViewBinder {
    public static void bindPresenter(PassengersView passengersView, FragmentFactory fragmentFactory) {
        passengersView.fragmentProvider = fragmentFactory;
    }
}
