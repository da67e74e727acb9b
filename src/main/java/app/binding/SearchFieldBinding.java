/*
 * Binds a search field layout rooted in a FrameLayout: back, search and clear icons, a search
 * container, an edit text, a results container and an empty-state text. Only bind is provided, so
 * the caller supplies an already inflated tree. It finds the seven children by ID in order and
 * throws at the first one that is missing or mistyped.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;

public final class SearchFieldBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    /**
     * The three icons are all AppCompatImageView, so only their IDs keep back, search and clear
     * apart; the casts cannot catch a mix-up.
     */
    @NonNull public final AppCompatImageView backIcon;
    @NonNull public final AppCompatImageView searchIcon;
    @NonNull public final AppCompatImageView clearIcon;
    @NonNull public final ConstraintLayout searchContainer;
    @NonNull public final AppCompatEditText searchInput;
    /**
     * Has the same type as searchContainer and is looked up under the shared ID fieldContainer,
     * which FormFieldBinding also reads.
     */
    @NonNull public final ConstraintLayout resultsContainer;
    @NonNull public final AppCompatTextView emptyText;
    private SearchFieldBinding(
        @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatImageView clearIcon,
            @NonNull ConstraintLayout searchContainer,
            @NonNull AppCompatEditText searchInput,
            @NonNull ConstraintLayout resultsContainer,
            @NonNull AppCompatTextView emptyText
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.resultsContainer = resultsContainer;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SearchFieldBinding bind(@NonNull View view) {
        int id;
        {
            id = ResourceIds.searchFieldBack;
            View _v_backIcon = ViewBindings.findChildViewById(view, id);
            if (_v_backIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatImageView b_backIcon = (androidx.appcompat.widget.AppCompatImageView)_v_backIcon;

            id = ResourceIds.searchFieldIcon;
            View _v_searchIcon = ViewBindings.findChildViewById(view, id);
            if (_v_searchIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatImageView b_searchIcon = (androidx.appcompat.widget.AppCompatImageView)_v_searchIcon;

            id = ResourceIds.searchFieldClear;
            View _v_clearIcon = ViewBindings.findChildViewById(view, id);
            if (_v_clearIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatImageView b_clearIcon = (androidx.appcompat.widget.AppCompatImageView)_v_clearIcon;

            id = ResourceIds.searchFieldContainer;
            View _v_searchContainer = ViewBindings.findChildViewById(view, id);
            if (_v_searchContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.constraintlayout.widget.ConstraintLayout b_searchContainer = (androidx.constraintlayout.widget.ConstraintLayout)_v_searchContainer;

            // searchInput is read from the shared ID inputField, which FormFieldBinding casts to
            // TextInputEditText. Here the view only has to be an AppCompatEditText, and
            // TextInputEditText extends that class, so either class under this ID passes the cast.
            id = ResourceIds.inputField;
            View _v_searchInput = ViewBindings.findChildViewById(view, id);
            if (_v_searchInput == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatEditText b_searchInput = (androidx.appcompat.widget.AppCompatEditText)_v_searchInput;

            // The shared ID fieldContainer is searched only under this binding's own root, so it
            // does not pick up a form field's container from elsewhere on screen.
            id = ResourceIds.fieldContainer;
            View _v_resultsContainer = ViewBindings.findChildViewById(view, id);
            if (_v_resultsContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.constraintlayout.widget.ConstraintLayout b_resultsContainer = (androidx.constraintlayout.widget.ConstraintLayout)_v_resultsContainer;

            // This is the last lookup; once it passes, only the FrameLayout cast on the root is
            // left.
            id = ResourceIds.searchFieldEmpty;
            View _v_emptyText = ViewBindings.findChildViewById(view, id);
            if (_v_emptyText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatTextView b_emptyText = (androidx.appcompat.widget.AppCompatTextView)_v_emptyText;

            // The root is cast after all seven children are found, so a wrong root type shows up
            // only when the children are all present.
            return new SearchFieldBinding((FrameLayout) view,
            b_backIcon,
            b_searchIcon,
            b_clearIcon,
            b_searchContainer,
            b_searchInput,
            b_resultsContainer,
            b_emptyText);
        }
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout for callers.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
