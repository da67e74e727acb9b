package auth.model;

import app.auth.AuthRegisterEnteredData;

import presentation.BasePresenter;

/**
 * Presenter of the sign-in pager. It keeps the selected tab and the typed data across view
 * re-creation, and shows the "session expired" message once when the pager was opened for that.
 */
public final class AuthSlidePresenter extends BasePresenter<AuthSlideView, AuthPresentationModel> {

    @Override
    public void bind(AuthSlideView viewObject, AuthPresentationModel presentationModel) {
        super.bind(viewObject, presentationModel);
        AuthSlideView view = (AuthSlideView) viewObject;
        AuthPresentationModel model = ((AuthPresentationModel) getPresentationModel());
        view.showSlides(model.getEnteredData(), model.getSelectedTab(), model.getPaymentId());
        if (model.isSessionExpired()) {
            model.setSessionExpired(false);
            view.showErrorMessage();
        }
    }

    public final void updateEnteredData(AuthRegisterEnteredData enteredData) {
        ((AuthPresentationModel) getPresentationModel()).setEnteredData(enteredData);
    }

    public final void selectTab(int position) {
        ((AuthPresentationModel) getPresentationModel()).setSelectedTab(position);
    }
}
