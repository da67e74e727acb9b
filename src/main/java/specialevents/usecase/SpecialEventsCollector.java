/*
 * A shared zip combiner that turns the Object[] produced by Single.zip into a list of special
 * events. It is used by GetAllSpecialEventsUseCase.
 */
package specialevents.usecase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.SpecialEvent;

final class SpecialEventsCollector extends Lambda<List<? extends SpecialEvent>> implements Function1<Object[], List<? extends SpecialEvent>> {
   public static final SpecialEventsCollector INSTANCE = new SpecialEventsCollector();

   SpecialEventsCollector() {
      super(1);
   }

   // Keeps only the zipped results that are special events.
   @Override
   public final List<SpecialEvent> invoke(Object[] objects) {
      Intrinsics.checkNotNullParameter(objects, "objects");
      // A new list is built on each call, so results are never shared between subscriptions.
      ArrayList<SpecialEvent> events = new ArrayList<>();

      for (Object value : objects) {
         SpecialEvent event;
         // Nulls and values of other types are skipped. The result can therefore be shorter than
         // the array, while the remaining events keep their order.
         if (value instanceof SpecialEvent) {
            event = (SpecialEvent)value;
         } else {
            event = null;
         }

         if (event != null) {
            events.add(event);
         }
      }

      return events;
   }
}
