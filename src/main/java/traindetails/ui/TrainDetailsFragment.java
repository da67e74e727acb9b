/*
 * Shows a train's stops in a RecyclerView under a toolbar header, acting as the view for the
 * presenter. The train comes from the "trainTag" fragment argument and is wrapped in a
 * TrainDetailsState whose selected tab is 0. The view binding exists only between onCreateView and
 * onDestroyView, so each view callback checks it for null and skips its view work while the view
 * is gone. Both the empty message and the toolbar's navigation button leave the screen by popping
 * the activity's back stack.
 */
package traindetails.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding;
import app.binding.ToolbarBinding;
import app.mvp.MvpFragment;
import app.resources.StringIds;
import app.train.ui.ZalriZoPresenter;
import app.train.ui.ZalriZoView;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.Train;

import zalrizo.ui.ZalriZoAdapter;

public final class TrainDetailsFragment extends MvpFragment<TrainDetailsState, ZalriZoView, ZalriZoPresenter> implements ZalriZoView {
   public static final Companion COMPANION = new Companion();
   private RecyclerListBinding binding;

   /**
    * Used by the toolbar listener; it does nothing when the fragment is detached and getActivity
    * returns null.
    */
   private static final void onNavigationClick(TrainDetailsFragment fragment, View view) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            fragmentManager.popBackStack();
         }
      }
   }

   @Override
   public TrainDetailsState createSavedState() {
      Bundle arguments = this.getArguments();
      // Without arguments, the state is built with a null train.
      return new TrainDetailsState(0, arguments != null ? (Train) this.getSerializableCompat(arguments, "trainTag", Train.class) : null);
   }

   @Override
   public void showEmptyMessage() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            fragmentManager.popBackStack();
         }
      }
   }

   @Override
   public void hideDetails() {
      // A missing train is reported as an error through handleError rather than by leaving the
      // screen.
      this.handleError(new Exception("No train"));
   }

   @Override
   public void showStops(List zalriZo) {
      RecyclerListBinding currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView recyclerView = currentBinding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
         }
      }

      RecyclerListBinding bindingForAdapter = this.binding;
      RecyclerView recyclerView;
      if (bindingForAdapter != null) {
         recyclerView = bindingForAdapter.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         // Each call creates a new adapter, which replaces any list shown before.
         recyclerView.setAdapter(new ZalriZoAdapter(zalriZo));
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      RecyclerListBinding inflated = RecyclerListBinding.inflate(inflater);
      this.binding = inflated;
      // The binding is kept so later callbacks can reach the list and the header.
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onDestroyView() {
      // Cleared before the base class tears down, so the fragment holds no destroyed views and
      // later callbacks skip their view work.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void showHeader(String startStation, String endStation, String trainName, String trainNr) {
      RecyclerListBinding currentBinding = this.binding;
      ToolbarBinding header;
      Toolbar toolbar;
      if (currentBinding != null && (header = currentBinding.includedHeader) != null) {
         toolbar = header.toolbar;
      } else {
         toolbar = null;
      }

      FragmentActivity activity = this.getActivity();
      AppCompatActivity mainActivity;
      // The toolbar becomes the action bar only when the host is MainActivity; in any other
      // activity this step and the up arrow are skipped, but the click listener and title are
      // still set if the toolbar exists.
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.setSupportActionBar(toolbar);
      }

      FragmentActivity currentActivity = this.getActivity();
      AppCompatActivity hostActivity = null;
      if (currentActivity instanceof MainActivity) {
         hostActivity = (MainActivity) currentActivity;
      }

      if (hostActivity != null) {
         ActionBar actionBar = hostActivity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }
      }

      if (toolbar != null) {
         toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
      }

      // Title: prefix, optional train name and the train number
      StringBuilder builder = new StringBuilder(this.getString(StringIds.trainTitlePrefix));
      builder.append(" ");
      if (trainName != null) {
         builder.append(trainName);
      }

      StringBuilder title = builder.append(trainNr);
      if (toolbar != null) {
         toolbar.setTitle(title.toString());
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
