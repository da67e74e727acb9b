/*
 * Lays out the details of one rail connection as a scrollable list. The constructor inflates a
 * recycler layout into this scroll view. showConnection turns the connection's trains into list
 * items: a direct connection gives train rows and a travel-time row, while a multi-train
 * connection gives, for each leg, a header row, a train row and a change row. It then hands the
 * items and the item listener to a new ConnectionDetailsAdapter on that recycler.
 */
package pl.melvoza.torrevex.view.connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerScrollBinding;
import app.connection.ConnectionDetailsItemListener;
import app.resources3.LayoutIds;

import connectiondetails.ConnectionDetailsAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;

import kotlin.collections.CollectionsKt;

public final class ConnectionDetailsView extends NestedScrollView {

    /**
     * Set once in the constructor; showConnection reads its recyclerView and does nothing if this
     * is null.
     */
    private RecyclerScrollBinding binding;

    public ConnectionDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Passing this as the root attaches the inflated layout to the scroll view, so bind finds
        // the recycler inside it.
        binding = RecyclerScrollBinding.bind(View.inflate(context, LayoutIds.recyclerScroll, this));
    }

    /**
     * Returns items in display order; with trains A→B and B→C it yields header "A - B", train 1,
     * change at "B" with train 2's change time, header "B - C", train 2.
     */
    private final List buildListItems(Connection connection) {
        ArrayList listItems = new ArrayList();

        List<Train> trains = connection.getTrains();
        // Zero or one train counts as a direct connection; an empty train list yields only the
        // travel-time row.
        if (trains.size() <= 1) {

            Iterable<Train> trainIterable = trains;
            // The source is a list, so its size becomes the initial capacity; the 10 applies only
            // to iterables that are not collections.
            Collection trainItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(trainIterable, 10));
            for (Train train : trainIterable) {
                trainItems.add(new ConnectionDetailsListItem.ConnectionDetailsTrainItem(train));
            }
            listItems.addAll(trainItems);

            listItems.add(new ConnectionDetailsListItem.ConnectionDetailsDirectConnectionItem(connection.getTravelTime()));
        } else {

            int size = trains.size();

            for (int i = 0; i < size; i++) {
                // Within 0..size-1 getOrNull returns null only for a null element, which is
                // skipped entirely.
                Train train = (Train) CollectionsKt.getOrNull(trains, i);
                if (train != null) {
                    Station startStation = train.getStartStation();
                    if (startStation != null) {
                        String name = startStation.getName();
                        // A header appears only when both start and end station names are present;
                        // the train row is added either way.
                        if (name != null) {
                            Station endStation = train.getEndStation();
                            String endName = endStation != null ? endStation.getName() : null;
                            if (endName != null) {
                                listItems.add(new ConnectionDetailsListItem.ConnectionDetailsHeaderItem(name + " - " + endName));
                            }
                        }
                    }
                    listItems.add(new ConnectionDetailsListItem.ConnectionDetailsTrainItem(train));
                    // Past the last index getOrNull returns null, so the final train gets no
                    // change row.
                    Train nextTrain = (Train) CollectionsKt.getOrNull(trains, i + 1);
                    if (nextTrain != null) {
                        Station nextStartStation = nextTrain.getStartStation();

                        String nextStationName = (nextStartStation != null) ? nextStartStation.getName() : null;
                        if (nextStationName != null) {
                            // The change row pairs the next train's start station with the next
                            // train's change time, not the current train's.
                            listItems.add(new ConnectionDetailsListItem.ConnectionDetailsChangeItem(nextStationName, nextTrain.getChangeTime()));
                        }
                    }

                }
            }
        }

        return listItems;
    }

    public final void showConnection(Connection connection, ConnectionDetailsItemListener listener) {
        Intrinsics.checkNotNullParameter(connection, "connection");

        RecyclerView recyclerView = null;
        if (this.binding != null) {
            RecyclerScrollBinding recyclerScrollBinding = this.binding;
            recyclerView = recyclerScrollBinding != null ? recyclerScrollBinding.recyclerView : null;
        }
        if (recyclerView != null) {
            // Each call builds a new adapter, replacing whatever list was shown before.
            recyclerView.setAdapter((new ConnectionDetailsAdapter(buildListItems(connection), listener)));
        }
    }
}
