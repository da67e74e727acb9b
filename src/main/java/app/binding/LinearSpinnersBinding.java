package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import app.resources3.ResourceIds;

/** View binding for a LinearLayout with three spinner rows. */
public final class LinearSpinnersBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout firstRow;

    public final AppCompatSpinner firstSpinner;

    public final LinearLayout secondRow;

    public final AppCompatSpinner secondSpinner;

    public final LinearLayout thirdRow;

    public final AppCompatSpinner thirdSpinner;

    /**
     * Row and spinner parameters alternate, and each kind shares one type. Swapping two rows or
     * two spinners still compiles and binds the wrong view.
     */
    private LinearSpinnersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
                                  @NonNull AppCompatSpinner firstSpinner, @NonNull LinearLayout secondRow,
                                  @NonNull AppCompatSpinner secondSpinner, @NonNull LinearLayout thirdRow,
                                  @NonNull AppCompatSpinner thirdSpinner) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.firstSpinner = firstSpinner;
        this.secondRow = secondRow;
        this.secondSpinner = secondSpinner;
        this.thirdRow = thirdRow;
        this.thirdSpinner = thirdSpinner;
    }


    /**
     * Six views are checked, each row before its spinner, from first to third. The exception names
     * only the first null one, so a missing first row hides every later gap.
     */
    public static LinearSpinnersBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.spinnersFirstRow;
            LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstRow != null) {
                id = ResourceIds.spinnersFirstSpinner;
                AppCompatSpinner firstSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstSpinner != null) {
                    id = ResourceIds.spinnersSecondRow;
                    LinearLayout secondRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (secondRow != null) {
                        id = ResourceIds.spinnersSecondSpinner;
                        AppCompatSpinner secondSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondSpinner != null) {
                            id = ResourceIds.spinnersThirdRow;
                            LinearLayout thirdRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (thirdRow != null) {
                                id = ResourceIds.spinnersThirdSpinner;
                                AppCompatSpinner thirdSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (thirdSpinner != null) {
                                    // The root is cast to LinearLayout only after all six views
                                    // are found. A wrong root type then throws ClassCastException,
                                    // not the missing-view message.
                                    return new LinearSpinnersBinding((LinearLayout) rootView, firstRow, firstSpinner, secondRow, secondSpinner, thirdRow, thirdSpinner);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
