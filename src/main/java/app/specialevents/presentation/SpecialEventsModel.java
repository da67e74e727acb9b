/*
 * Serializable state for the special-events screen. The presenter treats a null list as not yet
 * loaded.
 */
package app.specialevents.presentation;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.SpecialEvent;

public abstract class SpecialEventsModel implements Serializable {

    private List<SpecialEvent> specialEvents;

    public SpecialEventsModel(List<SpecialEvent> specialEvents) {
        this.specialEvents = specialEvents;
    }

    public abstract List<SpecialEvent> getSpecialEvents();

    public abstract void setSpecialEvents(List<SpecialEvent> list);
}
