/*
 * Runs a station-picking screen. It inflates a view binding and attaches two RecyclerViews to
 * adapters that are built lazily and kept for the fragment's whole life. Toolbar text, back
 * presses, tab switches, station clicks and route picks become SearchAction values sent to the
 * presenter. The presenter answers through the SearchView methods, which pick a tab, fill an
 * adapter, set the list header, or fade the progress bar and the empty-state block with
 * ViewAnimator. Animation callbacks read the binding again when they run, because the view may be
 * gone by then, and every exit through navigateBack posts an empty fragment result before the back
 * stack is popped.
 */
package app.searchstation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimator;

import app.mvp.MvpFragment;

import com.google.android.material.tabs.TabLayout;

import databinding.FragmentSearchStationBinding;

import extensions.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.ui.searchstation.SearchStationToolbarView;

import pl.torrevex.R;

import app.model.search.SearchAction;
import app.model.search.SearchViewModel;
import app.model.search.SearchView;
import app.model.search.StationItem;

import system.SystemBarsHelper;

import ui.fragments.FragmentFactory;

/**
 * Base screen for picking a station. It switches between a stations list (tab 0) and a
 * search-connections list (tab 1), and forwards user actions to the presenter as
 * SearchAction values. Every view access is null-checked because the binding is null before
 * onCreateView and after onDestroyView.
 */
public abstract class SearchStationFragment<P extends SearchViewModel, M extends Parcelable> extends MvpFragment<M, SearchView, P> implements SearchView, StationClickListener {
   public static final Companion Companion = new Companion(null);
   /**
    * Set in onCreateView and cleared in onDestroyView, before super.onDestroyView runs.
    */
   private FragmentSearchStationBinding binding;
   /**
    * Assigned from outside by SearchStationPresenterBinder.inject.
    */
   public FragmentFactory presenter2;
   /**
    * Each adapter is built on the first getValue call and then reused, so a recreated view gets
    * the same adapter instance attached again in onViewCreated.
    */
   private final Lazy stationsAdapterLazy;
   private final Lazy connectionsAdapterLazy;
   /**
    * A single listener instance is kept so that setupTabs can register it. It switches which list
    * is visible and sends Reset or ClearSearch.
    */
   private final TabLayout.OnTabSelectedListener tabSelectedListener;

   public SearchStationFragment() {
      final class CreateStationsAdapter extends Lambda implements Function0 {
         CreateStationsAdapter() {
            super(0);
         }

         @Override
         public final StationListAdapter invoke() {
            SearchStationFragment fragment;
            // The class implements StationClickListener, so the instanceof test always passes and
            // station clicks in this adapter reach onStationSelected.
            return new StationListAdapter(new ArrayList<>(), false, !((fragment = SearchStationFragment.this) instanceof StationClickListener) ? null : fragment);
         }
      }
      this.stationsAdapterLazy = LazyKt.lazy(new CreateStationsAdapter());
      final class CreateConnectionsAdapter extends Lambda implements Function0 {
         CreateConnectionsAdapter() {
            super(0);
         }

         @Override
         public final ConnectionListAdapter invoke() {
            // Route picks in the connections list go through RouteChosenHandler, which sends
            // SearchAction.ShowConnection.
            return new ConnectionListAdapter(new ArrayList<>(), new RouteChosenHandler(SearchStationFragment.this));
         }
      }
      this.connectionsAdapterLazy = LazyKt.lazy(new CreateConnectionsAdapter());
      // Tab 0 shows the station list, tab 1 the list of search connections
      this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            // A null tab gives a null position, and that matches neither branch below, so nothing
            // changes. Positions other than 0 and 1 are ignored in the same way.
            Integer position;
            if (tab != null) {
               position = tab.getPosition();
            } else {
               position = null;
            }

            // This test is true for every case except position 0, so tab 0 is handled by the else
            // branch and tab 1 by the nested check.
            if (position == null || position.intValue() != 0) {
               if (position != null && position.intValue() == 1) {
                  FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
                  if (binding != null) {
                     RecyclerView stationsList = binding.stationsList;
                     if (stationsList != null) {
                        ViewExtensions.gone(stationsList);
                     }
                  }

                  FragmentSearchStationBinding binding1 = SearchStationFragment.this.getBinding();
                  if (binding1 != null) {
                     RecyclerView connectionsList = binding1.connectionsList;
                     if (connectionsList != null) {
                        ViewExtensions.visible(connectionsList);
                     }
                  }

                  // Entering tab 1 sends ClearSearch and entering tab 0 sends Reset. Tab changes
                  // made by selectStationsTab and selectConnectionsTab also reach this listener,
                  // so the show methods that call them send these actions too.
                  SearchStationFragment.accessPresenter(SearchStationFragment.this).onInteraction(SearchAction.ClearSearch.INSTANCE);
               }
            } else {
               FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
               if (binding != null) {
                  RecyclerView connectionsList = binding.connectionsList;
                  if (connectionsList != null) {
                     ViewExtensions.gone(connectionsList);
                  }
               }

               FragmentSearchStationBinding binding1 = SearchStationFragment.this.getBinding();
               if (binding1 != null) {
                  RecyclerView stationsList = binding1.stationsList;
                  if (stationsList != null) {
                     ViewExtensions.visible(stationsList);
                  }
               }

               SearchStationFragment.accessPresenter(SearchStationFragment.this).onInteraction(SearchAction.Reset.INSTANCE);
            }

         }
      };
   }

   /**
    * These static bridges let the nested function classes call the private navigateBack and the
    * inherited getPresenter.
    */
   public static final void accessNavigateBack(SearchStationFragment fragment) {
      fragment.navigateBack();
   }

   /**
    * The cast holds because P is bounded by SearchViewModel. The presenter is looked up on every
    * call and never cached here.
    */
   public static final SearchViewModel accessPresenter(SearchStationFragment fragment) {
      return (SearchViewModel)fragment.getPresenter();
   }

   /**
    * The result under SearchStationFragmentResultKey, with an empty Bundle, is posted before the
    * pop, so it is sent even when the host is not MainActivity and nothing is popped.
    */
   private final void navigateBack() {
      ViewExtensions.hideKeyboard(this);
      this.sendFragmentResult("SearchStationFragmentResultKey", new Bundle());

      // Any Throwable from the lookup or the pop is swallowed, so close and dismissStations return
      // normally.
      try {
         FragmentActivity activity = this.getActivity();
         FragmentActivity mainActivity;
         if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
         } else {
            mainActivity = null;
         }

         if (mainActivity != null) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
               fragmentManager.popBackStack();
            }
         }
      } catch (Throwable ignored) {
      }

   }

   /**
    * The first call creates the adapter; later calls return the same instance.
    */
   private final ConnectionListAdapter getConnectionsAdapter() {
      return (ConnectionListAdapter)this.connectionsAdapterLazy.getValue();
   }

   private final StationListAdapter getStationsAdapter() {
      return (StationListAdapter)this.stationsAdapterLazy.getValue();
   }

   /**
    * Does nothing while the binding, the tab layout or tab 1 is missing. If the selected tab
    * changes, the listener hides the stations list, shows the connections list and sends
    * ClearSearch. Selecting the tab that is already selected is reported by TabLayout as a
    * reselect, which the listener ignores.
    */
   private final void selectConnectionsTab() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         TabLayout tabLayout = binding.tabLayout;
         if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
               tab.select();
            }
         }
      }

   }

   /**
    * Mirror of selectConnectionsTab for tab 0. A change here makes the listener show the stations
    * list and send Reset.
    */
   private final void selectStationsTab() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         TabLayout tabLayout = binding.tabLayout;
         if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
               tab.select();
            }
         }
      }

   }

   /**
    * Sets the starting visibility directly instead of selecting a tab, so no Reset or ClearSearch
    * is sent when the view is first set up: the stations list is shown and the connections list is
    * hidden.
    */
   private final void setupTabs() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         TabLayout tabLayout = binding.tabLayout;
         if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      if (binding1 != null) {
         RecyclerView connectionsList = binding1.connectionsList;
         if (connectionsList != null) {
            ViewExtensions.gone(connectionsList);
         }
      }

      FragmentSearchStationBinding binding2 = this.binding;
      if (binding2 != null) {
         RecyclerView stationsList = binding2.stationsList;
         if (stationsList != null) {
            ViewExtensions.visible(stationsList);
         }
      }

   }

   /**
    * Shared by showRecentStations and showPopularStations. These switch to tab 0 first, then
    * replace the adapter's stations and show the header with a text naming the source.
    * isStartStation is passed to the adapter unchanged.
    */
   @Override
   public void showSearchResults(List stationList, boolean isStartStation) {
      Intrinsics.checkNotNullParameter(stationList, "stationList");
      this.selectStationsTab();
      this.getStationsAdapter().setStations(stationList, isStartStation);
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.visible(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      TextView listHeader;
      if (binding1 != null) {
         listHeader = binding1.listHeader;
      } else {
         listHeader = null;
      }

      // listHeader is re-read from the binding here. With no view the adapter is still updated,
      // but no header is touched.
      if (listHeader != null) {
         listHeader.setText(this.getString(R.string.search_results_header));
      }

   }

   /**
    * Does nothing while the view is absent.
    */
   @Override
   public void focusSearch() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         SearchStationToolbarView toolbar = binding.toolbar;
         if (toolbar != null) {
            toolbar.focusSearchField();
         }
      }

   }

   /**
    * Switches to tab 1, which sends ClearSearch if the tab changes, before handing the new list to
    * the connections adapter. The list is then labelled with the recent-searches header.
    */
   @Override
   public void showSearchConnections(List searchConnectionsList) {
      Intrinsics.checkNotNullParameter(searchConnectionsList, "searchConnectionsList");
      this.selectConnectionsTab();
      this.getConnectionsAdapter().updateConnections(searchConnectionsList);
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.visible(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      TextView listHeader;
      if (binding1 != null) {
         listHeader = binding1.listHeader;
      } else {
         listHeader = null;
      }

      if (listHeader != null) {
         listHeader.setText(this.getString(R.string.recent_searches_header));
      }

   }

   /**
    * The text listener is set on every start, not once with the back button in onViewCreated. Each
    * text change becomes a SearchAction.SearchPhrase carrying the text as given.
    */
   @Override
   public void onStart() {
      super.onStart();
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         SearchStationToolbarView toolbar = binding.toolbar;
         if (toolbar != null) {
            final class OnSearchTextChanged extends Lambda implements Function1 {
               OnSearchTextChanged() {
                  super(1);
               }

               public final void emitSearchText(String it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  SearchStationFragment.accessPresenter(SearchStationFragment.this).onInteraction(new SearchAction.SearchPhrase(it));
               }

               @Override
               public Object invoke(Object o) {
                  this.emitSearchText((String)o);
                  return Unit.INSTANCE;
               }
            }
            toolbar.setSearchTextChangeListener(new OnSearchTextChanged());
         }
      }

   }

   /**
    * Works on tab 0. The header is hidden at once. The empty-state block fades in over 500 ms only
    * when it is at visibility 8, which is View.GONE. The image, message, hint text and visibility
    * are set by the callback passed to onStop.
    */
   @Override
   public void showEmptyState() {
      this.selectStationsTab();
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.gone(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      if (binding1 != null) {
         View emptyStateContainer = binding1.emptyStateContainer;
         // A container that is VISIBLE or INVISIBLE skips this block and falls through to the
         // fallback after it.
         if (emptyStateContainer != null && emptyStateContainer.getVisibility() == 8) {
            ViewAnimator.Companion animator = ViewAnimator.Companion;
            View[] views = new View[1];
            FragmentSearchStationBinding binding2 = this.binding;
            views[0] = binding2 != null ? binding2.emptyStateContainer : null;
            final class ShowEmptyStateContent extends Lambda implements Function0 {
               ShowEmptyStateContent() {
                  super(0);
               }

               public final void animateEmptyState() {
                  // Each step reads getBinding again, so if the view was destroyed during the
                  // fade, the steps find null and do nothing.
                  FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
                  TextView view = null;
                  View emptyStateImage;
                  if (binding != null) {
                     emptyStateImage = binding.emptyStateImage;
                  } else {
                     emptyStateImage = null;
                  }

                  if (emptyStateImage != null) {
                     Context context = SearchStationFragment.this.getContext();
                     // A null context leaves the image with no background instead of throwing.
                     emptyStateImage.setBackground(context != null ? ContextCompat.getDrawable(context, R.drawable.ic_empty_state) : null);
                  }

                  FragmentSearchStationBinding binding1 = SearchStationFragment.this.getBinding();
                  TextView emptyStateMessage;
                  if (binding1 != null) {
                     emptyStateMessage = binding1.emptyStateMessage;
                  } else {
                     emptyStateMessage = null;
                  }

                  if (emptyStateMessage != null) {
                     emptyStateMessage.setText(SearchStationFragment.this.getString(R.string.empty_state_message));
                  }

                  FragmentSearchStationBinding binding3 = SearchStationFragment.this.getBinding();
                  if (binding3 != null) {
                     LinearLayout emptyStateContainer = binding3.emptyStateContainer;
                     if (emptyStateContainer != null) {
                        ViewExtensions.visible(emptyStateContainer);
                     }
                  }

                  FragmentSearchStationBinding binding4 = SearchStationFragment.this.getBinding();
                  if (binding4 != null) {
                     AppCompatTextView emptyStateHint = binding4.emptyStateHint;
                     if (emptyStateHint != null) {
                        ViewExtensions.visible(emptyStateHint);
                     }
                  }

                  FragmentSearchStationBinding binding5 = SearchStationFragment.this.getBinding();
                  if (binding5 != null) {
                     view = binding5.emptyStateHint;
                  }

                  if (view != null) {
                     view.setText(SearchStationFragment.this.getString(R.string.empty_state_hint));
                  }

               }

               @Override
               public Object invoke() {
                  this.animateEmptyState();
                  return Unit.INSTANCE;
               }
            }
            animator.animate(views).fadeIn().onStop(new ShowEmptyStateContent()).duration(500L).start();
            return;
         }
      }

      // Reached when the container is not gone or the binding is null. Without a container there
      // is nothing to show; otherwise it is hidden at once and the method is called again.
      if (binding1 == null || binding1.emptyStateContainer == null) {
         return;
      }
      // The recursion stops after one extra call only if ViewExtensions.gone leaves the container
      // at View.GONE, so that the second pass takes the animated branch.
      ViewExtensions.gone(binding1.emptyStateContainer);
      this.hideEmptyState();
      this.showEmptyState();
   }

   /**
    * Needs the binding set by onCreateView. It attaches the lists, wires the back button, sets up
    * the tabs, and finally focuses the search field.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentSearchStationBinding binding = this.binding;
      RecyclerView connectionsList = null;
      RecyclerView stationsList;
      if (binding != null) {
         stationsList = binding.stationsList;
      } else {
         stationsList = null;
      }

      if (stationsList != null) {
         // If no show method or clearStations has run yet, this first read builds the stations
         // adapter.
         stationsList.setAdapter(this.getStationsAdapter());
      }

      Context context = this.getContext();
      if (context != null) {
         FragmentSearchStationBinding binding1 = this.binding;
         if (binding1 != null) {
            RecyclerView stationsList1 = binding1.stationsList;
            if (stationsList1 != null) {
               // Orientation 1 is vertical, so dividers go between rows. Each view brings a new
               // RecyclerView, so decorations do not pile up when the view is recreated.
               stationsList1.addItemDecoration(new DividerItemDecoration(context, 1));
            }
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      if (binding1 != null) {
         connectionsList = binding1.connectionsList;
      }

      if (connectionsList != null) {
         connectionsList.setAdapter(this.getConnectionsAdapter());
      }

      Context context1 = this.getContext();
      if (context1 != null) {
         FragmentSearchStationBinding binding2 = this.binding;
         if (binding2 != null) {
            RecyclerView connectionsList1 = binding2.connectionsList;
            if (connectionsList1 != null) {
               connectionsList1.addItemDecoration(new DividerItemDecoration(context1, 1));
            }
         }
      }

      FragmentSearchStationBinding binding2 = this.binding;
      if (binding2 != null) {
         SearchStationToolbarView toolbar = binding2.toolbar;
         if (toolbar != null) {
            final class OnBackClicked extends Lambda implements Function0 {
               OnBackClicked() {
                  super(0);
               }

               public final void goBack() {
                  SearchStationFragment.accessNavigateBack(SearchStationFragment.this);
               }

               @Override
               public Object invoke() {
                  this.goBack();
                  return Unit.INSTANCE;
               }
            }
            // Back in the toolbar goes through accessNavigateBack, because navigateBack is
            // private.
            toolbar.setBackButtonClickListener(new OnBackClicked());
         }
      }

      this.setupTabs();
      FragmentSearchStationBinding binding3 = this.binding;
      if (binding3 != null) {
         SearchStationToolbarView toolbar = binding3.toolbar;
         if (toolbar != null) {
            toolbar.focusSearchField();
         }
      }

   }

   /**
    * A null station throws before anything is sent. Otherwise the click becomes
    * SearchAction.CloseStation for the presenter.
    */
   @Override
   public void onStationSelected(StationItem station) {
      Intrinsics.checkNotNullParameter(station, "station");
      ((SearchViewModel)this.getPresenter()).onInteraction(new SearchAction.CloseStation(station));
   }

   /**
    * Lets the animation callbacks see the binding as it is when they run, which is null after
    * onDestroyView.
    */
   protected final FragmentSearchStationBinding getBinding() {
      return this.binding;
   }

   /**
    * Empties only the stations adapter; the header, the tab and the connections list stay as they
    * are.
    */
   @Override
   public void clearStations() {
      this.getStationsAdapter().clear();
   }

   /**
    * Unlike showProgress, there is no visibility check, so every call starts a fade-out. The bar
    * is set gone by the onStop callback. With no binding, the view array holds null.
    */
   @Override
   public void hideProgress() {
      ViewAnimator.Companion animator = ViewAnimator.Companion;
      View[] views = new View[1];
      FragmentSearchStationBinding binding = this.binding;
      views[0] = binding != null ? binding.progressBar : null;
      final class HideProgress extends Lambda implements Function0 {
         HideProgress() {
            super(0);
         }

         public final void animateHideLoader() {
            FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
            if (binding != null) {
               ProgressBar progressBar = binding.progressBar;
               if (progressBar != null) {
                  ViewExtensions.gone(progressBar);
               }
            }

         }

         @Override
         public Object invoke() {
            this.animateHideLoader();
            return Unit.INSTANCE;
         }
      }
      animator.animate(views).fadeOut().onStop(new HideProgress()).duration(500L).start();
   }

   /**
    * Works on tab 1, with the no-results image and message, and otherwise follows the steps of
    * showEmptyState.
    */
   @Override
   public void showNoResults(boolean showHint) {
      this.selectConnectionsTab();
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.gone(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      if (binding1 != null) {
         View emptyStateContainer = binding1.emptyStateContainer;
         if (emptyStateContainer != null && emptyStateContainer.getVisibility() == 8) {
            ViewAnimator.Companion animator = ViewAnimator.Companion;
            View[] views = new View[1];
            FragmentSearchStationBinding binding2 = this.binding;
            views[0] = binding2 != null ? binding2.emptyStateContainer : null;
            final class ShowNoResultsContent extends Lambda implements Function0 {
               ShowNoResultsContent() {
                  super(0);
               }

               public final void animateErrorState() {
                  FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
                  TextView view = null;
                  View emptyStateImage;
                  if (binding != null) {
                     emptyStateImage = binding.emptyStateImage;
                  } else {
                     emptyStateImage = null;
                  }

                  if (emptyStateImage != null) {
                     Context context = SearchStationFragment.this.getContext();
                     emptyStateImage.setBackground(context != null ? ContextCompat.getDrawable(context, R.drawable.ic_no_results) : null);
                  }

                  FragmentSearchStationBinding binding1 = SearchStationFragment.this.getBinding();
                  if (binding1 != null) {
                     LinearLayout emptyStateContainer = binding1.emptyStateContainer;
                     if (emptyStateContainer != null) {
                        ViewExtensions.visible(emptyStateContainer);
                     }
                  }

                  FragmentSearchStationBinding binding3 = SearchStationFragment.this.getBinding();
                  TextView emptyStateMessage;
                  if (binding3 != null) {
                     emptyStateMessage = binding3.emptyStateMessage;
                  } else {
                     emptyStateMessage = null;
                  }

                  if (emptyStateMessage != null) {
                     emptyStateMessage.setText(SearchStationFragment.this.getString(R.string.no_results_message));
                  }

                  // Trace: showNoResults(false) shows the hint with the no_results_hint text;
                  // showNoResults(true) never touches the hint in this callback.
                  if (!showHint) {
                     FragmentSearchStationBinding binding4 = SearchStationFragment.this.getBinding();
                     if (binding4 != null) {
                        AppCompatTextView emptyStateHint = binding4.emptyStateHint;
                        if (emptyStateHint != null) {
                           ViewExtensions.visible(emptyStateHint);
                        }
                     }

                     FragmentSearchStationBinding binding5 = SearchStationFragment.this.getBinding();
                     if (binding5 != null) {
                        view = binding5.emptyStateHint;
                     }

                     if (view != null) {
                        view.setText(SearchStationFragment.this.getString(R.string.no_results_hint));
                     }
                  }

               }

               @Override
               public Object invoke() {
                  this.animateErrorState();
                  return Unit.INSTANCE;
               }
            }
            animator.animate(views).fadeIn().onStop(new ShowNoResultsContent()).duration(500L).start();
            return;
         }
      }

      // Same fallback as in showEmptyState: the container and hint are hidden at once and the
      // method is called again with the same flag.
      if (binding1 == null || binding1.emptyStateContainer == null) {
         return;
      }
      // Hiding the hint here matters for showHint true: the repeat call's callback never touches
      // the hint, so it stays hidden.
      if (binding1.emptyStateHint != null) {
         ViewExtensions.gone(binding1.emptyStateHint);
      }
      ViewExtensions.gone(binding1.emptyStateContainer);
      this.hideEmptyState();
      this.showNoResults(showHint);
   }

   /**
    * Same steps as showSearchResults, with the recent-stations header.
    */
   @Override
   public void showRecentStations(List stationList, boolean isStartStation) {
      Intrinsics.checkNotNullParameter(stationList, "stationList");
      this.selectStationsTab();
      this.getStationsAdapter().setStations(stationList, isStartStation);
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.visible(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      TextView listHeader;
      if (binding1 != null) {
         listHeader = binding1.listHeader;
      } else {
         listHeader = null;
      }

      if (listHeader != null) {
         listHeader.setText(this.getString(R.string.recent_stations_header));
      }

   }

   /**
    * Same steps as showSearchResults, with the popular-stations header.
    */
   @Override
   public void showPopularStations(List stationList, boolean isStartStation) {
      Intrinsics.checkNotNullParameter(stationList, "stationList");
      this.selectStationsTab();
      this.getStationsAdapter().setStations(stationList, isStartStation);
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         AppCompatTextView listHeader = binding.listHeader;
         if (listHeader != null) {
            ViewExtensions.visible(listHeader);
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      TextView listHeader;
      if (binding1 != null) {
         listHeader = binding1.listHeader;
      } else {
         listHeader = null;
      }

      if (listHeader != null) {
         listHeader.setText(this.getString(R.string.popular_stations_header));
      }

   }

   /**
    * dismissStations also ends here, so both paths go through navigateBack.
    */
   @Override
   public void close() {
      this.navigateBack();
   }

   /**
    * Window settings change the activity's window, so they act beyond this fragment.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // On API 30 and above the soft input mode is 4, a visible-keyboard state, and the decor
      // stops fitting system windows, so the layout is drawn under the system bars. Below API 30
      // the mode is 20, which is the adjust-resize bit 16 added to the same state 4.
      if (Build.VERSION.SDK_INT > 29) {
         Activity activity = this.getActivity();
         if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
               window.setSoftInputMode(4);
            }
         }

         Activity activity1 = this.getActivity();
         if (activity1 != null) {
            Window window = activity1.getWindow();
            if (window != null) {
               window.setDecorFitsSystemWindows(false);
            }
         }
      } else {
         Activity activity = this.getActivity();
         if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
               window.setSoftInputMode(20);
            }
         }
      }

      FragmentActivity fragmentActivity = this.getActivity();
      if (fragmentActivity != null) {
         // Runs on both API paths after the window settings.
         SystemBarsHelper.INSTANCE.applyTo(fragmentActivity);
      }

   }

   /**
    * The view is inflated without attaching it to the container, because the fragment framework
    * adds the returned root itself.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      FragmentSearchStationBinding binding = FragmentSearchStationBinding.inflate(inflater, container, false);
      this.binding = binding;
      return binding != null ? binding.getRoot() : null;
   }

   /**
    * Fades the progress bar in only from View.GONE, after a 100 ms delay and over 500 ms, and sets
    * it visible in the onStop callback. A bar that is not GONE gets no new fade. The empty-state
    * block is hidden at once on every call, with no animation.
    */
   @Override
   public void showProgress() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         View progressBar = binding.progressBar;
         if (progressBar != null && progressBar.getVisibility() == 8) {
            ViewAnimator.Companion animator = ViewAnimator.Companion;
            View[] views = new View[1];
            FragmentSearchStationBinding binding1 = this.binding;
            views[0] = binding1 != null ? binding1.progressBar : null;
            final class ShowProgress extends Lambda implements Function0 {
               ShowProgress() {
                  super(0);
               }

               public final void animateShowLoader() {
                  FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
                  if (binding != null) {
                     ProgressBar progressBar = binding.progressBar;
                     if (progressBar != null) {
                        ViewExtensions.visible(progressBar);
                     }
                  }

               }

               @Override
               public Object invoke() {
                  this.animateShowLoader();
                  return Unit.INSTANCE;
               }
            }
            animator.animate(views).fadeIn().onStop(new ShowProgress()).startDelay(100L).duration(500L).start();
         }
      }

      FragmentSearchStationBinding binding1 = this.binding;
      if (binding1 != null) {
         LinearLayout emptyStateContainer = binding1.emptyStateContainer;
         if (emptyStateContainer != null) {
            ViewExtensions.gone(emptyStateContainer);
         }
      }

   }

   /**
    * Fades out only from visibility 0, which is View.VISIBLE. When the fade stops, the hint and
    * the container are set gone. A block that is GONE or INVISIBLE is left as it is.
    */
   @Override
   public void hideEmptyState() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         View emptyStateContainer = binding.emptyStateContainer;
         if (emptyStateContainer != null && emptyStateContainer.getVisibility() == 0) {
            ViewAnimator.Companion animator = ViewAnimator.Companion;
            View[] views = new View[1];
            FragmentSearchStationBinding binding1 = this.binding;
            views[0] = binding1 != null ? binding1.emptyStateContainer : null;
            final class HideEmptyStateContent extends Lambda implements Function0 {
               HideEmptyStateContent() {
                  super(0);
               }

               public final void animateHideEmpty() {
                  FragmentSearchStationBinding binding = SearchStationFragment.this.getBinding();
                  if (binding != null) {
                     AppCompatTextView emptyStateHint = binding.emptyStateHint;
                     if (emptyStateHint != null) {
                        ViewExtensions.gone(emptyStateHint);
                     }
                  }

                  FragmentSearchStationBinding binding1 = SearchStationFragment.this.getBinding();
                  if (binding1 != null) {
                     LinearLayout emptyStateContainer = binding1.emptyStateContainer;
                     if (emptyStateContainer != null) {
                        ViewExtensions.gone(emptyStateContainer);
                     }
                  }

               }

               @Override
               public Object invoke() {
                  this.animateHideEmpty();
                  return Unit.INSTANCE;
               }
            }
            animator.animate(views).fadeOut().onStop(new HideEmptyStateContent()).duration(500L).start();
         }
      }

   }

   /**
    * The adapters are detached first because the lazy fields keep them beyond the view. The
    * binding is cleared before super, so any callback that runs later sees null and skips its
    * work.
    */
   @Override
   public void onDestroyView() {
      FragmentSearchStationBinding binding = this.binding;
      if (binding != null) {
         if (binding.stationsList != null) {
            binding.stationsList.setAdapter(null);
         }
         if (binding.connectionsList != null) {
            binding.connectionsList.setAdapter(null);
         }
      }
      this.binding = null;
      super.onDestroyView();
   }

   // The presenter's names for the view operations above.
   @Override
   public void showLoading() {
      this.showProgress();
   }

   @Override
   public void hideLoading() {
      this.hideProgress();
   }

   @Override
   public void hideNoResults() {
      this.hideEmptyState();
   }

   /**
    * Hides only the keyboard, without the fragment result and pop that navigateBack adds.
    */
   @Override
   public void hideKeyboard() {
      ViewExtensions.hideKeyboard(this);
   }

   /** A phrase that matched no station. */
   @Override
   public void showEmptySearch() {
      // The stations adapter is emptied before the empty state is shown on tab 0.
      this.clearStations();
      this.showEmptyState();
   }

   /**
    * Recent searches use the recent-stations header and the stations list.
    */
   @Override
   public void showRecentSearches(List stationList, boolean isStartStation) {
      this.showRecentStations(stationList, isStartStation);
   }

   /**
    * All stations are shown with the popular-stations header.
    */
   @Override
   public void showAllStations(List stationList, boolean isStartStation) {
      this.showPopularStations(stationList, isStartStation);
   }

   /** Favourite routes go to the routes tab, without the stations tab's "no match" message. */
   @Override
   public void showFavourites(List favourites) {
      // hideEmptyState starts a fade only if the block is visible. showSearchConnections then
      // switches to tab 1 and fills the connections adapter.
      this.hideEmptyState();
      this.showSearchConnections(favourites);
   }

   /** No favourite routes: the hint is shown only to a user who is not logged in. */
   @Override
   public void setShowGroups(boolean loggedIn) {
      this.showNoResults(loggedIn);
   }

   /**
    * Only hides the empty-state block; tabs and lists are left unchanged.
    */
   @Override
   public void showSearchLayout() {
      this.hideEmptyState();
   }

   @Override
   public void dismissStations() {
      this.close();
   }

   /**
    * Holds no members; the public constructor only delegates to the private one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
