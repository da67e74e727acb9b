/*
 * One-argument function that turns an Object array into a List of only its Banner elements, kept
 * in array order; LoadBannersUseCase passes its zipped image-load results through the shared
 * INSTANCE.
 */
package banners;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Banner;

final class BannerFilter extends Lambda implements Function1 {
    public static final BannerFilter INSTANCE = new BannerFilter();

    BannerFilter() {
        super(1);
    }

    public final List filterBanners(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        ArrayList arrayList = new ArrayList();
        for (Object obj : objects) {
            // Elements that are not Banner, including null, are skipped instead of failing a cast,
            // so an array of a Banner, a String and a Banner yields a two-item list.
            Banner banner = obj instanceof Banner ? (Banner) obj : null;
            if (banner != null) {
                arrayList.add(banner);
            }
        }
        return arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return filterBanners((Object[]) obj);
    }
}
