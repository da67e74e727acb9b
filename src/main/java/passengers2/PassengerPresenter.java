/*
 * Drives the passenger screen by binding a PassengerView to a PassengerPresentationModel, reacting
 * to each PassengerInteraction and saving the chosen passenger through a use case. Selecting a
 * passenger stores it and toggles name errors, changing the document type stores the id, and
 * submitting checks the model's requirements, copies the entered name and document into the
 * passenger and starts an asynchronous save. On success the view is told the save finished. On
 * failure the passenger's document fields are reset, along with its names when names are required,
 * and the error is shown. Every getView result is null-checked before use.
 */
package passengers2;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Passenger;

import presentation.BasePresenter;

import app.usecase2.UseCaseFactory;

public final class PassengerPresenter extends BasePresenter {
    /**
     * Source of the passenger-save use case, created anew for each save.
     */
    private final UseCaseFactory useCaseFactory;

    public PassengerPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Reads the passenger back from the model after storing it, and shows name errors when the
     * model returns null.
     */
    private final void validatePassenger(Passenger passenger) {
        ((PassengerPresentationModel) getPresentationModel()).setPassenger(passenger);
        boolean namesValid = false;
        Passenger selected = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
        // Names count as present only when both are non-null and the first name differs from the
        // literal that handleError writes back, so a passenger whose names were reset by a failed
        // save fails this test when reselected.
        if (selected != null && selected.getFirstName() != null && !Intrinsics.areEqual(selected.getFirstName(), "Pasa\u017cer") && selected.getLastName() != null) {
            namesValid = true;
        }
        if (namesValid) {
            PassengerView view = (PassengerView) getView();
            if (view != null) {
                view.clearNameErrors();
            }
            ((PassengerPresentationModel) getPresentationModel()).setNameValid(false);
            return;
        }
        PassengerView view2 = (PassengerView) getView();
        if (view2 != null) {
            view2.showNameErrors();
        }
        ((PassengerPresentationModel) getPresentationModel()).setNameValid(true);
    }

    private final void submitIfValid(boolean documentRequired, boolean nameRequired, boolean nameEditable, String firstName, String lastName, String documentNumber) {
        // Proceeds only if each requirement the model sets is met by the submitted flags: a
        // required document needs documentRequired true, and required names need both nameRequired
        // and nameEditable true. Otherwise nothing happens and no progress is shown.
        if ((!((PassengerPresentationModel) getPresentationModel()).isDocumentRequired() || documentRequired)
                && (!((PassengerPresentationModel) getPresentationModel()).isNameRequired() || nameRequired && nameEditable)) {
            PassengerView view = (PassengerView) getView();
            if (view != null) {
                view.showProgress();
            }
            saveAndSubscribe(firstName, lastName, documentNumber);
        }
    }

    /**
     * Static bridge that lets the local error handler reach the private handleError.
     */
    public static final void onSaveError(PassengerPresenter presenter, Throwable throwable) {
        presenter.handleError(throwable);
    }

    private final void saveAndSubscribe(String firstName, String lastName, String documentNumber) {
        // The values are written onto the model's own passenger object before the save, so the use
        // case sees the edited values and handleError has to undo them on failure.
        if (((PassengerPresentationModel) getPresentationModel()).isNameRequired()) {
            Passenger passenger = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
            if (passenger != null) {
                passenger.setFirstName(firstName);
                passenger.setLastName(lastName);
            }
        }
        if (((PassengerPresentationModel) getPresentationModel()).isDocumentRequired()) {
            Passenger passenger = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
            if (passenger != null) {
                // Uses the id last stored by a ChangeDocumentTypeInteraction or set in the model.
                passenger.setIdentityDocumentTypeId(Integer.valueOf(((PassengerPresentationModel) getPresentationModel()).getDocumentTypeId()));
                passenger.setIdentityDocumentNumber(documentNumber);
            }
        }
        Passenger passenger = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
        // A missing passenger is reported through the same path as a failed save, after
        // showProgress has already been called.
        if (passenger == null) {
            handleError(new Exception("Null passenger"));
            return;
        }
        Completable completable = this.useCaseFactory.createPassengerSave(passenger).execute();
        PassengerPresenter presenter = this;
        Action onComplete = () -> onSaveSucceeded(presenter);
        // Wraps the error path as a Kotlin Function1; invoke forwards the throwable to handle and
        // returns Unit.
        final class SaveErrorHandler extends Lambda implements Function1 {
            SaveErrorHandler() {
                super(1);
            }

            public final void handle(Throwable e) {
                PassengerPresenter owner = PassengerPresenter.this;
                // A null throwable fails this check and throws instead of reaching handleError.
                Intrinsics.checkNotNull(e);
                PassengerPresenter.onSaveError(owner, e);
            }

            @Override
            public Object invoke(Object o) {
                handle((Throwable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onError = new SaveErrorHandler();
        Disposable disposable = completable.subscribe(onComplete, error -> invokeHandler(onError, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // The subscription is handed to the base presenter's addDisposable rather than kept here.
        addDisposable(disposable);
    }

    private static final void onSaveSucceeded(PassengerPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        PassengerView view = (PassengerView) presenter.getView();
        if (view != null) {
            view.onSaveCompleted();
        }
    }

    private static final void invokeHandler(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Binds through the base class first, then pushes the passenger list, the document requirement
     * and the current document type id to the view.
     */
    public void bindView(PassengerView view, PassengerPresentationModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        view.showPassengers(presentationModel.getPassengers(), presentationModel.isDocumentRequired(), presentationModel.getDocumentTypeId());
    }

    @Override
    public void bind(Object view, Object presentationModel) {
        // Untyped override; any argument other than a PassengerView and a
        // PassengerPresentationModel fails with a ClassCastException.
        bindView((PassengerView) view, (PassengerPresentationModel) presentationModel);
    }

    public final void onInteraction(PassengerInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof PassengerInteraction.SelectPassengerInteraction) {
            validatePassenger(((PassengerInteraction.SelectPassengerInteraction) interaction).getPassenger());
            return;
        }
        if (interaction instanceof PassengerInteraction.ChangeDocumentTypeInteraction) {
            ((PassengerPresentationModel) getPresentationModel()).setDocumentTypeId(((PassengerInteraction.ChangeDocumentTypeInteraction) interaction).getDocumentTypeId());
        } else if (interaction instanceof PassengerInteraction.SubmitInteraction) {
            PassengerInteraction.SubmitInteraction submitInteraction = (PassengerInteraction.SubmitInteraction) interaction;
            submitIfValid(submitInteraction.isDocumentRequired(), submitInteraction.isNameRequired(), submitInteraction.isNameEditable(), submitInteraction.getFirstName(), submitInteraction.getLastName(), submitInteraction.getDocumentNumber());
        }
    }

    /**
     * Undoes what saveAndSubscribe wrote. The document type and number are cleared whenever a
     * passenger exists, while the names are reset to the literal first name that validatePassenger
     * rejects and a null last name only when the model requires names.
     */
    private final void handleError(Throwable throwable) {
        Passenger passenger = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
        if (passenger != null) {
            passenger.setIdentityDocumentTypeId(null);
            passenger.setIdentityDocumentNumber(null);
        }
        if (((PassengerPresentationModel) getPresentationModel()).isNameRequired()) {
            Passenger namedPassenger = ((PassengerPresentationModel) getPresentationModel()).getPassenger();
            if (namedPassenger != null) {
                namedPassenger.setFirstName("Pasa\u017cer");
                namedPassenger.setLastName(null);
            }
        }
        PassengerView view = (PassengerView) getView();
        if (view != null) {
            view.showError(throwable);
        }
    }
}
