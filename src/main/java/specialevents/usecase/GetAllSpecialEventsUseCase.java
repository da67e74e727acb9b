/*
 * Loads every special event and then fetches and attaches each event's image before emitting the
 * list. createSingle takes the event list from getAddresses and flatMaps it into zipEventImages.
 * That method starts one image request per event through loadImageFor and joins the results with
 * SpecialEventsCollector. The execution and result schedulers are passed to SingleUseCase. An
 * error from any single image request fails the whole zip, so no partial list is emitted.
 */
package specialevents.usecase;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.data.api.AddressApi;
import app.data.api.ContactApi;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.SpecialEvent;

public final class GetAllSpecialEventsUseCase extends SingleUseCase {
   private final AddressApi specialEventsRepository;
   private final ContactApi imageRepository;

   public GetAllSpecialEventsUseCase(AddressApi specialEventsRepository, ContactApi imageRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(specialEventsRepository, "specialEventsRepository");
      Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.specialEventsRepository = specialEventsRepository;
      this.imageRepository = imageRepository;
   }

   /**
    * A static bridge that lets ZipImagesFunction, defined inside createSingle, call the private
    * zipEventImages.
    */
   public static final Single access$zipEventImages(GetAllSpecialEventsUseCase useCase, List events) {
      return useCase.zipEventImages(events);
   }

   private static final SingleSource createSingle$lambda$0(Function1 function, Object value) {
      return (SingleSource)function.invoke(value);
   }

   private final Single<SpecialEvent> loadImageFor(SpecialEvent event) {
      // Requests the image by the event's imageUrl. The emitted stream is then set on that same
      // event.
      Single imageSingle = this.imageRepository.sendContactMessage(event.getImageUrl());
      Function1 attach = new AttachEventsImage(event);
      Single mapped = imageSingle.map(stream -> loadImageFor$lambda$2(attach, stream));
      Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
      return mapped;
   }

   private static final SpecialEvent loadImageFor$lambda$2(Function1 function, Object value) {
      return (SpecialEvent)function.invoke(value);
   }

   private final Single<List<SpecialEvent>> zipEventImages(List<SpecialEvent> events) {
      Single result;
      // An empty list is emitted as it is, because Single.zip over no sources signals
      // NoSuchElementException instead of emitting an empty list.
      if (!((Collection)events).isEmpty()) {
         // collectionSizeOrDefault returns the list size here, so three events give an initial
         // capacity of 3.
         Collection imageSingles = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));

         for (SpecialEvent event : events) {
            imageSingles.add(this.loadImageFor(event));
         }

         Function1 collector = SpecialEventsCollector.INSTANCE;
         // zip hands the emitted values to the collector as an Object[] in source order, so the
         // events keep the repository's order.
         result = Single.zip(imageSingles, values -> zipEventImages$lambda$5(collector, values));
      } else {
         result = Single.just(events);
      }

      Intrinsics.checkNotNull(result);
      return result;
   }

   private static final List zipEventImages$lambda$5(Function1 function, Object value) {
      return (List)function.invoke(value);
   }

   @Override
   protected Single<List<SpecialEvent>> createSingle() {
      Single eventsSingle = this.specialEventsRepository.getAddresses();
      final class ZipImagesFunction extends Lambda implements Function1 {
         ZipImagesFunction() {
            super(1);
         }

         public final SingleSource invoke(List events) {
            Intrinsics.checkNotNullParameter(events, "it");
            return GetAllSpecialEventsUseCase.access$zipEventImages(GetAllSpecialEventsUseCase.this, events);
         }

         @Override
         public Object invoke(Object events) {
            return this.invoke((List)events);
         }
      }
      Function1 zipImages = new ZipImagesFunction();
      // Image loading starts only after the event list has arrived, and an error from the list
      // request skips the image step.
      Single result = eventsSingle.flatMap(events -> createSingle$lambda$0(zipImages, events));
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }
}
