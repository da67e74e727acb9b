/*
 * Builds a vertical list of TrainDetailsView rows for a Connection, using one row when there are
 * no changes and otherwise a station header plus one row per train. Content is built only by
 * setup, which runs from the three-argument constructor or from update, so the XML constructor
 * leaves the view empty until update is called. In the change layout, each row also shows a header
 * for the following train, giving that train's start station and departure. The listener is passed
 * on to every row.
 */
package pl.melvoza.garralix.ui.connectiondetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import garralix.app.core.utils.MoneyFormatter;
import garralix.domain.model.entities.Station;
import garralix.domain.model.entities.Connection;
import garralix.domain.model.entities.Train;

import pl.torrevex.R;

public class ConnectionDetailsView extends LinearLayout {

    private Connection connection;
    private OnChangeClickListener listener;

    public ConnectionDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionDetailsView(Context context, Connection connection, OnChangeClickListener listener) {
        super(context);

        setup(connection, listener);
    }

    private void addChangeView(Train train) {
        View changeView = LinearLayout.inflate(getContext(), R.layout.connection_details_change, null);
        TextView changeHeaderText = changeView.findViewById(R.id.change_header_text);

        // The header is added only when both stations are known; otherwise the inflated view is
        // dropped and only the train row follows.
        if (train.getStartStation() != null && train.getEndStation() != null)  {
            changeHeaderText.setText(train.getStartStation().getName() + " - " + train.getEndStation().getName());

            addView(changeView);
        }
    }

    /**
     * Returns null when the train has no start station, so the previous row then gets no change
     * header.
     */
    private String getChangeHeaderText(Train train) {
        Station station = train.getStartStation();
        if (station == null) {
            return null;
        }

        return getContext().getString(R.string.connection_details_change_header) +
                " " + station.getName() + ": " + MoneyFormatter.formatDeparture(train.getDeparture(), getContext());
    }

    private void setup(Connection connection, OnChangeClickListener listener) {
        this.setOrientation(VERTICAL);
        this.connection = connection;
        this.listener = listener;

        // setup adds views and never removes existing ones; update clears the old ones first.
        if (hasNoChanges()) {
            addSingleTrainView();
        } else {
            addChangeViews();
        }
    }

    private boolean hasNoChanges() {
        return connection.getChangesCount() == 0;
    }

    private void addChangeViews() {
        // The bound is inclusive, so the loop runs changesCount + 1 times and needs at least that
        // many trains. For example, with 2 changes it visits trains 0, 1 and 2; trains 0 and 1 get
        // the headers of trains 1 and 2, and train 2 gets null.
        for (int i = 0; i <= connection.getChangesCount(); i++) {
            Train train = connection.getTrains().get(i);
            String changeHeaderText;

            addChangeView(train);

            if (i == connection.getChangesCount()) {
                changeHeaderText = null;
            } else {
                changeHeaderText = getChangeHeaderText(connection.getTrains().get(i + 1));
            }

            TrainDetailsView trainDetailsView = new TrainDetailsView(
                    getContext(),
                    train,
                    changeHeaderText,
                    listener,
                    24.0f
            );

            addView(trainDetailsView);
        }
    }

    private void addSingleTrainView() {
        // Needs at least one train. The row's extra text is the connection summary built from the
        // changes count (zero here) and the travel time.
        Train train = connection.getTrains().get(0);
        TrainDetailsView trainDetailsView = new TrainDetailsView(
                getContext(),
                train,
                getMainAdditionalInfo(),
                listener,
                28.0f
        );

        addView(trainDetailsView);
    }

    private String getMainAdditionalInfo() {
        return MoneyFormatter.formatConnectionInfo(connection.getChangesCount(), connection.getTravelTime(), getContext());
    }

    public void update(Connection connection, OnChangeClickListener listener) {
        // This clear is required before setup, or the new rows would be appended below the old
        // ones.
        removeAllViews();
        setup(connection, listener);
    }

    public interface OnChangeClickListener {
        void onChangeClick(Train train);
    }
}
