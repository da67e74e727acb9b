/*
 * Closed set of clicks the presenter dispatches on; private constructors limit it to two nested
 * singletons, passed as INSTANCE and tested with instanceof.
 */
package app.specialevent;

import java.io.Serializable;

public abstract class SpecialEventInteraction implements Serializable {

	private SpecialEventInteraction() {
	}

	public static final class DetailsClick extends SpecialEventInteraction {

		public static final DetailsClick INSTANCE = new DetailsClick();

		private DetailsClick() {
		}
	}

	public static final class ReserveClick extends SpecialEventInteraction {

		public static final ReserveClick INSTANCE = new ReserveClick();

		private ReserveClick() {
		}
	}
}
