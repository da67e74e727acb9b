/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: a title, an included
 * toolbar section, an expandable area, a progress overlay, a scroll view and a content layout.
 * bind looks up the six children by ID in a fixed order and throws at the first one that is
 * missing or of the wrong class. inflate inflates the layout and feeds its root to bind. Three
 * extra public fields point at the same objects as three of the main ones, so either name reaches
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ExpandableScrollBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

  // The names its callers read the same views by.
  public final pl.melvoza.torrevex.view.ExpandableLayout expandableLayout;
  public final LinearLayout ticketsContainer;
  public final ToolbarBinding2 toolbarLayout;


    @NonNull public final TextView titleText;
    /**
     * The nested binding for the included section. ToolbarBinding2.bind builds it on the included
     * root, so it throws there if the section lacks its own children.
     */
    @NonNull public final ToolbarBinding2 includedSection;
    @NonNull public final pl.melvoza.torrevex.view.ExpandableLayout expandableContent;
    @NonNull public final pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay;
    @NonNull public final ScrollView scrollView;
    @NonNull public final LinearLayout contentLayout;
    private ExpandableScrollBinding(
        @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull ToolbarBinding2 includedSection,
            @NonNull pl.melvoza.torrevex.view.ExpandableLayout expandableContent,
            @NonNull pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay,
            @NonNull ScrollView scrollView,
            @NonNull LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.includedSection = includedSection;
        this.expandableContent = expandableContent;
        this.progressOverlay = progressOverlay;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        // The aliases are set from the fields just assigned. As a result, expandableLayout ==
        // expandableContent, ticketsContainer == contentLayout and toolbarLayout ==
        // includedSection hold for the life of the binding, and a change made through either name
        // shows through the other.
        this.expandableLayout = this.expandableContent;
        this.ticketsContainer = this.contentLayout;
        this.toolbarLayout = this.includedSection;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableScrollBinding bind(@NonNull View view) {
        int id;
        {
            // The lookups run in this order: title, section, expandable content, progress, scroll
            // view, content layout. The first one that finds nothing ends the call, and the later
            // IDs are not checked.
            id = ResourceIds.expandableScrollTitle;
            View _v_titleText = ViewBindings.findChildViewById(view, id);
            if (_v_titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            TextView b_titleText = (TextView)_v_titleText;

            id = ResourceIds.expandableScrollSection;
            View _v_includedSection = ViewBindings.findChildViewById(view, id);
            if (_v_includedSection == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // The included section is bound here, in the middle of the lookups. A fault inside it
            // is therefore reported before any problem with the expandable content, progress
            // overlay, scroll view or content layout.
            ToolbarBinding2 b_includedSection = ToolbarBinding2.bind(_v_includedSection);

            id = ResourceIds.expandableScrollContent;
            View _v_expandableContent = ViewBindings.findChildViewById(view, id);
            if (_v_expandableContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ExpandableLayout b_expandableContent = (pl.melvoza.torrevex.view.ExpandableLayout)_v_expandableContent;

            id = ResourceIds.expandableScrollProgress;
            View _v_progressOverlay = ViewBindings.findChildViewById(view, id);
            if (_v_progressOverlay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ProgressOverlayView b_progressOverlay = (pl.melvoza.torrevex.view.ProgressOverlayView)_v_progressOverlay;

            id = ResourceIds.expandableScrollView;
            View _v_scrollView = ViewBindings.findChildViewById(view, id);
            if (_v_scrollView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            ScrollView b_scrollView = (ScrollView)_v_scrollView;

            // This lookup also starts at the root, like the others. findChildViewById searches
            // every level below that root, so the content layout is found whichever container in
            // the layout holds it.
            id = ResourceIds.expandableScrollContentLayout;
            View _v_contentLayout = ViewBindings.findChildViewById(view, id);
            if (_v_contentLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            LinearLayout b_contentLayout = (LinearLayout)_v_contentLayout;

            // The root is cast only after all six children are found. A layout whose root is not a
            // LinearLayout therefore fails only once every child lookup has passed.
            return new ExpandableScrollBinding((LinearLayout) view,
            b_titleText,
            b_includedSection,
            b_expandableContent,
            b_progressOverlay,
            b_scrollView,
            b_contentLayout);
        }
    }

    @NonNull
    public static ExpandableScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is what bind receives. If
        // the caller asks to attach, the view is added to the parent by hand on the next line.
        View root = inflater.inflate(LayoutIds.expandableScroll, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
