/*
 * Builds a horizontally scrolling row of CarriageView children for a train and keeps the seats the
 * user has picked in a SeatRegistry keyed by each seat's hashCode. setup must run first. It stores
 * the owning TrainView, the carriages and the listener, inflates the layout and adds one
 * CarriageView per carriage. Each CarriageView reports back through onCarriageLoaded, and once
 * every carriage has reported, TrainView is asked to scroll to a seat. selectSeat and deselectSeat
 * send the registry's reservations to the listener, while addSeat updates the registry without
 * notifying it.
 */
package pl.melvoza.garralix.ui.seatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.List;

import garralix.domain.common.model.Carriage;
import pl.torrevex.R;

public class SeatMapView extends FrameLayout {

    private ProgressBar progressBar;
    private HorizontalScrollView scrollView;
    private LinearLayout carriageContainer;
    private TrainView trainView;
    private List<Carriage> carriages;
    private TrainView.Listener listener;
    /**
     * Counts onCarriageLoaded calls since addCarriageViews reset it to zero. It is compared with
     * carriages.size() to tell when the last carriage has reported.
     */
    private int loadedCount;
    private SeatRegistry selectedSeats;

    /**
     * Only the most recent report is kept. TrainView multiplies a carriage's index by this width,
     * so every carriage is placed as if it had this width.
     */
    private int carriageWidth;
    private float ratio;

    public SeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addCarriageViews() {
        loadedCount = 0;
        for (Carriage carriage : carriages) {
            CarriageView carriageView = new CarriageView(getContext(), carriage, this);
            carriageContainer.addView(carriageView);
        }
    }

    private void centerCarriages() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Half the screen width of padding on each side lets the first and last carriages scroll
        // to the middle of the screen. On a 1080 px wide display that is 540 px on the left and on
        // the right.
        carriageContainer.setPadding(metrics.widthPixels / 2, 0, metrics.widthPixels / 2, 0);
    }

    public boolean hasNoListener() {
        return listener == null;
    }

    public void onCarriageLoaded(int carriageWidth, float ratio) {
        loadedCount++;
        this.ratio = ratio;
        this.carriageWidth = carriageWidth;
        progressBar.setVisibility(GONE);
        // With three carriages, the third call brings loadedCount to 3 and starts the scroll once.
        // With an empty carriage list no CarriageView is created to call this, so no automatic
        // scroll follows.
        if (loadedCount == carriages.size()) {
            trainView.scrollToFreeSeat();
        }
    }

    public void addSeat(SeatChange seatChange) {
        // Seats are keyed by hashCode, so a seat that is already present is replaced rather than
        // added twice. The listener is not told.
        selectedSeats.put(seatChange.getSeat().hashCode(), seatChange);
    }

    public void selectSeat(SeatChange seatChange) {
        selectedSeats.put(seatChange.getSeat().hashCode(), seatChange);
        if (listener != null) {
            listener.onSelectionChanged(selectedSeats.getReservations());
        }
    }

    public void deselectSeat(SeatChange seatChange) {
        // The key is boxed to Integer so it is passed as an object key, the same value that put
        // stored.
        selectedSeats.remove(Integer.valueOf(seatChange.getSeat().hashCode()));
        if (listener != null) {
            listener.onSelectionChanged(selectedSeats.getReservations());
        }
    }

    public int getCarriageWidth() {
        return carriageWidth;
    }

    public float getRatio() {
        return ratio;
    }

    public HorizontalScrollView getScrollView() {
        return scrollView;
    }

    public void setup(TrainView trainView, List<Carriage> carriages, int numSelectedSeats, TrainView.Listener listener) {
        this.trainView = trainView;
        this.carriages = carriages;
        this.listener = listener;
        this.selectedSeats = new SeatRegistry(numSelectedSeats);

        View view = inflate(getContext(), R.layout.seatmap_view, null);
        scrollView = view.findViewById(R.id.seatmap_scroll_view);
        progressBar = view.findViewById(R.id.seatmap_progress_bar);
        carriageContainer = view.findViewById(R.id.carriage_container);
        // centerCarriages and addCarriageViews both need the views found above, and the inflated
        // view is attached only after it has been filled.
        centerCarriages();
        addCarriageViews();
        this.addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so that selection changes after detachment no longer reach the listener.
        // hasNoListener then returns true.
        listener = null;
    }
}
