/*
 * Drives a connection screen through two separate loads: one fetches the ConnectionRelation shown
 * by showConnection, the other fetches the train list shown by showTrains. Each load is a small
 * state machine over LoadState stored in the shared ConnectionState. Applying Initial starts a
 * use-case Single, subscribing moves the load to InProgress, success stores the result and applies
 * Content to render it, and failure stores the error and applies Error. restore re-applies both
 * stored states, so each load restarts, renders again, shows its error or does nothing, depending
 * on where it stood.
 */
package app.connections.presentation;

import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import presentation.BasePresenter;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

public final class ConnectionPresenter extends BasePresenter<ConnectionView, ConnectionState> {
   private final UseCaseFactory useCaseFactory;

   public ConnectionPresenter(UseCaseFactory useCaseFactory) {
      super();
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      this.useCaseFactory = useCaseFactory;
   }

   // Entry points for the result callbacks, which live outside this class.
   public static final void accessApplyTrainsState(ConnectionPresenter presenter, ConnectionState.LoadState state) {
      presenter.applyTrainsState(state);
   }

   /**
    * Records state on the header model before acting on it, so the model always holds the last
    * state applied here, and restore later re-applies exactly that. Initial with a null connection
    * starts nothing and leaves the header at Initial.
    */
   private final void applyConnectionState(final ConnectionState.LoadState state) {
      ConnectionState.HeaderContentPresentationModel headerContent = ((ConnectionState)this.getPresentationModel()).getHeaderContent();
      headerContent.setState(state);
      switch (state) {
         case Initial: {
            final Connection connection = ((ConnectionState)this.getPresentationModel()).getConnection();
            if (connection != null) {
               // The execute() result is used as a Single. doOnSubscribe below fires on the
               // subscribe call, so the header moves to InProgress before success or error is
               // delivered.
               Single inProgressSingle = (Single)this.useCaseFactory.createConnectionDetails(connection).execute();

               // Runs at subscription and re-enters with InProgress, which only records the state.
               // The Object overload adapts the generic Function1 call by casting and returning
               // Unit.
               final class ConnectionInProgress extends Lambda implements Function1 {
                  ConnectionInProgress() {
                     super(1);
                  }

                  public final void invoke(Disposable subscription) {
                     ConnectionPresenter.accessApplyConnectionState(ConnectionPresenter.this, ConnectionState.LoadState.InProgress);
                  }

                  @Override
                  public Object invoke(Object subscription) {
                     this.invoke((Disposable)subscription);
                     return Unit.INSTANCE;
                  }
               }

               final ConnectionInProgress onSubscribe = new ConnectionInProgress();
               Single subscribedSingle = inProgressSingle.doOnSubscribe(subscription -> onSubscribe.invoke(subscription));
               // Captures the headerContent object read at the start of this call, so the relation
               // is stored on that instance.
               final Function1 onSuccess = new OnRelationLoaded(headerContent, this);
               Consumer subscribeAction = relation -> onSuccess.invoke(relation);

               final class ConnectionLoadFailed extends Lambda implements Function1 {
                  ConnectionLoadFailed() {
                     super(1);
                  }

                  public final void invoke(Throwable error) {
                     ConnectionPresenter.accessPresentationModel(ConnectionPresenter.this).setError(error);
                     ConnectionPresenter.accessApplyConnectionState(ConnectionPresenter.this, ConnectionState.LoadState.Error);
                  }

                  @Override
                  public Object invoke(Object error) {
                     this.invoke((Throwable)error);
                     return Unit.INSTANCE;
                  }
               }

               final Function1 onError = new ConnectionLoadFailed();
               // The error callback stores the error on the shared ConnectionState before applying
               // Error. The trains load writes the same field, so either Error branch shows
               // whichever failure was stored last.
               Disposable disposable = subscribedSingle.subscribe(subscribeAction, throwable -> onError.invoke(throwable));
               Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
               // The subscription goes to the base presenter through addDisposable and is not kept
               // anywhere in this class.
               this.addDisposable(disposable);
            }
            break;
         }
         // Renders only when the relation, the connection and the view from getModel are all
         // non-null. Otherwise Content is recorded but nothing is shown.
         case Content: {
            ConnectionRelation connectionRelation = headerContent.getConnectionRelation();
            if (connectionRelation != null) {
               Connection connection = ((ConnectionState)this.getPresentationModel()).getConnection();
               if (connection != null) {
                  ConnectionView view = (ConnectionView)this.getModel();
                  if (view != null) {
                     view.showConnection(connection, connectionRelation);
                  }
               }
            }
            break;
         }
         // Nothing beyond recording the state. A restored InProgress state therefore starts no new
         // load and waits for nothing.
         case InProgress:
            break;
         case Error: {
            Throwable error = ((ConnectionState)this.getPresentationModel()).getError();
            if (error != null) {
               ConnectionView view = (ConnectionView)this.getModel();
               if (view != null) {
                  view.showError(error);
               }
            }
            break;
         }
         // Not reached for the four LoadState values. It fires only if the enum gains a value this
         // switch does not handle.
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Mirrors applyConnectionState for the map model, using the connection lookup use case and
    * OnTrainsLoaded, and records state first in the same way.
    */
   private final void applyTrainsState(final ConnectionState.LoadState state) {
      ConnectionState.MapContentPresentationModel mapContent = ((ConnectionState)this.getPresentationModel()).getMapContent();
      mapContent.setState(state);

      switch (state) {
         case Initial: {
            final Connection connection = ((ConnectionState)this.getPresentationModel()).getConnection();
            if (connection != null) {
               Single inProgressSingle = (Single)this.useCaseFactory.createConnectionLookup(connection).execute();

               final class TrainsInProgress extends Lambda implements Function1 {
                  TrainsInProgress() {
                     super(1);
                  }

                  public final void invoke(Disposable subscription) {
                     ConnectionPresenter.accessApplyTrainsState(ConnectionPresenter.this, ConnectionState.LoadState.InProgress);
                  }

                  @Override
                  public Object invoke(Object subscription) {
                     this.invoke((Disposable)subscription);
                     return Unit.INSTANCE;
                  }
               }

               final TrainsInProgress onSubscribe = new TrainsInProgress();
               Single subscribedSingle = inProgressSingle.doOnSubscribe(subscription -> onSubscribe.invoke(subscription));
               // OnTrainsLoaded gets the map model read at the start of this call, and it appends
               // results to that instance's list.
               final Function1 onSuccess = new OnTrainsLoaded(mapContent, this);
               Consumer subscribeCallback = trains -> onSuccess.invoke(trains);

               final class TrainsLoadFailed extends Lambda implements Function1 {
                  TrainsLoadFailed() {
                     super(1);
                  }

                  public final void invoke(Throwable error) {
                     ConnectionPresenter.accessPresentationModel(ConnectionPresenter.this).setError(error);
                     ConnectionPresenter.accessApplyTrainsState(ConnectionPresenter.this, ConnectionState.LoadState.Error);
                  }

                  @Override
                  public Object invoke(Object error) {
                     this.invoke((Throwable)error);
                     return Unit.INSTANCE;
                  }
               }

               final Function1 onError = new TrainsLoadFailed();
               Disposable disposable = subscribedSingle.subscribe(subscribeCallback, throwable -> onError.invoke(throwable));
               Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
               this.addDisposable(disposable);
            }

            break;
         }
         case Content: {
            ConnectionView view = (ConnectionView)this.getModel();
            if (view != null) {
               // Passes the model's own list object, the same one OnTrainsLoaded appends to, not a
               // copy.
               view.showTrains(mapContent.getTrainsStationsMarker());
            }
            break;
         }
         case InProgress:
            break;
         case Error: {
            Throwable error = ((ConnectionState)this.getPresentationModel()).getError();
            if (error != null) {
               ConnectionView view = (ConnectionView)this.getModel();
               if (view != null) {
                  view.showError(error);
               }
            }
            break;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Applies the map state first, then the header state. Each call records its own state again
    * before acting, so if both are Error, showError runs twice with the same stored error.
    */
   private final void restoreBothStates() {
      this.applyTrainsState(((ConnectionState)this.getPresentationModel()).getMapContent().getState());
      this.applyConnectionState(((ConnectionState)this.getPresentationModel()).getHeaderContent().getState());
   }

   /**
    * Lets the local callback classes reach the presentation model. Their setError calls go through
    * here.
    */
   public static final ConnectionState accessPresentationModel(ConnectionPresenter presenter) {
      return (ConnectionState)presenter.getPresentationModel();
   }

   public static final void accessApplyConnectionState(ConnectionPresenter presenter, ConnectionState.LoadState state) {
      presenter.applyConnectionState(state);
   }

   public final void restore() {
      this.restoreBothStates();
   }
}
