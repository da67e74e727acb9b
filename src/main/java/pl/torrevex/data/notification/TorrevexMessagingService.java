/*
 * Handles Firebase Cloud Messaging callbacks for the app. onCreate injects the use case factory
 * and notification handler, and both must be set before any callback runs. onMessageReceived
 * passes the message's data map to a push-notification use case and routes the resulting
 * notification to the handler. onNewToken logs in with the refreshed token. Failures from both Rx
 * chains are sent to network error reporting, and every subscription is added to one
 * CompositeDisposable.
 */
package pl.torrevex.data.notification;

import app.links.NotificationHandler;
import app.usecase2.UseCaseFactory;

import dagger.android.AndroidInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import i7.ErrorReporting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import pl.torrevex.domain.model.Notification;

public final class TorrevexMessagingService extends FirebaseMessagingService {
  /**
   * Public fields filled by AndroidInjection.inject in onCreate. Until then they are null, and the
   * getters below throw instead of returning null.
   */
  public UseCaseFactory useCaseFactory;
  public NotificationHandler notificationSender;
  /**
   * Collects the subscription started by each message and each token callback.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public final NotificationHandler getNotificationSender() {
    NotificationHandler notificationHandler = this.notificationSender;
    if (notificationHandler != null) {
      return notificationHandler;
    }
    Intrinsics.throwUninitializedPropertyAccessException("notificationSender");
    // Unreachable, because the call above always throws.
    return null;
  }

  public final UseCaseFactory getUseCaseFactory() {
    UseCaseFactory useCaseFactory = this.useCaseFactory;
    if (useCaseFactory != null) {
      return useCaseFactory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection has to follow super.onCreate and come before the message or token callbacks read
    // the injected fields.
    AndroidInjection.inject(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    Intrinsics.checkNotNullParameter(message, "message");
    super.onMessageReceived(message);
    UseCaseFactory useCaseFactory = getUseCaseFactory();
    Map<String, String> data = message.getData();
    Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
    // The use case's execute result is cast to Single. Subscribing below is what starts the work.
    Single notificationHandler = (Single) useCaseFactory.createPushNotificationHandler(data).execute();
    Function1 onNotification = new NotificationConsumer();
    // Adapts the Kotlin function objects to RxJava's Consumer interface.
    Consumer onSuccess = p1 -> onNotification.invoke(p1);
    Function1 onError = new ErrorConsumer();
    Disposable subscription = notificationHandler.subscribe(onSuccess, p1 -> onError.invoke(p1));
    disposables.add(subscription);
  }

  @Override
  public void onNewToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    super.onNewToken(token);
    Completable loginHandler = (Completable) getUseCaseFactory().loginWithToken(token).execute();
    // Completion needs no action; only a failure is acted on, by logging it.
    Action action = () -> {
    };
    Function1 onError = new TokenErrorConsumer();
    Disposable subscription = loginHandler.subscribe(action, p1 -> onError.invoke(p1));
    disposables.add(subscription);
  }

  private final void logError(Throwable throwable) {
    ErrorReporting.INSTANCE.logNetworkError(throwable);
  }

  /**
   * Only GetTicket and RenewSeasonTicket reach the handler, both through the same handle call.
   * Every other notification type is dropped.
   */
  private final void dispatchNotification(Notification notification) {
    if (notification instanceof Notification.Message.GetTicket) {
      NotificationHandler notificationSender2 = getNotificationSender();
      notificationSender2.handle((Notification.Message) notification);
    } else if (notification instanceof Notification.Message.RenewSeasonTicket) {
      NotificationHandler notificationSender3 = getNotificationSender();
      notificationSender3.handle((Notification.Message) notification);
    }
  }

  /**
   * Inner rather than static, so it can call the outer service's dispatchNotification.
   */
  final class NotificationConsumer extends Lambda implements Function1 {
    NotificationConsumer() {
      super(1);
    }

    @Override
    public Object invoke(Object p1) {
      handleNotification((Notification) p1);
      return Unit.INSTANCE;
    }

    public final void handleNotification(Notification notification) {
      dispatchNotification(notification);
    }
  }

  final class ErrorConsumer extends Lambda implements Function1 {
    ErrorConsumer() {
      super(1);
    }

    @Override
    public Object invoke(Object p1) {
      handleError((Throwable) p1);
      return Unit.INSTANCE;
    }

    /**
     * Routes a failed push-handling chain to the outer service's error logging.
     */
    public final void handleError(Throwable throwable) {
      logError(throwable);
    }
  }

  final class TokenErrorConsumer extends Lambda implements Function1 {
    TokenErrorConsumer() {
      super(1);
    }

    @Override
    public Object invoke(Object p1) {
      handleError((Throwable) p1);
      return Unit.INSTANCE;
    }

    /**
     * Same logging path as ErrorConsumer, used for failures of the token login chain.
     */
    public final void handleError(Throwable throwable) {
      logError(throwable);
    }
  }
}
