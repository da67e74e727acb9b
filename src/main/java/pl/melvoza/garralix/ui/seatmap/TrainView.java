/*
 * Shows a train as two horizontally scrolling strips, the seat map and a side view, and keeps
 * their scroll positions in step through a fixed scale factor. bindTrain must be called once. It
 * inflates the layout and sets the direction arrow. It then sets up the SeatMapView, which creates
 * the carriage views, and after that the side view, wiring a touch listener and a scroll listener
 * on each strip. The two flags record which strip was touched last, and only that strip's scroll
 * changes are mirrored, so the mirrored movement is not copied back. SeatMapView calls
 * scrollToFreeSeat once all carriages have loaded.
 */
package pl.melvoza.garralix.ui.seatmap;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.List;

import garralix.app.common.utils.CrashReporter;
import garralix.domain.common.model.Carriage;
import garralix.domain.common.model.Seat;
import garralix.domain.common.model.SeatReservation;
import garralix.domain.common.model.Train;

import pl.melvoza.garralix.view.TrainSlideView;
import pl.torrevex.R;

public class TrainView extends FrameLayout {

    private SeatMapView seatMapView;
    private HorizontalScrollView sideScrollView;
    private HorizontalScrollView seatMapScrollView;
    private List<Carriage> carriages;

    /**
     * Touches and scrollToSeat set exactly one of these at a time. Both start false, so nothing is
     * mirrored until the first touch or automatic scroll.
     */
    private boolean scrollingSideView;
    private boolean scrollingSeatMap;

    public TrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Integer findSeatOffset(Seat.SeatStatus status) {
        int i = 0;
        for (Carriage carriage : carriages) {
            for (Seat seat : carriage.getSeats()) {
                if (seat.getStatus().equals(status)) {
                    // The offset in seat-map pixels is the carriage index times the carriage
                    // width, plus the seat's scaled x position. In the third carriage (index 2),
                    // with width 800, positionX 150 and ratio 1.5, this gives 1600 + 225 = 1825.
                    // Carriages and seats are searched in list order, so the first match wins.
                    // null means no seat has the status.
                    int offset = (int) (seat.getPositionX() * seatMapView.getRatio());
                    return i * seatMapView.getCarriageWidth() + offset;
                }
            }
            i++;
        }
        return null;
    }

    private void scrollToSeat(int offset) {
        // Marked as a seat-map scroll so that syncSideScroll moves the side view along with the
        // animation.
        scrollingSeatMap = true;
        scrollingSideView = false;
        // Queued with post so the animator starts on a later pass of the UI thread. ObjectAnimator
        // drives the scrollX property to the offset over 500 ms.
        seatMapScrollView.post(() -> ObjectAnimator.ofInt(seatMapScrollView, "scrollX", offset)
                .setDuration(500)
                .start());
    }

    // The seat map scrolls 4.9293 times as far as the side view.
    private void syncSideScroll() {
        seatMapScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollingSeatMap) {
                // A seat-map scrollX of 986 becomes 986 / 4.9293 ≈ 200.03, which is truncated to
                // 200 on the side view.
                int scrollX = (int) (seatMapScrollView.getScrollX() / 4.9293f);
                sideScrollView.smoothScrollTo(scrollX, 0);
            }
        });
    }

    private void listenSeatMapTouch() {
        seatMapScrollView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                scrollingSeatMap = true;
                scrollingSideView = false;
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally.
            return false;
        });
    }

    private void syncSeatMapScroll() {
        sideScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollingSideView) {
                // A side-view scrollX of 200 becomes 985.86, which is truncated to 985 on the seat
                // map.
                int scrollX = (int) (sideScrollView.getScrollX() * 4.9293f);
                seatMapScrollView.smoothScrollTo(scrollX, 0);
            }
        });
    }

    private void listenSideTouch() {
        sideScrollView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                scrollingSideView = true;
                scrollingSeatMap = false;
            }
            return false;
        });
    }

    private void setupSeatMap(View view, List<Carriage> carriages, int numSelectedSeats, Listener listener) {
        seatMapView = view.findViewById(R.id.seatmap_view);
        // seatMapScrollView comes from the view set up here, so it can only be read after this
        // call.
        seatMapView.setup(this, carriages, numSelectedSeats, listener);

        seatMapScrollView = seatMapView.getScrollView();
        listenSeatMapTouch();
        syncSideScroll();
    }

    private void setupDirectionArrow(View view, String direction) {
        TextView directionView = view.findViewById(R.id.train_direction);
        // direction must not be null, because a switch on a null String throws
        // NullPointerException. Values other than "left" and "right" leave the view without an
        // arrow.
        switch (direction) {
            case "left":
                directionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.direction_arrow_left, 0, 0, 0);
                break;
            case "right":
                directionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.direction_arrow_right, 0);
                break;
        }
    }

    private void setupTrainSideView(View view, List<Carriage> carriages) {
        TrainSlideView sideView = view.findViewById(R.id.train_side_view);
        sideView.setup(carriages);

        sideScrollView = sideView.scrollView;
        listenSideTouch();
        syncSeatMapScroll();
    }

    public void scrollToFreeSeat() {
        // A CHECKED seat is preferred, then the first FREE one. If neither exists, the view
        // scrolls to a fixed offset and the case is reported.
        Integer offset = findSeatOffset(Seat.SeatStatus.CHECKED);
        if (offset == null) {
            offset = findSeatOffset(Seat.SeatStatus.FREE);
        }

        if (offset == null) {
            offset = 1100;
            CrashReporter.report(new Exception("Brak wolnych miejsc w pociągu."));
        }

        scrollToSeat(offset);
    }

    public void bindTrain(Train train, int numSelectedSeats, Listener listener) {
        this.carriages = train.getCarriages();

        View view = FrameLayout.inflate(getContext(), R.layout.train_view, null);
        // Order matters: setupSeatMap creates the seat-map scroll view its listeners need, and the
        // side view is wired after it.
        setupDirectionArrow(view, train.getDirection());
        setupSeatMap(view, carriages, numSelectedSeats, listener);
        setupTrainSideView(view, carriages);
        this.addView(view);
    }

    public interface Listener {
        /**
         * Receives the full current reservation list after each selection or deselection.
         */
        void onSelectionChanged(List<SeatReservation> seatReservations);
    }
}
