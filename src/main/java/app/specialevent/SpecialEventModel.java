/*
 * Serializable holder for the event that the presenter reads and replaces; subclasses supply
 * getEvent and setEvent.
 */
package app.specialevent;

import java.io.Serializable;

import pl.torrevex.domain.model.SpecialEvent;

public abstract class SpecialEventModel implements Serializable {

	private SpecialEvent event;

	public SpecialEventModel(SpecialEvent event) {
		this.event = event;
	}

	public abstract SpecialEvent getEvent();

	public abstract void setEvent(SpecialEvent event);
}
