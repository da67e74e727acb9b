/*
 * Stores the given FragmentFactory in the fragment's public presenter2 field, replacing any
 * earlier value.
 */
package app.searchstation;

import ui.fragments.FragmentFactory;

public abstract class SearchStationPresenterBinder {
   public static void inject(SearchStationFragment instance, FragmentFactory presenter) {
      instance.presenter2 = presenter;
   }
}
