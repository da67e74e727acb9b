/*
 * Builds a brand filter for a list of connections. It runs the brands use case and, when that
 * Single emits the brand list, splits the brands into those used by at least one train of the
 * stored connections and all the rest. The work happens in a local mapper inside createSingle,
 * which reaches the private list and the id lookup through the static accessors. Matching is by
 * brand id only. The Brand objects from the list are marked checked or unchecked in place, so the
 * emitted filter holds the same instances the brands use case produced.
 */
package app.connections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.rx.providers.SingleFactory;

import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import app.usecase2.UseCase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.Train;

public final class BrandFilterUseCase extends SingleUseCase {
   /**
    * Connections whose trains decide which brands end up selected; the list is read only when the
    * brand list arrives, not at construction.
    */
   private final List connections;
   /**
    * Its execute() result is cast to Single and must emit a List of Brand, since the mapper casts
    * the emitted value to List.
    */
   private final UseCase brandsUseCase;

   public BrandFilterUseCase(List connectionList, UseCase getAllBrandsUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
      Intrinsics.checkNotNullParameter(connectionList, "connectionList");
      Intrinsics.checkNotNullParameter(getAllBrandsUseCase, "getAllBrandsUseCase");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      super(executionThread, postExecutionThread);
      this.connections = connectionList;
      this.brandsUseCase = getAllBrandsUseCase;
   }

   /**
    * Static accessors like this one let the local mapper class reach the private list and the
    * private id lookup.
    */
   public static final List getConnections(BrandFilterUseCase $this) {
      return $this.connections;
   }

   public static final boolean containsBrand(BrandFilterUseCase $this, Brand brand, List selectedBrands) {
      return $this.containsBrandById(brand, selectedBrands);
   }

   /**
    * Adapter used by map: it checks that the mapper and the emitted list are non-null, then casts
    * the mapper's result to ConnectionFilter.
    */
   private static final ConnectionFilter applyFilterMapper(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      Intrinsics.checkNotNullParameter(p0, "p0");
      return (ConnectionFilter)tmp0.invoke(p0);
   }

   /**
    * Linear search by id, so two distinct Brand objects with the same id count as the same brand;
    * an empty list returns false at once.
    */
   private final boolean containsBrandById(Brand brand, List brands) {
      Iterable iterable = (Iterable)brands;
      if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
         return false;
      } else {
         Iterator iterator = iterable.iterator();

         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while(((Brand)iterator.next()).getId() != brand.getId());

         return true;
      }
   }

   @Override
   protected Single createSingle() {
      Single brandsSingle = (Single)this.brandsUseCase.execute();
      // Brands used by the trains of the connections are checked, all others unchecked
      final class BrandFilterMapper extends Lambda implements Function1 {
         BrandFilterMapper() {
            super(1);
         }

         /**
          * With brands of ids 1, 2 and 3 and trains with brand ids 2, 2 and 5, brand 2 is checked
          * once, id 5 finds no brand and is skipped, and 1 and 3 become unchecked; the cost grows
          * with trains times brands.
          */
         public final ConnectionFilter buildFilter(List brandList) {
            Intrinsics.checkNotNullParameter(brandList, "brandList");
            List selectedBrands = new ArrayList();
            List unselectedBrands = new ArrayList();
            for(Object connection : (Iterable)BrandFilterUseCase.getConnections(BrandFilterUseCase.this)) {
               for(Train train : ((Connection)connection).getTrains()) {
                  Object matchingBrand = null;
                  // Takes the first brand with the train's id, so a later brand with the same id
                  // is never selected.
                  for(Object o : (Iterable)brandList) {
                     if (((Brand)o).getId() == train.getBrandId()) {
                        matchingBrand = o;
                        break;
                     }
                  }

                  Brand selectedBrand = (Brand)matchingBrand;
                  // The id check keeps each brand once in the selected list even when many trains
                  // share it.
                  if (selectedBrand != null && !BrandFilterUseCase.containsBrand(BrandFilterUseCase.this, selectedBrand, selectedBrands)) {
                     selectedBrand.setChecked(true);
                     selectedBrands.add(selectedBrand);
                  }
               }
            }

            // Second pass over all brands. A brand whose id is already selected, including a
            // duplicate-id entry, is neither unchecked nor listed as unselected.
            for(Object element : (Iterable)brandList) {
               Brand brand = (Brand)element;
               if (!BrandFilterUseCase.containsBrand(BrandFilterUseCase.this, brand, selectedBrands)) {
                  brand.setChecked(false);
                  unselectedBrands.add(brand);
               }
            }

            // The two false flags are fixed values; only the two brand lists vary.
            return new ConnectionFilter(false, false, selectedBrands, unselectedBrands);
         }

         @Override
         public Object invoke(Object p1) {
            return this.buildFilter((List)p1);
         }
      }
      Function1 mapper = new BrandFilterMapper();
      // The filter is built only after the brands Single succeeds; an error from it passes through
      // unchanged.
      Single filterSingle = brandsSingle.map(o -> applyFilterMapper(mapper, o));
      Intrinsics.checkNotNullExpressionValue(filterSingle, "map(...)");
      return filterSingle;
   }
}
