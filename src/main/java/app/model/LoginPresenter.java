/*
 * Drives the login and register screen by turning each LoginInteraction into a chain of RxJava use
 * cases and reporting progress and results to the bound LoginView. The three sign-in paths (form
 * registration followed by a password login, Facebook, and another provider) each end in an
 * AccessToken. processAccessToken checks that token, refreshes it and looks up the push token,
 * then loads the current user, optionally runs the push-token login and, for a valid user,
 * refreshes orders. Every subscription goes to addDisposable, and every view call goes through
 * getModel() with a null check, so a step that finishes while no view is bound shows nothing. Form
 * edits live in the FormState presentation model and are replayed to the view on bind.
 */
package app.model;

import presentation.BasePresenter;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import app.analytics.SignInEvent;
import app.analytics.SignUpFinishedEvent;
import app.analytics.SignUpStartedEvent;
import callbacks.SuccessCallback;
import app.links.EnvironmentProvider;
import app.links.SingleDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.text.StringsKt;

import app.auth.AuthRegisterEnteredData;

import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.FacebookLoginUser;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.ProviderAuthData;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.User;

public final class LoginPresenter extends BasePresenter<LoginView, FormState> {

    /**
     * Source of every use case; each execute call returns an Rx type that the caller casts to the
     * Single or Completable it expects.
     */
    private final UseCaseFactory useCases;
    /**
     * Supplies the client id sent with registration, password login and Facebook login.
     */
    private final EnvironmentProvider environmentProvider;
    /**
     * fetchPrimary yields the push token that processAccessToken looks up after the token refresh.
     */
    private final SingleDataSource pushTokenProvider;
    /**
     * Receives analytics events through onSuccess: SignUpStarted once validation passes, and
     * SignIn and SignUpFinished once a non-blank token arrives.
     */
    private final SuccessCallback analyticsLogger;

    public LoginPresenter(UseCaseFactory useCaseFactory, EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider, SuccessCallback analyticsLoggerDefinition) {
        super();
        // All four dependencies are required; a null fails here with an exception instead of later
        // inside a stream.
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        Intrinsics.checkNotNullParameter(pushTokenProvider, "pushTokenProvider");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");

        this.useCases = useCaseFactory;
        this.environmentProvider = environmentProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.analyticsLogger = analyticsLoggerDefinition;
    }

    // Data Loading

    private void fetchCurrentUser(String pushToken) {
        // The user load and enrichUserWithPicture run as one Single, so an error from either step
        // reaches the same handler, which hides the loading indicator and shows the error.
        Disposable disposable = ((Single<User>) useCases.createUserLoad().execute())
                .flatMap(user -> this.enrichUserWithPicture(user, pushToken))
                .subscribe(
                        user -> {
                            Intrinsics.checkNotNull(user);
                            handleLoggedInUser(user);
                        },
                        error -> {
                            // The view is read again before each call so that nothing is shown
                            // when none is bound.
                            LoginView view = getModel();
                            if (view != null) {
                                view.hideLoading();
                            }
                            view = getModel();
                            if (view != null) {
                                Intrinsics.checkNotNull(error);
                                view.showError(error);
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    /**
     * Success and failure of the order refresh are handled alike: both hide the loading indicator
     * and report onUsersLoaded, so a failed refresh does not block the end of sign-in.
     */
    private void loadStoredUsers() {
        Disposable disposable = ((Single<?>) useCases.createOrderRefresh().execute())
                .subscribe(
                        data -> {
                            LoginView view = getModel();
                            if (view != null) {
                                view.hideLoading();
                            }
                            view = getModel();
                            if (view != null) {
                                view.onUsersLoaded();
                            }
                        },
                        error -> {
                            LoginView view = getModel();
                            if (view != null) {
                                view.hideLoading();
                            }
                            view = getModel();
                            if (view != null) {
                                view.onUsersLoaded();
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    // Registration

    private void registerUser(String email, boolean emailOptional, String password, boolean passwordOptional, String repeatPassword, boolean repeatPasswordOptional, boolean termsAccepted, boolean privacyAccepted, Boolean emailConsent, Boolean smsConsent) {
        // Validation runs before any side effect; on failure it has already shown its message, and
        // no analytics event, loading indicator or request follows.
        if (!validateRegistration(email, emailOptional, password, passwordOptional, repeatPassword, repeatPasswordOptional, termsAccepted, privacyAccepted)) {
            return;
        }

        analyticsLogger.onSuccess(new SignUpStartedEvent());
        LoginView view = getModel();
        if (view != null) {
            view.showLoading();
        }

        // After validation, email, password and repeatPassword are non-blank, so the null-to-empty
        // defaults do not change the sent values; the client id and payment id are read at call
        // time.
        RegisterUser registerUser = new RegisterUser(
                email == null ? "" : email,
                password == null ? "" : password,
                repeatPassword == null ? "" : repeatPassword,
                termsAccepted,
                privacyAccepted,
                environmentProvider.getClientId(),
                getPresentationModel().getPaymentId(),
                emailConsent,
                smsConsent
        );
        // Login request that reuses the registration credentials with grant type "password"; it is
        // built now but sent only after registration succeeds.
        LoginUser loginUser = new LoginUser(
                email == null ? "" : email,
                password != null ? password : "",
                "password",
                environmentProvider.getClientId(),
                getPresentationModel().getPaymentId()
        );

        // Registration is followed by a login with the same credentials
        Disposable disposable = ((Single<Boolean>) useCases.registerUser(registerUser).execute())
                .flatMap(regResult -> (SingleSource<AccessToken>) this.useCases.loginUser(loginUser).execute())
                .subscribe(
                        token -> {
                            // The Boolean returned by registration is not inspected; only an error
                            // skips the login, and errors from both registration and login land in
                            // the handler below.
                            Intrinsics.checkNotNull(token);
                            processAccessToken(token);
                        },
                        error -> {
                            LoginView view2 = getModel();
                            if (view2 != null) {
                                view2.hideLoading();
                            }
                            view2 = getModel();
                            if (view2 != null) {
                                Intrinsics.checkNotNull(error);
                                view2.showError(error);
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    // Facebook Login

    private void loginWithFacebook(String fbUserId, String fbToken) {
        // The loading indicator is shown before the request and is hidden only on an error or at
        // the end of the user-load chain.
        LoginView view = getModel();
        if (view != null) {
            view.showLoading();
        }

        // The Facebook id and token go with the client id to registerWithFacebook, which answers
        // with an AccessToken for the shared token path.
        FacebookLoginUser loginData = new FacebookLoginUser(fbUserId, fbToken, environmentProvider.getClientId());
        Disposable disposable = ((Single<AccessToken>) useCases.registerWithFacebook(loginData).execute())
                .subscribe(
                        token -> {
                            Intrinsics.checkNotNull(token);
                            processAccessToken(token);
                        },
                        error -> {
                            LoginView view2 = getModel();
                            if (view2 != null) {
                                view2.hideLoading();
                            }
                            view2 = getModel();
                            if (view2 != null) {
                                Intrinsics.checkNotNull(error);
                                view2.showError(error);
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    // Provider Login

    private void loginWithProvider(ProviderAuthData authData) {
        // Same shape as the Facebook flow but without a client id: the provider data is sent as it
        // is, and the resulting token goes to processAccessToken.
        LoginView view = getModel();
        if (view != null) {
            view.showLoading();
        }

        Disposable disposable = ((Single<AccessToken>) useCases.registerWithProvider(authData).execute())
                .subscribe(
                        token -> {
                            Intrinsics.checkNotNull(token);
                            processAccessToken(token);
                        },
                        error -> {
                            LoginView view2 = getModel();
                            if (view2 != null) {
                                view2.hideLoading();
                            }
                            view2 = getModel();
                            if (view2 != null) {
                                Intrinsics.checkNotNull(error);
                                view2.showError(error);
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    // Access Token Processing

    private void processAccessToken(AccessToken token) {
        String accessToken = token.getAccessToken();
        // A blank token, whether empty or whitespace-only such as "  ", ends the flow with an
        // error before any analytics event or refresh.
        if (StringsKt.isBlank(accessToken)) {
            LoginView view = getModel();
            if (view != null) {
                view.hideLoading();
            }
            view = getModel();
            if (view != null) {
                view.showError(new Exception("Blank access token"));
            }
            return;
        }

        // Both events are logged for every non-blank token, whether it came from registration,
        // Facebook or another provider.
        analyticsLogger.onSuccess(new SignInEvent());
        analyticsLogger.onSuccess(new SignUpFinishedEvent());

        // refreshAccessToken must complete first; toSingle turns that completion into a value so
        // flatMap can fetch the push token. A blank push token becomes null, so fetchCurrentUser
        // skips the push-token login. Only refresh errors reach this error handler, because push
        // token errors were already replaced.
        Disposable disposable = ((Completable) useCases.refreshAccessToken(token).execute())
                .toSingle(() -> Boolean.TRUE)
                .flatMap(success ->
                        // A failed push token lookup continues with an empty token
                        ((Single<String>) pushTokenProvider.fetchPrimary())
                                .onErrorReturn(error -> "")
                )
                .subscribe(
                        pushToken -> fetchCurrentUser(StringsKt.isBlank(pushToken) ? null : pushToken),
                        error -> {
                            LoginView view = getModel();
                            if (view != null) {
                                view.hideLoading();
                            }
                            view = getModel();
                            if (view != null) {
                                Intrinsics.checkNotNull(error);
                                view.showError(error);
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    // Helper Methods

    private Single<User> enrichUserWithPicture(User user, String pushToken) {
        // With a push token, the loginWithToken use case runs first and the same user is then
        // emitted; without one, the user is emitted at once. A failing loginWithToken fails the
        // whole user load.
        Single single;
        if (pushToken != null) {
            Single flatMap = ((Completable) useCases.loginWithToken(pushToken).execute()).toSingle(() -> Boolean.TRUE);
            Single map = flatMap.map(bool -> user);
            if (map == null) {
                single = Single.just(user);
            } else {
                single = map;
            }
        } else {
            single = Single.just(user);
        }
        Intrinsics.checkNotNull(single);
        return single;
    }

    private boolean validateRegistration(String email, boolean emailOptional, String password, boolean passwordOptional, String repeatPassword, boolean repeatPasswordOptional, boolean termsAccepted, boolean privacyAccepted) {
        // Null is tested before isBlank, so the blank check never sees null.
        if (emailOptional || email == null || StringsKt.isBlank(email)) {
            LoginView view = getModel();
            if (view != null) {
                view.showRequiredFieldsEmpty();
            }
            return false;
        }

        if (passwordOptional || password == null || StringsKt.isBlank(password)) {
            LoginView view = getModel();
            if (view != null) {
                view.showFirstFieldEmpty();
            }
            return false;
        }

        if (repeatPasswordOptional || repeatPassword == null || StringsKt.isBlank(repeatPassword)) {
            LoginView view = getModel();
            if (view != null) {
                view.showSecondFieldEmpty();
            }
            return false;
        }

        // Equality is exact and case-sensitive, with no trimming; both values are non-null at this
        // point.
        if (!Intrinsics.areEqual(password, repeatPassword)) {
            LoginView view = getModel();
            if (view != null) {
                view.showPasswordMismatch();
            }
            return false;
        }

        if (!termsAccepted) {
            LoginView view = getModel();
            if (view != null) {
                view.showTermsNotAccepted();
            }
            return false;
        }

        if (!privacyAccepted) {
            LoginView view = getModel();
            if (view != null) {
                view.showPrivacyNotAccepted();
            }
            return false;
        }
        return true;
    }

    /**
     * A user that fails isCorrect stops the flow: loading is hidden, the entered data in FormState
     * is replaced by a new object, and the view receives the user for its error message. A correct
     * user goes on to loadStoredUsers, which ends the loading.
     */
    private void handleLoggedInUser(User loggedInUser) {
        if (!loggedInUser.isCorrect()) {
            LoginView view = getModel();
            if (view != null) {
                view.hideLoading();
            }
            FormState presentationModel = getPresentationModel();
            presentationModel.setEnteredData(new AuthRegisterEnteredData(null, null, 3, null));
            this.getModel();
            view = getModel();
            if (view != null) {
                view.showUserError(loggedInUser);
                return;
            }
            return;
        }

        loadStoredUsers();
    }

    // User Actions

    public final void handleInteraction(LoginInteraction interaction) {
        // Dispatch is by instanceof with no else branch, so an unknown subclass is ignored without
        // error.
        Intrinsics.checkNotNullParameter(interaction, "interaction");

        if (interaction instanceof app.model.LoginInteraction.RegisterInteraction) {
            app.model.LoginInteraction.RegisterInteraction registerInteraction = (app.model.LoginInteraction.RegisterInteraction) interaction;
            registerUser(
                    registerInteraction.getEmail(),
                    registerInteraction.isEmailOptional(),
                    registerInteraction.getPassword(),
                    registerInteraction.isPasswordOptional(),
                    registerInteraction.getRepeatPassword(),
                    registerInteraction.isRepeatPasswordOptional(),
                    registerInteraction.isTermsAccepted(),
                    registerInteraction.isPrivacyAccepted(),
                    registerInteraction.getEmailConsent(),
                    registerInteraction.getSmsConsent()
            );
        } else if (interaction instanceof app.model.LoginInteraction.FacebookLoginInteraction) {
            app.model.LoginInteraction.FacebookLoginInteraction facebookInteraction = (app.model.LoginInteraction.FacebookLoginInteraction) interaction;
            loginWithFacebook(
                    facebookInteraction.getFbUserId(),
                    facebookInteraction.getFbToken()
            );
        } else if (interaction instanceof app.model.LoginInteraction.ProviderLoginInteraction) {
            app.model.LoginInteraction.ProviderLoginInteraction providerInteraction = (app.model.LoginInteraction.ProviderLoginInteraction) interaction;
            loginWithProvider(providerInteraction.getAuthData());
        } else if (interaction instanceof app.model.LoginInteraction.ProfileUpdateInteraction) {
            // The register tab's e-mail and password are written into the existing entered-data
            // object. The remaining values are set on the presentation model. Nothing is pushed to
            // the view here; bind shows these values.
            AuthRegisterEnteredData enteredData = this.getPresentationModel().getEnteredData();
            app.model.LoginInteraction.ProfileUpdateInteraction profileUpdateInteraction = (app.model.LoginInteraction.ProfileUpdateInteraction) interaction;
            // getEnteredData() is read twice, and its setters change that object in place, so the
            // presentation model must already hold a non-null entered-data object.
            enteredData.setEmail(profileUpdateInteraction.getEmail());
            enteredData = this.getPresentationModel().getEnteredData();
            enteredData.setPassword(profileUpdateInteraction.getPassword());
            this.getPresentationModel().setEnteredPasswordConfirmation(profileUpdateInteraction.getPasswordConfirmation());
            this.getPresentationModel().setAgreedToTermsChecked(profileUpdateInteraction.isAgreedToTermsChecked());
            this.getPresentationModel().setConsentToPrivacyChecked(profileUpdateInteraction.isConsentToPrivacyChecked());
            this.getPresentationModel().setConsentToNewOffers(profileUpdateInteraction.isConsentToNewOffers());
            this.getPresentationModel().setConsentToTradeInfo(profileUpdateInteraction.isConsentToTradeInfo());
        }
    }

    /** The register screen's entry point for its interactions. */
    public final void onInteraction(LoginInteraction interaction) {
        // Delegates unchanged, so callers may use either method.
        handleInteraction(interaction);
    }

    @Override
    public void bind(LoginView view, FormState presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");

        super.bind(view, presentationModel);
        // On every bind, after super.bind, showProfile restores the entered data, the confirmation
        // and the terms and privacy boxes from the presentation model.
        view.showProfile(
                presentationModel.getEnteredData(),
                presentationModel.getEnteredPasswordConfirmation(),
                presentationModel.isAgreedToTermsChecked(),
                presentationModel.isConsentToPrivacyChecked()
        );
    }
}
