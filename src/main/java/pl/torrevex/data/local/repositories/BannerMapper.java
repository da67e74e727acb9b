/*
 * Function object that converts one stored EditableBanner into a domain Banner through its
 * toBanner method; BannersRepository.deleteFavourite applies it to the row fetched by id.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableBanner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Banner;

final class BannerMapper extends Lambda<Banner> implements Function1<EditableBanner, Banner> {
    public static final BannerMapper instance = new BannerMapper();

    BannerMapper() {
        super(1);
    }

    public final Banner toBanner(EditableBanner it) {
        return it.toBanner();
    }

    @Override
    public Banner invoke(EditableBanner editableBanner) {
        return toBanner(editableBanner);
    }
}
