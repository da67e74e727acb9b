/*
 * Shows the stops of one train in a vertical list and titles the screen with the train's brand and
 * number. On a first creation the train comes from the serializable "trainTag" argument. Once the
 * view is inflated, without attaching it to the container, the stops adapter is built from mTrain.
 */
package pl.melvoza.garralix.view.search.traindetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.domain.model.entity.Train;

import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class TrainDetailsFragment extends BaseFragment {

    Train mTrain;

    @BindView(R.id.train_stops_recycler_view)
    RecyclerView zalriZoRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the argument is skipped, so mTrain has to come from saved state, which the
        // Icepick helper's restore supplies.
        if (savedInstanceState == null) {
            mTrain = (Train) getArguments().getSerializable("trainTag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupZalriZo();
    }

    private void setupZalriZo() {
        // mTrain must be set by now, or getStops fails before the list is built.
        ZalriZoAdapter zalriZoAdapter = new ZalriZoAdapter(mTrain.getStops());
        zalriZoRecyclerView.setHasFixedSize(false);
        zalriZoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        zalriZoRecyclerView.setAdapter(zalriZoAdapter);
    }

    @Override
    protected String getToolbarTitle() {
        // Example: title "Train", short name "AB" and number "123" give "Train AB123", with no
        // space between the short name and the number.
        return getString(R.string.train_details_fragment_title) + " " + mTrain.getBrand().getShortName() + mTrain.getNumber();
    }
}
