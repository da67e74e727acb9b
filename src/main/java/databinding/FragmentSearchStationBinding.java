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

import pl.melvoza.torrevex.ui.searchstation.SearchStationToolbarView;
import pl.torrevex.R;

/** Views of the station picker (layout fragment_search_station). */
public final class FragmentSearchStationBinding implements ViewBinding {
    private final View rootView;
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

    private FragmentSearchStationBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.listHeader = rootView.findViewById(R.id.listHeader);
        this.stationsList = rootView.findViewById(R.id.stationsList);
        this.connectionsList = rootView.findViewById(R.id.connectionsList);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.emptyStateContainer = rootView.findViewById(R.id.emptyStateContainer);
        this.emptyStateImage = rootView.findViewById(R.id.emptyStateImage);
        this.emptyStateMessage = rootView.findViewById(R.id.emptyStateMessage);
        this.emptyStateHint = rootView.findViewById(R.id.emptyStateHint);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSearchStationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSearchStationBinding(root);
    }
}
