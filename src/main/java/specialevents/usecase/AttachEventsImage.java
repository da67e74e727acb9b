/*
 * GetAllSpecialEventsUseCase applies this function to each event's image response. It sets the
 * stream on the event captured at construction and returns that same event object.
 */
package specialevents.usecase;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.SpecialEvent;

final class AttachEventsImage extends Lambda<SpecialEvent> implements Function1<InputStream, SpecialEvent> {
   final SpecialEvent specialEvent;

   AttachEventsImage(SpecialEvent event) {
      super(1);
      this.specialEvent = event;
   }

   @Override
   public final SpecialEvent invoke(InputStream stream) {
      Intrinsics.checkNotNullParameter(stream, "it");
      SpecialEvent event = this.specialEvent;
      // This changes the captured instance rather than a copy, so the events emitted after zipping
      // are the same objects the repository returned.
      event.setImageStream(stream);
      return event;
   }
}
