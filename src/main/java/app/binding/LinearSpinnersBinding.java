/*
 * Binds a LinearLayout root to three rows, each a LinearLayout, and three spinners, all found by
 * resource id. Each row and each spinner is published under two field names that the constructor
 * points at the same object, so either name reaches the same view. bind checks the row and then
 * the spinner for the first, second and third pair in turn, and throws a NullPointerException
 * naming the first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import app.resources3.ResourceIds;

/** View binding for a LinearLayout with three spinner rows. */
public final class LinearSpinnersBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set from the spinnersFirstRow lookup; luggageLayout refers to this same object.
     */
    public final LinearLayout firstRow;

    /** The name the screen reads for firstRow. */

    public final LinearLayout luggageLayout;

    /**
     * Set from spinnersFirstSpinner; luggageSpinner is the same object.
     */
    public final AppCompatSpinner firstSpinner;

    /** The name the screen reads for firstSpinner. */

    public final AppCompatSpinner luggageSpinner;

    /**
     * Set from spinnersSecondRow and shared with bikesLayout.
     */
    public final LinearLayout secondRow;

    /** The name the screen reads for secondRow. */

    public final LinearLayout bikesLayout;

    /**
     * Set from spinnersSecondSpinner and shared with bikesSpinner.
     */
    public final AppCompatSpinner secondSpinner;

    /** The name the screen reads for secondSpinner. */

    public final AppCompatSpinner bikesSpinner;

    /**
     * Set from spinnersThirdRow and shared with dogsLayout.
     */
    public final LinearLayout thirdRow;

    /** The name the screen reads for thirdRow. */

    public final LinearLayout dogsLayout;

    /**
     * Set from spinnersThirdSpinner and shared with dogsSpinner.
     */
    public final AppCompatSpinner thirdSpinner;

    /** The name the screen reads for thirdSpinner. */

    public final AppCompatSpinner dogsSpinner;

    private LinearSpinnersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
                                  @NonNull AppCompatSpinner firstSpinner, @NonNull LinearLayout secondRow,
                                  @NonNull AppCompatSpinner secondSpinner, @NonNull LinearLayout thirdRow,
                                  @NonNull AppCompatSpinner thirdSpinner) {
        // Each public view is assigned twice, once under its numbered name and once under its
        // alias, so both fields of a pair refer to one view; changing one assignment without the
        // other would split them.
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.luggageLayout = firstRow;
        this.firstSpinner = firstSpinner;
        this.luggageSpinner = firstSpinner;
        this.secondRow = secondRow;
        this.bikesLayout = secondRow;
        this.secondSpinner = secondSpinner;
        this.bikesSpinner = secondSpinner;
        this.thirdRow = thirdRow;
        this.dogsLayout = thirdRow;
        this.thirdSpinner = thirdSpinner;
        this.dogsSpinner = thirdSpinner;
    }


    /**
     * The row-then-spinner order within each pair decides the message. With the first row and
     * first spinner present but the second row absent, id is spinnersSecondRow when the block is
     * left, and neither the second spinner nor the third pair is looked up.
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
                                    // The root is cast only after all six lookups succeed.
                                    return new LinearSpinnersBinding((LinearLayout) rootView, firstRow, firstSpinner, secondRow, secondSpinner, thirdRow, thirdSpinner);
                                }
                            }
                        }
                    }
                }
            }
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
