/*
 * Shows a banner screen as a fragment that also acts as its own BannerView. It inflates a title
 * section binding and installs that section's toolbar as the host activity's action bar, with an
 * up arrow. It then renders the text passed to showDescription and showMessage. The banner id
 * comes from the fragment arguments through createSavedState. The binding is held only between
 * onCreateView and onDestroyView, so each view method reads it through a null check and does
 * nothing once the view is gone. Back navigation and errors both pop the host's back stack.
 */
package app.banner;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.mvp.MvpFragment;

import presentation.BannerView;
import presentation.UseCaseFactory;

import pl.melvoza.torrevex.ui.main.MainActivity;

import app.binding.TitleSectionBinding;
import app.binding.ToolbarBinding;

public final class BannerFragment extends MvpFragment<BannerId, BannerView, UseCaseFactory>
        implements BannerView {
    public static final Companion companion = new Companion();
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that window, which is
     * why every reader checks it first.
     */
    private TitleSectionBinding binding;

    // Navigation click on the toolbar pops the back stack of the hosting activity
    private static void onBackClicked(BannerFragment fragment, View view) {
        FragmentActivity host = fragment.getActivity();
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            if (fm != null) {
                fm.popBackStack();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleSectionBinding titleSectionBinding = this.binding;
        ToolbarBinding infoSection;
        // Null when the view is gone or the binding has no info section. A null toolbar is still
        // passed to setSupportActionBar below when the host is a MainActivity.
        Toolbar toolbar = (titleSectionBinding == null || (infoSection = titleSectionBinding.infoSection) == null) ? null : infoSection.toolbar;
        FragmentActivity host = this.getActivity();
        // Hosts other than MainActivity get no action bar setup. The instanceof check keeps the
        // cast from throwing.
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(toolbar);
        }
        FragmentActivity host2 = this.getActivity();
        MainActivity mainActivity2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
        // Read after setSupportActionBar so it reflects the toolbar just installed. Enabling
        // home-as-up shows the navigation icon that the listener below handles.
        androidx.appcompat.app.ActionBar actionBar = mainActivity2 != null ? mainActivity2.getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (toolbar != null) {
            // The lambda captures this fragment and routes each tap to onBackClicked, so the up
            // arrow pops the host's back stack.
            toolbar.setNavigationOnClickListener(
                    clickedView -> onBackClicked(this, clickedView)
            );
        }
    }

    @Override
    public void showDescription(String description) {
        TitleSectionBinding titleSectionBinding = this.binding;
        TextView textView = titleSectionBinding != null ? titleSectionBinding.titleView : null;
        if (textView != null) {
            // The description is parsed as HTML, so tags and entities in it are rendered rather
            // than shown literally.
            textView.setText(HtmlCompat.fromHtml(description, 0));
        }
        TitleSectionBinding titleSectionBinding2 = this.binding;
        TextView textView2 = titleSectionBinding2 != null ? titleSectionBinding2.titleView : null;
        if (textView2 != null) {
            // Without LinkMovementMethod, links produced from the HTML would be displayed but
            // would not respond to taps.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public BannerId createSavedState() {
        BaseBundle bundle;
        // With no arguments the id is -1. With arguments that lack bannerIdTag, Bundle.getLong
        // falls back to 0, so the two cases yield different ids.
        return new BannerId((bundle = getArguments()) != null ? bundle.getLong("bannerIdTag") : -1L);
    }

    @Override
    public void showError(Throwable error) {
        FragmentActivity host = getActivity();
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            if (fm != null) {
                // popBackStack only enqueues the pop, so handleError below still runs while this
                // fragment is attached.
                fm.popBackStack();
            }
        }
        handleError(error);
    }

    @Override
    public void showMessage(String message) {
        FragmentActivity host = this.getActivity();
        // The message is dropped when the host is not a MainActivity or getSupportActionBar() returns null.
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            androidx.appcompat.app.ActionBar actionBar = mainActivity.getSupportActionBar();
            if (actionBar != null) {
                // The message replaces the action bar title instead of appearing inside the
                // fragment's own layout.
                actionBar.setTitle(message);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        TitleSectionBinding titleSectionBinding = TitleSectionBinding.inflate(inflater, container, false);
        this.binding = titleSectionBinding;
        return titleSectionBinding != null ? titleSectionBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no later callback touches views of a destroyed hierarchy, since
        // the fragment instance can outlive its view.
        this.binding = null;
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
