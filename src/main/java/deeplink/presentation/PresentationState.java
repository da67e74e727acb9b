/*
 * Serializable set of presentation states in which the private constructor lets only the nested
 * classes extend the base class. States without data are singletons exposed as INSTANCE.
 * DeepLinkUriState, DeepLinkState and ErrorState carry a URI, a DeepLink or a Throwable for
 * DeepLinkPresenter.applyState to act on.
 */
package deeplink.presentation;

import java.io.Serializable;

import pl.torrevex.domain.model.DeepLink;

/**
 * Describes Presentation state.
 */
public abstract class PresentationState implements Serializable {

	private PresentationState() {
	}

	public static final class LoadingState extends PresentationState {

		/**
		 * The presenter matches states with instanceof rather than identity, so a deserialized
		 * copy distinct from INSTANCE is handled the same way.
		 */
		public static final LoadingState INSTANCE = new LoadingState();

		private LoadingState() {
		}
	}

	public static final class ContentState extends PresentationState {

		public static final ContentState INSTANCE = new ContentState();

		private ContentState() {
		}
	}

	public static final class CheckFirstRunState extends PresentationState {

		public static final CheckFirstRunState INSTANCE = new CheckFirstRunState();

		private CheckFirstRunState() {
		}
	}

	public static final class ValidatingState extends PresentationState {

		public static final ValidatingState INSTANCE = new ValidatingState();

		private ValidatingState() {
		}
	}

	public static final class DeepLinkUriState extends PresentationState {

		private final String uri;

		/**
		 * The URI may be null; handleDeepLink then treats it as NoDeepLink.
		 */
		public DeepLinkUriState(String deepLinkUri) {
			this.uri = deepLinkUri;
		}

		public final String getUri() {
			return uri;
		}
	}

	public static final class DeepLinkState extends PresentationState {

		private final DeepLink deepLink;

		public DeepLinkState(DeepLink deepLink) {
			this.deepLink = deepLink;
		}

		public final DeepLink getDeepLink() {
			return this.deepLink;
		}
	}

	public static final class ErrorState extends PresentationState {

		private final Throwable error;

		/**
		 * handleError chooses which view error method to call from the runtime type of this
		 * throwable.
		 */
		public ErrorState(Throwable error) {
			this.error = error;
		}

		public final Throwable getError() {
			return error;
		}
	}

	public static final class FinishedState extends PresentationState {

		public static final FinishedState INSTANCE = new FinishedState();

		private FinishedState() {
		}
	}
}
