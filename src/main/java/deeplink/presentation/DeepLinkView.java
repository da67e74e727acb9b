package deeplink.presentation;

import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;
import pl.torrevex.domain.model.exceptions.ParseDeepLinkException;

/**
 * View driven by DeepLinkPresenter.
 */
public interface DeepLinkView {

	/**
	 * Show first run onboarding.
	 */
	void showOnboarding();

	/**
	 * Show loading.
	 */
	void showLoading();

	/**
	 * Show content.
	 */
	void showContent();

	/**
	 * Navigate according to the given deep link.
	 */
	void navigate(DeepLink deepLink);

	/**
	 * Show general error.
	 */
	void showError(Throwable throwable);

	/**
	 * Show deep link parse error.
	 */
	void showParseError(ParseDeepLinkException exception);

	/**
	 * Show invalid deep link error.
	 */
	void showInvalidError(InvalidDeepLinkException exception);

	/**
	 * Close view.
	 */
	void close();
}
