package presentation;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import pl.torrevex.domain.model.Banner;

/**
 * Presenter of the banner detail screen (BannerFragment names it UseCaseFactory). It reads the
 * banner by id from the banners stored on the device and shows its name and message.
 */
public final class UseCaseFactory extends BasePresenter<BannerView, BaseId> {
    private final app.usecase2.UseCaseFactory useCaseFactory;

    public UseCaseFactory(app.usecase2.UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void bind(BannerView viewObject, BaseId presentationModel) {
        super.bind(viewObject, presentationModel);
        BannerView view = (BannerView) viewObject;
        Single<Banner> banner = (Single<Banner>) useCaseFactory.createBannerLocal(((BaseId) getPresentationModel()).getBannerId()).execute();
        Disposable disposable = banner.subscribe(this::showBanner, this::showError);
        addDisposable(disposable);
    }

    private void showBanner(Banner banner) {
        BannerView view = (BannerView) getModel();
        if (view != null) {
            view.showMessage(banner.getName());
            view.showDescription(banner.getMessage());
        }
    }

    private void showError(Throwable error) {
        BannerView view = (BannerView) getModel();
        if (view != null) {
            view.showError(error);
        }
    }
}
