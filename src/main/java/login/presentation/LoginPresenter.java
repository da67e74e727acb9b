/*
 * Drives the login screen by routing each LoginInteraction to an e-mail, Facebook or provider
 * login, or by storing entered data. Each login shows loading and runs a UseCaseFactory use case
 * for an AccessToken, then hands it to registerPushToken. That method logs a sign-in event,
 * refreshes the access token and fetches a push token. loadUserData then loads the user and may
 * log in with the push token, and handleUser either shows the user or loads items. Every
 * subscription goes through addDisposable, and the view is re-fetched and null-checked before each
 * call because getView() may return null.
 */
package login.presentation;

import app.analytics.SignInEvent;
import app.auth.AuthRegisterEnteredData;
import app.links.EnvironmentProvider;
import app.links.SingleDataSource;
import app.usecase2.UseCaseFactory;
import callbacks.SuccessCallback;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import presentation.BasePresenter;

import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.FacebookLoginUser;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.ProviderAuthData;
import pl.torrevex.domain.model.User;

public final class LoginPresenter extends BasePresenter<LoginView, PresentationModel>
{
    private final UseCaseFactory useCaseFactory;
    private final EnvironmentProvider environmentProvider;
    /**
     * Source of the push token through fetchPrimary; registerPushToken turns its failure into an
     * empty string.
     */
    private final SingleDataSource pushTokenProvider;
    /**
     * Receives a SignInEvent each time a non-blank access token arrives from any login path.
     */
    private final SuccessCallback analyticsLogger;

    public LoginPresenter(UseCaseFactory useCaseFactory, EnvironmentProvider environmentProvider, SingleDataSource pushTokenProvider, SuccessCallback analyticsLoggerDefinition)
    {
        this.useCaseFactory = useCaseFactory;
        this.environmentProvider = environmentProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.analyticsLogger = analyticsLoggerDefinition;
    }

    /**
     * Dispatches on the concrete subclass. A null interaction, or one of no listed type, fails
     * every instanceof test and does nothing.
     */
    public void handleInteraction(LoginInteraction interaction)
    {
        if (interaction instanceof LoginInteraction.EmailLogin) {
            LoginInteraction.EmailLogin emailLogin = (LoginInteraction.EmailLogin) interaction;
            loginWithEmail(emailLogin.getEmail(), emailLogin.getPassword());
        } else if (interaction instanceof LoginInteraction.FacebookLogin) {
            LoginInteraction.FacebookLogin facebookLogin = (LoginInteraction.FacebookLogin) interaction;
            loginWithFacebook(facebookLogin.getFbUserId(), facebookLogin.getFbToken());
        } else if (interaction instanceof LoginInteraction.ProviderLogin) {
            loginWithProvider(((LoginInteraction.ProviderLogin) interaction).getAuthData());
        } else if (interaction instanceof LoginInteraction.StoreData) {
            // StoreData needs a bound PresentationModel. The key and value are written into its
            // entered data as e-mail and password, key first.
            PresentationModel pm = (PresentationModel) this.getPresentationModel();
            AuthRegisterEnteredData data = pm.getEnteredData();
            LoginInteraction.StoreData interactionData = (LoginInteraction.StoreData) interaction;
            data.setEmail(interactionData.getKey());
            ((PresentationModel) getPresentationModel()).getEnteredData().setPassword(interactionData.getValue());
        }
    }

    /**
     * Loads the current user, then resolveUser may run the push-token login before passing on that
     * same user. userToken is null when no usable push token was obtained. Success goes to
     * handleUser, and a failure in either step hides loading and shows the throwable.
     */
    private void loadUserData(final String userToken)
    {
        Single resolvedUserSingle = ((Single) useCaseFactory.createUserLoad()
        .execute())
        .flatMap(new Function<Object, SingleSource>() {
            public SingleSource apply(Object value) {
                return resolveUser((User) value, userToken);
            }
        });

        final Function1<User, Unit> handleUserFunction = new Function1<User, Unit>() {
            public Unit invoke(User user) {
                handleUser(user);
                return Unit.INSTANCE;
            }
        };

        final Function1<Throwable, Unit> handleErrorFunction = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable error) {
                LoginView loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.hideLoading();

                loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.showError(error);
                return Unit.INSTANCE;
            }
        };

        // Both outcomes are Kotlin Function1 objects called from RxJava Consumers; their Unit
        // results are discarded.
        Disposable disposable = resolvedUserSingle.subscribe(new Consumer<Object>() {
            public void accept(Object value) {
                User user = (User) value;
                handleUserFunction.invoke(user);
            }
        }, new Consumer<Object>() {
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                handleErrorFunction.invoke(error);
            }
        });
        // Kept through addDisposable like every other subscription this presenter starts.
        addDisposable(disposable);
    }

    /**
     * Reached from handleUser only for a correct user. It shows an items spinner and runs the
     * order refresh use case. The emitted list is never inspected: success hides loading and calls
     * showItems. Failure hides loading, shows a network error and still calls showItems, so the
     * view reaches showItems whichever way the refresh ends.
     */
    private void loadItems()
    {
        LoginView view = (LoginView) getView();
        if (view != null)
            view.showItemsLoading();

        Single itemsSingle = (Single) useCaseFactory.createOrderRefresh().execute();

        final Function1<List, Unit> itemsHandler = new Function1<List, Unit>() {
            public Unit invoke(List items) {
                LoginView loginView = (LoginView) getView();

                if (loginView != null)
                    loginView.hideLoading();

                loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.showItems();
                return Unit.INSTANCE;
            }
        };

        Consumer<Object> itemsConsumer = new Consumer<Object>() {
            public void accept(Object value) {
                List items = (List) value;
                itemsHandler.invoke(items);
            }
        };

        final Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable throwable) {
                LoginView loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.hideLoading();

                loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.showNetworkError();

                loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.showItems();
                return Unit.INSTANCE;
            }
        };

        Disposable disposable = itemsSingle.subscribe(itemsConsumer, new Consumer<Object>() {
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                errorHandler.invoke(throwable);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Builds a LoginUser from the fixed grant type "password", the current environment and the
     * presentation model's label, so a presentation model must already be bound. A failure shows
     * the generic showLoginError, not the throwable as the Facebook and provider paths do.
     */
    private void loginWithEmail(String email, String password)
    {
        LoginView model = (LoginView) getView();

        if (model != null)
            model.showLoading();

        LoginUser loginUser = new LoginUser(email, password, "password", environmentProvider.getEnvironment(), ((PresentationModel)getPresentationModel()).getLabel());

        // The raw Single from the use case is cast and its value cast to AccessToken in the
        // consumer below; a different type would fail there with a ClassCastException.
        Single loginSingle = (Single) useCaseFactory.loginUser(loginUser).execute();

        final Function1<AccessToken, Unit> tokenHandler = new Function1<AccessToken, Unit>() {
            public Unit invoke(AccessToken token) {
                registerPushToken(token);
                return Unit.INSTANCE;
            }
        };

        Consumer<Object> tokenConsumer = new Consumer<Object>() {
            public void accept(Object value) {
                AccessToken token = (AccessToken) value;
                tokenHandler.invoke(token);
            }
        };

        final Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable throwable) {
                LoginView loginView = (LoginView) getView();
                if (loginView != null)
                    loginView.hideLoading();

                loginView = (LoginView) getView();

                if (loginView != null)
                    loginView.showLoginError();
                return Unit.INSTANCE;
            }
        };

        Disposable disposable = loginSingle.subscribe(tokenConsumer, new Consumer<Object>() {
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                errorHandler.invoke(throwable);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Same flow as loginWithEmail, but FacebookLoginUser carries the id, token and environment
     * with no label. On failure the throwable itself is passed to showError.
     */
    private void loginWithFacebook(String fbUserId, String fbToken)
    {
        LoginView loginView = (LoginView) getView();
        if (loginView != null)
            loginView.showLoading();

        FacebookLoginUser facebookLoginUser = new FacebookLoginUser(fbUserId, fbToken, environmentProvider.getEnvironment());

        Single loginSingle = (Single) useCaseFactory.loginWithFacebook(facebookLoginUser).execute();

        final Function1<AccessToken, Unit> tokenHandler = new Function1<AccessToken, Unit>() {
            public Unit invoke(AccessToken token) {
                registerPushToken(token);
                return Unit.INSTANCE;
            }
        };

        Consumer<Object> tokenConsumer = new Consumer<Object>() {
            public void accept(Object value) {
                AccessToken token = (AccessToken) value;
                tokenHandler.invoke(token);
            }
        };

        final Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable error) {
                LoginView model = (LoginView) getView();
                if (model != null)
                    model.hideLoading();

                model = (LoginView) getView();
                if (model != null)
                    model.showError(error);
                return Unit.INSTANCE;
            }
        };

        Disposable disposable = loginSingle.subscribe(tokenConsumer, new Consumer<Object>() {
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                errorHandler.invoke(error);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Passes the ProviderAuthData straight to the use case without reading the environment.
     * Success and failure are handled exactly as in the Facebook path.
     */
    private void loginWithProvider(final ProviderAuthData authData)
    {
        LoginView loginView = (LoginView) getView();
        if (loginView != null)
            loginView.showLoading();

        Single loginSingle = (Single) useCaseFactory.loginWithProvider(authData).execute();

        final Function1<AccessToken, Unit> tokenHandler = new Function1<AccessToken, Unit>() {
            public Unit invoke(AccessToken token) {
                registerPushToken(token);
                return Unit.INSTANCE;
            }
        };

        Consumer<Object> tokenConsumer = new Consumer<Object>() {
            public void accept(Object value) {
                AccessToken token = (AccessToken) value;
                tokenHandler.invoke(token);
            }
        };

        final Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable error) {
                LoginView model = (LoginView) getView();
                if (model != null)
                    model.hideLoading();

                model = (LoginView) getView();
                if (model != null)
                    model.showError(error);
                return Unit.INSTANCE;
            }
        };

        Disposable disposable = loginSingle.subscribe(tokenConsumer, new Consumer<Object>() {
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                errorHandler.invoke(error);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Success step shared by all three logins. A blank access token counts as a failed login:
     * loading is hidden, showLoginError is called and no analytics event is sent. Otherwise the
     * chain runs refreshAccessToken, then the push token fetch, then loadUserData, and each step
     * starts only after the previous one succeeds.
     */
    private void registerPushToken(AccessToken token)
    {
        // isBlank is true for empty or whitespace-only text, so both "" and "   " take this
        // branch.
        if (StringsKt.isBlank(token.getAccessToken())) {
            LoginView model = (LoginView) getView();

            if (model != null)
                model.hideLoading();

            model = (LoginView) getView();

            if (model != null)
                model.showLoginError();
        }
        else {
            // Logged before the refresh runs, so the event is recorded even if a later step fails.
            analyticsLogger.onSuccess(new SignInEvent());

            Completable tokenCompletable = (Completable) useCaseFactory.refreshAccessToken(token).execute();

            // The Completable carries no value, so toSingle emits true on completion only to give
            // flatMap something to chain on; the Boolean is ignored.
            Single registrationSingle = tokenCompletable.toSingle(new Callable() {
                public Object call() {
                    return true;
                }
            });

            // A failing push token lookup falls back to an empty token
            final Function1<Boolean, SingleSource> tokenFetch = new Function1<Boolean, SingleSource>() {
                public SingleSource invoke(Boolean it) {
                    return pushTokenProvider.fetchPrimary().onErrorReturn(new Function<Throwable, String>() {
                        public String apply(Throwable it) {
                            return "";
                        }
                    });
                }
            };

            Single tokenSingle = registrationSingle.flatMap(new Function<Object, SingleSource>() {
                public SingleSource apply(Object value) {
                    Boolean b = (Boolean) value;
                    return tokenFetch.invoke(b);
                }
            });

            // A blank push token is passed on as null
            final Function1<String, Unit> tokenHandler = new Function1<String, Unit>() {
                public Unit invoke(String userToken) {
                    loadUserData(StringsKt.isBlank(userToken) ? null : userToken);
                    return Unit.INSTANCE;
                }
            };

            Consumer<Object> tokenConsumer = new Consumer<Object>() {
                public void accept(Object value) {
                    String pushToken = (String) value;
                    tokenHandler.invoke(pushToken);
                }
            };

            // Only a failed token refresh lands here, because onErrorReturn above replaces push
            // token errors with "".
            final Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
                public Unit invoke(Throwable error) {
                    LoginView model = (LoginView) getView();
                    if (model != null)
                        model.hideLoading();

                    model = (LoginView) getView();
                    if (model != null)
                        model.showError(error);
                    return Unit.INSTANCE;
                }
            };

            // loadUserData runs in the success consumer as its own subscription, so its errors go
            // to its own handler, not this one.
            Disposable disposable = tokenSingle.subscribe(tokenConsumer, new Consumer<Object>() {
                public void accept(Object value) {
                    Throwable error = (Throwable) value;
                    errorHandler.invoke(error);
                }
            });
            addDisposable(disposable);
        }
    }

    // With a push token, runs its use case first and then emits the user
    private Single resolveUser(User user, String userToken)
    {
        Single result;

        // With no push token the loaded user is emitted unchanged and no extra use case runs.
        if (userToken != null) {
            // loginWithToken completes without a value. toSingle(true) followed by UserMapper
            // turns that completion into the original user, and a failure here fails the chain and
            // reaches loadUserData's error handler.
            Single tokenUserSingle = ((Completable) useCaseFactory.loginWithToken(userToken)
            .execute())
            .toSingle(new Callable() {
                public Object call() {
                    return true;
                }
            });

            final Function1 userMapper = new UserMapper(user);
            result = tokenUserSingle.map(new Function<Object, User>() {
                public User apply(Object value) {
                    return (User) userMapper.invoke(value);
                }
            });

            if (result == null)
                result = Single.just(user);
        } else {
            result = Single.just(user);
        }

        return result;
    }

    /**
     * A user whose isCorrect() is false is shown with loading hidden. A correct user triggers
     * loadItems, whose handlers hide the loading indicator later.
     */
    private void handleUser(final User user)
    {
        if (!user.isCorrect()) {
            LoginView loginView = (LoginView) getView();
            if (loginView != null)
                loginView.hideLoading();

            loginView = (LoginView) getView();
            if (loginView != null)
                loginView.showUser(user);
        } else {
            loadItems();
        }
    }

    /**
     * Overrides bind to go through bindView, so binding always also pushes the entered data to the
     * view.
     */
    @Override
    public void bind(LoginView view, PresentationModel presentationModel)
    {
        bindView((LoginView) view, (PresentationModel) presentationModel);
    }

    /**
     * Calls the base bind before filling the view with the current entered data. A null view or
     * presentation model throws a NullPointerException on the next line.
     */
    public void bindView(LoginView view, PresentationModel presentationModel)
    {
        super.bind(view, presentationModel);
        view.showPresentationModel(presentationModel.getEnteredData());
    }
}
