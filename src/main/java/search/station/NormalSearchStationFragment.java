/*
 * Search-station fragment whose initial saved state is built from its arguments: the launch
 * context stored under SearchLaunchContextKey, or the default context when absent, with default
 * values for every other state field.
 */
package search.station;

import android.os.Bundle;

import app.model.search.SearchViewState;

import app.search.presentation.StationsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NormalSearchStationFragment extends app.searchstation.SearchStationFragment<StationsPresenter, NormalSearchStationPresentationModelParcelable> {

    public static final Companion Companion = new Companion(null);

    @Override
    public NormalSearchStationPresentationModelParcelable createSavedState() {
        Bundle arguments = getArguments();
        SearchViewState searchViewState;
        // Missing arguments or a missing launch context both fall back to the default context.
        if (arguments == null || (searchViewState = (SearchViewState) getSerializableCompat(arguments, "SearchLaunchContextKey", SearchViewState.class)) == null) {
            searchViewState = SearchViewState.Default.INSTANCE;
        }
        // Mask 62 is bits 2, 4, 8, 16 and 32, so every parameter except the launch context takes
        // its default: empty models in the Initial stage, an empty phrase, no error and tab 0.
        return new NormalSearchStationPresentationModelParcelable(searchViewState, null, null, null, null, 0, 62, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
