/*
 * Builds presenters and loggers on request. Each method first rejects null arguments through
 * Kotlin's parameter check, then constructs and returns a new object, and the module keeps no
 * state between calls. The static provider classes in this package call these methods and pass
 * each result through Dagger's null check. LoginPresenter, DiscountPresenter and ProfilePresenter
 * each exist in two packages under the same simple name, so the declared return type, not the
 * method name, decides which one a caller receives.
 */
package app.di;

import app.links.EnvironmentProvider;
import app.links.SingleDataSource;
import app.profile.ProfilePresenter;
import app.terms.TermsPresenter;
import app.usecase2.UseCaseFactory;
import audit.AuditLogger;
import callbacks.SuccessCallback;
import discounts.DiscountPresenter;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import login.presentation.LoginPresenter;
import birthday.presentation.UserCreatorBirthdayPresenter;

public final class AnalyticsModule {
   /**
    * Returns the login.presentation presenter, which AnalyticsProvider forwards. The checks run in
    * parameter order, so when several arguments are null, the first one is the one named in the
    * exception.
    */
   public final LoginPresenter provideSync(UseCaseFactory useCaseFactory, EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider, SuccessCallback analyticsLoggerDefinition) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
      Intrinsics.checkNotNullParameter(pushTokenProvider, "pushTokenProvider");
      Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
      return new LoginPresenter(useCaseFactory, environmentProvider, pushTokenProvider, analyticsLoggerDefinition);
   }

   /**
    * There are no inputs, so there are no checks, and each call yields a separate Logger.
    */
   public final Logger provideLogger() {
      return new Logger();
   }

   /**
    * Takes the same four inputs as provideSync but builds app.model.LoginPresenter, which is the
    * type ProfileProvider expects. Swapping the two bodies would hand each caller the wrong
    * presenter.
    */
   public final app.model.LoginPresenter provideProfile(UseCaseFactory useCaseFactory, EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider, SuccessCallback analyticsLoggerDefinition) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
      Intrinsics.checkNotNullParameter(pushTokenProvider, "pushTokenProvider");
      Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
      return new app.model.LoginPresenter(useCaseFactory, environmentProvider, pushTokenProvider, analyticsLoggerDefinition);
   }

   public final TermsPresenter provideCatalog(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new TermsPresenter(useCaseFactory);
   }

   /**
    * Needs no dependencies, so the constructor is called directly with no argument checks.
    */
   public final UserCreatorBirthdayPresenter provideTracker() {
      return new UserCreatorBirthdayPresenter();
   }

   /**
    * Returns the imported app.profile.ProfilePresenter that WishlistProvider uses.
    */
   public final ProfilePresenter provideWishlist(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new ProfilePresenter(useCaseFactory);
   }

   /**
    * Builds the imported discounts.DiscountPresenter that NotificationProvider returns.
    */
   public final DiscountPresenter provideNotifications(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new DiscountPresenter(useCaseFactory);
   }

   /**
    * Builds the fully qualified app.discount.presenter.DiscountPresenter, not the imported type
    * that provideNotifications builds.
    */
   public final app.discount.presenter.DiscountPresenter provideCheckout(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new app.discount.presenter.DiscountPresenter(useCaseFactory);
   }

   public final AuditLogger provideAuditLogger() {
      return new AuditLogger();
   }

   /**
    * The user creator's presenter, as TicketProviderFactoryBase hands it on; fully qualified apart
    * from the imported app.profile.ProfilePresenter.
    */
   public final profile.ProfilePresenter provideSearch(UseCaseFactory useCaseFactory) {
      Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
      return new profile.ProfilePresenter(useCaseFactory);
   }
}
