/*
 * Drives a DeepLinkView through a small state machine in which every transition goes through
 * applyState. applyState first stores the state in the presentation model and then reacts to it,
 * either by calling the view or by starting further use-case work. The first-run check moves to
 * ValidatingState on a first run and to FinishedState otherwise; validation then ends in
 * FinishedState or ErrorState. A deep link URI is turned into a DeepLink and navigated to, while
 * errors are shown and then replaced by a DeepLinkState holding NoDeepLink. View calls are skipped
 * whenever getView returns null.
 */
package deeplink.presentation;

import app.usecase2.UseCaseFactory;

import deeplink.presentation.PresentationState.CheckFirstRunState;
import deeplink.presentation.PresentationState.ContentState;
import deeplink.presentation.PresentationState.DeepLinkState;
import deeplink.presentation.PresentationState.DeepLinkUriState;
import deeplink.presentation.PresentationState.ErrorState;
import deeplink.presentation.PresentationState.FinishedState;
import deeplink.presentation.PresentationState.LoadingState;
import deeplink.presentation.PresentationState.ValidatingState;

import io.reactivex.Single;

import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.UserValidationResult;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;
import pl.torrevex.domain.model.exceptions.ParseDeepLinkException;

import presentation.BasePresenter;

/**
 * Presenter handling first run checks and deep link processing.
 */
public final class DeepLinkPresenter extends BasePresenter<DeepLinkView, PresentationModel> {

	/**
	 * Supplies every use case; each execute() result is cast to the type the caller expects.
	 */
	private final UseCaseFactory useCaseFactory;

	public DeepLinkPresenter(UseCaseFactory useCaseFactory) {
		super();
		this.useCaseFactory = useCaseFactory;
	}

	@Override
	public void bind(DeepLinkView view, PresentationModel presentationModel) {
		// Re-applying the stored state means a rebind replays its reaction, so CheckFirstRunState
		// or ValidatingState would start its check again.
		super.bind(view, presentationModel);
		// Re-apply the state currently held by the presentation model
		applyState(((PresentationModel) getPresentationModel()).getState());
	}

	/**
	 * Runs user validation and finishes afterwards;
	 * a failure is handled through the error state.
	 */
	private void checkUserValidation() {
		// The validation result itself is not read; only success or failure decides the next
		// state.
		Single<UserValidationResult> single = (Single<UserValidationResult>) useCaseFactory.createDictionariesSync().execute();
		addDisposable(single.subscribe(
				validationResult -> applyState(FinishedState.INSTANCE),
				error -> applyState(new ErrorState(error))
		));
	}

	/**
	 * Determine if this is the first run of the application,
	 * then on first run (or on failure) show onboarding and validate the user,
	 * else finish.
	 */
	private void checkFirstRun() {
		// Emits whether this launch is the first; the flatMap below then increments the launch
		// counter before passing that flag on.
		Single<Boolean> single = (Single<Boolean>) useCaseFactory.createFirstLaunchCheck().execute();
		addDisposable(single
				.flatMap(firstLaunch -> {
					Single<Boolean> launchCounterSingle =
							(Single<Boolean>) useCaseFactory.createLaunchCounterIncrement().execute();
					// Keeps the first-launch flag and drops the increment's value; the increment
					// only has to complete, and its failure feeds onErrorReturn.
					return launchCounterSingle.map(ignored -> firstLaunch);
				})
				.onErrorReturn(ignored -> Boolean.TRUE)
				.subscribe(
						isFirstRun -> {
							// A failure in either the check or the counter increment arrives here
							// as true through onErrorReturn, so it is handled as a first run.
							if (isFirstRun) {
								DeepLinkView view = getView();
								if (view != null) {
									view.showOnboarding();
								}
								// Onboarding is shown first; applying ValidatingState then
								// immediately starts checkUserValidation.
								applyState(ValidatingState.INSTANCE);
							} else {
								applyState(FinishedState.INSTANCE);
							}
						},
						error -> applyState(ValidatingState.INSTANCE)
				)
		);
	}

	/**
	 * Picks the most specific view method by exception type, falling back to showError for
	 * anything else.
	 */
	private void handleError(Throwable error) {
		if (error instanceof ParseDeepLinkException) {
			DeepLinkView view = getView();
			if (view != null) {
				view.showParseError((ParseDeepLinkException) error);
			}
		} else if (error instanceof InvalidDeepLinkException) {
			DeepLinkView view = getView();
			if (view != null) {
				view.showInvalidError((InvalidDeepLinkException) error);
			}
		} else {
			DeepLinkView view = getView();
			if (view != null) {
				view.showError(error);
			}
		}
		// Runs even without a view, so after any error the model ends in
		// DeepLinkState(NoDeepLink), which in turn calls navigate(NoDeepLink).
		applyState(new DeepLinkState(DeepLink.NoDeepLink.INSTANCE));
	}

	/**
	 * A null URI and a null use-case result both become NoDeepLink, and a DeepLink.Error is routed
	 * to ErrorState. Other links are navigated to directly, and no DeepLinkState is stored for
	 * them.
	 */
	private void handleDeepLink(String deepLinkUri) {
		DeepLink deepLink = null;
		if (deepLinkUri != null) {
			deepLink = (DeepLink) useCaseFactory.createDeepLinkNavigation(deepLinkUri).execute();
		}
		if (deepLink == null) {
			deepLink = DeepLink.NoDeepLink.INSTANCE;
		}
		if (deepLink instanceof DeepLink.Error) {
			applyState(new ErrorState(((DeepLink.Error) deepLink).getThrowable()));
		} else {
			DeepLinkView view = getView();
			if (view != null) {
				view.navigate(deepLink);
			}
		}
	}

	/**
	 * The state is stored before the reaction, so a state applied from inside a reaction
	 * overwrites it. For example, ErrorState(ParseDeepLinkException) leads to showParseError and
	 * then to DeepLinkState(NoDeepLink), which is what the model finally holds. A state matching
	 * none of these branches is stored but triggers nothing.
	 */
	public final void applyState(PresentationState state) {
		((PresentationModel) getPresentationModel()).setState(state);
		if (state instanceof LoadingState) {
			DeepLinkView view = getView();
			if (view != null) {
				view.showLoading();
			}
		} else if (state instanceof ContentState) {
			DeepLinkView view = getView();
			if (view != null) {
				view.showContent();
			}
		} else if (state instanceof CheckFirstRunState) {
			// This branch and the ValidatingState branch start asynchronous work whose
			// subscription is registered through addDisposable.
			checkFirstRun();
		} else if (state instanceof ValidatingState) {
			checkUserValidation();
		} else if (state instanceof FinishedState) {
			DeepLinkView view = getView();
			if (view != null) {
				view.close();
			}
		} else if (state instanceof DeepLinkUriState) {
			handleDeepLink(((DeepLinkUriState) state).getUri());
		} else if (state instanceof DeepLinkState) {
			DeepLinkView view = getView();
			if (view != null) {
				view.navigate(((DeepLinkState) state).getDeepLink());
			}
		} else if (state instanceof ErrorState) {
			handleError(((ErrorState) state).getError());
		}
	}
}
