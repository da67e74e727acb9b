/*
 * Serializable holder of the current PresentationState; DeepLinkPresenter reads it on bind and
 * writes it on every applyState.
 */
package deeplink.presentation;

import java.io.Serializable;

/**
 * Describes Presentation Model.
 */
public abstract class PresentationModel implements Serializable {

	private PresentationState state;

	public PresentationModel(PresentationState state) {
		this.state = state;
	}

	public abstract PresentationState getState();

	public abstract void setState(PresentationState state);
}
