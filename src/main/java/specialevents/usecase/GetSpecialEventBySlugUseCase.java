/*
 * Looks up the special event whose slug is fixed at construction, then fetches its image and
 * attaches it before emitting the event. createSingle flatMaps the result of findAddress into
 * attachImage. attachImage requests the image by the event's imageUrl and maps the stream onto the
 * event with AttachSingleEventImage. An error in either request fails the Single.
 */
package specialevents.usecase;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.data.api.AddressApi;
import app.data.api.ContactApi;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.SpecialEvent;

public final class GetSpecialEventBySlugUseCase extends SingleUseCase {
   private final ContactApi imageRepository;
   /**
    * Set once per instance, so looking up another slug needs a new use case.
    */
   private final String slug;
   private final AddressApi specialEventsRepository;

   public GetSpecialEventBySlugUseCase(String specialEventSlug, AddressApi specialEventsRepository, ContactApi imageRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(specialEventSlug, "specialEventSlug");
      Intrinsics.checkNotNullParameter(specialEventsRepository, "specialEventsRepository");
      Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.slug = specialEventSlug;
      this.specialEventsRepository = specialEventsRepository;
      this.imageRepository = imageRepository;
   }

   /**
    * A static bridge that lets AttachImageFunction, defined inside createSingle, call the private
    * attachImage.
    */
   public static final Single access$attachImage(GetSpecialEventBySlugUseCase useCase, SpecialEvent event) {
      return useCase.attachImage(event);
   }

   private final Single<SpecialEvent> attachImage(SpecialEvent event) {
      // The emitted event is the found event itself, with the image stream set on it.
      Single imageSingle = this.imageRepository.sendContactMessage(event.getImageUrl());
      Function1 attach = new AttachSingleEventImage(event);
      Single mapped = imageSingle.map(stream -> attachImage$lambda$2(attach, stream));
      Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
      return mapped;
   }

   private static final SpecialEvent attachImage$lambda$2(Function1 function, Object value) {
      return (SpecialEvent)function.invoke(value);
   }

   private static final SingleSource createSingle$lambda$0(Function1 function, Object value) {
      return (SingleSource)function.invoke(value);
   }

   @Override
   protected Single<SpecialEvent> createSingle() {
      Single eventSingle = this.specialEventsRepository.findAddress(this.slug);
      final class AttachImageFunction extends Lambda implements Function1 {
         AttachImageFunction() {
            super(1);
         }

         public final SingleSource invoke(SpecialEvent event) {
            Intrinsics.checkNotNullParameter(event, "it");
            return GetSpecialEventBySlugUseCase.access$attachImage(GetSpecialEventBySlugUseCase.this, event);
         }

         @Override
         public Object invoke(Object event) {
            return this.invoke((SpecialEvent)event);
         }
      }
      Function1 loadImage = new AttachImageFunction();
      // The image request starts only after the lookup emits, and a failed lookup never starts it.
      Single result = eventSingle.flatMap(event -> createSingle$lambda$0(loadImage, event));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }
}
