/*
 * Fetches banners from the remote service, hands them sorted to the listener, and caches them in
 * the local database, from which getBanners reads them back sorted. The loaded flag is set only
 * after the database write succeeds.
 */
package pl.melvoza.garralix.manager.appdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.app.common.repository.ConnectionSearchService;
import core.app.common.helper.DisposableHolder;

import core.domain.data.mapper.BannerMapper;
import core.domain.base.model.Banner;

import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.database.entity.BannerEntity;

public class BannersManager implements androidx.lifecycle.DefaultLifecycleObserver {

    ConnectionSearchService repository;
    AppDatabase database;
    DisposableHolder settings;

    private final i.b.t.a disposables = new i.b.t.a();
    /**
     * Stays false after a failed fetch or a failed write, so the next a callback tries again; once
     * true, a returns without fetching.
     */
    private boolean loaded = false;

    public interface BannersListener {
        void onBannersChanged(List<Banner> banners);
    }

    private BannersListener listener;

    public void setListener(BannersListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(androidx.lifecycle.LifecycleOwner owner) {
        if (loaded) return;
        disposables.c(
                repository.fetchBanners()
                        .y(
                                this::saveBanners,
                                o.a.a::b
                        )
        );
    }

    @Override
    public void g(androidx.lifecycle.LifecycleOwner owner) {
        disposables.f();
    }

    private void saveBanners(List<Banner> banners) {
        if (listener != null) {
            // Sorting happens only when a listener is set, and it reorders the received list in
            // place, so the rows inserted below are in sorted order only in that case.
            Collections.sort(banners);
            listener.onBannersChanged(banners);
        }
        disposables.c(
                database.bannerDao().deleteAll()
                        .l(rows -> database.bannerDao().insertAll(BannerMapper.toEntities(banners)))
                        .A(i.b.z.a.c())
                        .y(
                                success -> loaded = true,
                                throwable -> {
                                }
                        )
        );
    }


    public i.b.m_2<List<Banner>> getBanners() {
        return database.bannerDao().getAll()
                .r(bannersList -> {
                    List<Banner> banners = new ArrayList<>();
                    for (BannerEntity b : bannersList) {
                        banners.add(BannerMapper.toBanner(b));
                    }
                    return banners;
                })
                .r(banners -> {
                    // Sorting after the read makes the result follow Banner's natural order, not
                    // the order in which the DAO returns rows.
                    Collections.sort(banners);
                    return banners;
                });
    }
}
