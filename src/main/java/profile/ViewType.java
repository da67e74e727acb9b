/*
 * Profile steps, each with a viewId, the step number used in the discount flow, and a stepDelta,
 * the step number used in the flow without discount.
 */
package profile;

import kotlin.enums.EnumEntriesKt;

public enum ViewType {
	DISCOUNT_VIEW(0, -1),
	BIRTHDAY_VIEW(1, 0),
	DISCOUNT_CARDS_VIEW(2, -1),
	PERSONAL_INFO_VIEW(4, 1);

	private final int viewId;
	private final int stepDelta;

	ViewType(int viewId, int stepDelta) {
		this.viewId = viewId;
		this.stepDelta = stepDelta;
	}

	public final int getViewId() {
		return viewId;
	}

	public final int getStepDelta() {
		return stepDelta;
	}

	private static final kotlin.enums.EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
