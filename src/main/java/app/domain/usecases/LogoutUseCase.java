/*
 * Runs one logout as a strict sequence of Rx steps: fetch a push token and pass it to the login
 * API's getLoginToken, fetch a second push token value, clear favourites, delete the account,
 * clear and then refresh orders, clear the auth token, and finally log out of Facebook. Each step
 * is a flatMap that subscribes to the next source only after the previous one emits, so no two
 * steps overlap. Every flatMap is followed by onErrorReturn, which swaps a failure for a default
 * so the chain carries on. Only the first value is used by a later step; the other values only
 * trigger the next step.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.AuthApi;
import app.data.api.LoginApi;
import app.data.api.OrdersApi;
import app.data.api.TicketsApi;
import app.data.api.UserApi;

import app.links.FacebookLoginManager;
import app.links.SingleDataSource;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class LogoutUseCase extends SingleUseCase {
   private final UserApi userRepository;
   /**
    * Read twice: fetchPrimary opens the chain, and fetchSecondary runs right after the
    * authorization step.
    */
   private final SingleDataSource pushTokenProvider;
   private final LoginApi authorizationRepository;
   /**
    * Used by two consecutive steps: clear first, then refreshOrders.
    */
   private final OrdersApi ordersRepository;
   private final FacebookLoginManager facebookLoginManager;
   private final TicketsApi favouritesRepository;
   private final AuthApi tokenRepository;

   public LogoutUseCase(UserApi userRepository, SingleDataSource pushTokenProvider, LoginApi authorizationRepository, OrdersApi ordersRepository, FacebookLoginManager facebookLoginManager, TicketsApi favouritesRepository, AuthApi tokenRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(pushTokenProvider, "pushTokenProvider");
      Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
      Intrinsics.checkNotNullParameter(ordersRepository, "ordersRepository");
      Intrinsics.checkNotNullParameter(facebookLoginManager, "facebookLoginManager");
      Intrinsics.checkNotNullParameter(favouritesRepository, "favouritesRepository");
      Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.userRepository = userRepository;
      this.pushTokenProvider = pushTokenProvider;
      this.authorizationRepository = authorizationRepository;
      this.ordersRepository = ordersRepository;
      this.facebookLoginManager = facebookLoginManager;
      this.favouritesRepository = favouritesRepository;
      this.tokenRepository = tokenRepository;
   }

   /**
    * Fallback for the first step. The empty string is still passed on to getLoginToken, so the
    * authorization step runs even when fetchPrimary fails.
    */
   private static final String emptyPushToken(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return "";
   }

   /**
    * Adapts a Kotlin Function1 to the flatMap callback by invoking the step and casting its result
    * to SingleSource. If the step returns something of another type, the ClassCastException
    * becomes the flatMap's error, and the onErrorReturn that follows catches it.
    */
   private static final SingleSource applyAuthorizationStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   /**
    * Like every error handler here, it drops the throwable and yields true, so the next step
    * receives true as its input.
    */
   private static final Boolean onOrdersClearError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyOrdersRefreshStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final Boolean onOrdersRefreshError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyTokenStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final Boolean onTokenError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   /**
    * Unlike the other adapters, this one serves map rather than flatMap, so it returns the step's
    * value directly as a Boolean instead of a source to subscribe to.
    */
   private static final Boolean applyFacebookStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      Object value = tmp0.invoke(p0);
      return (Boolean)value;
   }

   private static final Boolean onAuthorizationError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyPushTokenStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final Boolean onPushTokenError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyFavouritesStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final Boolean onFavouritesError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyUserStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   private static final Boolean onUserError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final SingleSource applyOrdersClearStep(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (SingleSource)tmp0.invoke(p0);
   }

   @Override
   protected Single createSingle() {
      // Every step falls back to a default value on error, so one failing step does not stop the rest of the logout.
      Single step1 = this.pushTokenProvider.fetchPrimary().onErrorReturn(given -> emptyPushToken((Throwable)given));
      // Each step is a local Lambda of arity 1 that reaches the outer fields through
      // LogoutUseCase.this. The invoke(Object) override casts the raw Rx value to the typed
      // parameter before calling the typed invoke.
      final class AuthorizationStep extends Lambda implements Function1 {
         AuthorizationStep() {
            super(1);
         }

         /**
          * This is the only step that uses its input: the push token string from step1 becomes the
          * argument to getLoginToken.
          */
         public final SingleSource invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return LogoutUseCase.this.authorizationRepository.getLoginToken(it);
         }

         @Override
         public Object invoke(Object o) {
            return invoke((String)o);
         }
      }
      Function1 authorizationStep = new AuthorizationStep();
      // Whatever step2 emits is cast to Boolean by the next step's invoke(Object). A value of
      // another type throws there and is turned into true by step3's onErrorReturn, so
      // fetchSecondary is then skipped.
      Single step2 = step1.flatMap(o -> applyAuthorizationStep(authorizationStep, o)).onErrorReturn(given -> onAuthorizationError((Throwable)given));
      final class PushTokenStep extends Lambda implements Function1 {
         PushTokenStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The input is ignored; fetchSecondary is requested only after getLoginToken has
            // emitted or been replaced by true.
            return LogoutUseCase.this.pushTokenProvider.fetchSecondary();
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 pushTokenStep = new PushTokenStep();
      Single step3 = step2.flatMap(o -> applyPushTokenStep(pushTokenStep, o)).onErrorReturn(given -> onPushTokenError((Throwable)given));
      final class FavouritesStep extends Lambda implements Function1 {
         FavouritesStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return LogoutUseCase.this.favouritesRepository.clear();
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 favouritesStep = new FavouritesStep();
      // Favourites are cleared before the account is deleted, because the next flatMap subscribes
      // only once this source emits.
      Single step4 = step3.flatMap(o -> applyFavouritesStep(favouritesStep, o)).onErrorReturn(given -> onFavouritesError((Throwable)given));
      final class UserStep extends Lambda implements Function1 {
         UserStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // andThen subscribes to Single.just(true) only after deleteAccount completes, which
            // turns the Completable into the Boolean the next step expects. If deleteAccount
            // errors, just(true) is never reached and step5's onErrorReturn supplies true instead.
            return LogoutUseCase.this.userRepository.deleteAccount().andThen(Single.just(true));
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 userStep = new UserStep();
      Single step5 = step4.flatMap(o -> applyUserStep(userStep, o)).onErrorReturn(given -> onUserError((Throwable)given));
      final class OrdersClearStep extends Lambda implements Function1 {
         OrdersClearStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Uses the same Completable-to-true pattern as the user step. Orders are always
            // cleared before they are refreshed, since the refresh step is subscribed only after
            // this one emits.
            return LogoutUseCase.this.ordersRepository.clear().andThen(Single.just(true));
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 ordersClearStep = new OrdersClearStep();
      Single step6 = step5.flatMap(o -> applyOrdersClearStep(ordersClearStep, o)).onErrorReturn(given -> onOrdersClearError((Throwable)given));
      final class OrdersRefreshStep extends Lambda implements Function1 {
         OrdersRefreshStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return LogoutUseCase.this.ordersRepository.refreshOrders().andThen(Single.just(true));
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 ordersRefreshStep = new OrdersRefreshStep();
      Single step7 = step6.flatMap(o -> applyOrdersRefreshStep(ordersRefreshStep, o)).onErrorReturn(given -> onOrdersRefreshError((Throwable)given));
      final class TokenStep extends Lambda implements Function1 {
         TokenStep() {
            super(1);
         }

         public final SingleSource invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The value from tokenRepository.clear() passes unchanged through step8 into the final
            // map, where invoke(Object) casts it to Boolean.
            return LogoutUseCase.this.tokenRepository.clear();
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 tokenStep = new TokenStep();
      // This is the last onErrorReturn in the chain, so a failed token clear still reaches the
      // Facebook step as true.
      Single step8 = step7.flatMap(o -> applyTokenStep(tokenStep, o)).onErrorReturn(given -> onTokenError((Throwable)given));
      final class FacebookStep extends Lambda implements Function1 {
         FacebookStep() {
            super(1);
         }

         /**
          * Runs synchronously inside map rather than as its own source, on whichever thread
          * delivers step8's value.
          */
         public final Boolean invoke(Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");

            try {
               LogoutUseCase.this.facebookLoginManager.logout();
            } catch (Throwable ignored) {
               // a failed Facebook logout does not fail the whole logout
            }

            // Returns true whether or not the Facebook logout threw, and this is the value the use
            // case emits.
            return true;
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Boolean)o);
         }
      }
      Function1 facebookStep = new FacebookStep();
      // Uses map and not flatMap because the Facebook step returns a plain Boolean rather than a
      // source.
      Single result = step8.map(o -> applyFacebookStep(facebookStep, o));
      // Throws, naming the expression, if the map result were null before it is handed to the
      // superclass.
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }
}
