/*
 * Wraps one inflated SearchStationBinding and republishes its views as final fields under other
 * names, copied once in the constructor. getRoot delegates to the wrapped binding, so every field
 * and the root belong to the same view hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import app.binding.SearchStationBinding;
import pl.melvoza.torrevex.ui.searchstation.SearchStationToolbarView;

/**
 * Views of the station picker under the names SearchStationFragment reads, taken from the
 * program's SearchStationBinding (layout search_station): the empty state is its header layout
 * (image, title as the message, subtitle as the hint) and the list header its count text.
 */
public final class FragmentSearchStationBinding implements ViewBinding {
    /**
     * Kept only so getRoot can delegate to it.
     */
    private final SearchStationBinding binding;
    public final SearchStationToolbarView toolbar;
    public final TabLayout tabLayout;
    public final AppCompatTextView listHeader;
    public final RecyclerView stationsList;
    public final RecyclerView connectionsList;
    public final ProgressBar progressBar;
    public final LinearLayout emptyStateContainer;
    public final View emptyStateImage;
    public final TextView emptyStateMessage;
    public final AppCompatTextView emptyStateHint;

    /**
     * Private, so instances come only from inflate, which inflates first and then copies the
     * references.
     */
    private FragmentSearchStationBinding(SearchStationBinding binding) {
        this.binding = binding;
        this.toolbar = binding.stationToolbar;
        this.tabLayout = binding.tabs;
        this.listHeader = binding.countText;
        this.stationsList = binding.firstList;
        this.connectionsList = binding.secondList;
        this.progressBar = binding.progressBar;
        // The empty-state fields alias the header views, so showing or hiding the empty state acts
        // directly on the wrapped headerLayout and its children.
        this.emptyStateContainer = binding.headerLayout;
        this.emptyStateImage = binding.logoImage;
        this.emptyStateMessage = binding.titleText;
        this.emptyStateHint = binding.subtitleText;
    }

    @Override
    public View getRoot() {
        // Returns the wrapped binding's root, the view all the fields hang under.
        return binding.getRoot();
    }

    /**
     * The three arguments are passed unchanged to SearchStationBinding.inflate.
     */
    public static FragmentSearchStationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSearchStationBinding(SearchStationBinding.inflate(inflater, parent, attachToParent));
    }
}
