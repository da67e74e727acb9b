/*
 * Gives subclasses a view, a presentation model and a bag of RxJava subscriptions. bind stores the
 * view on every call but sets the model only while none is held, stop clears just the view, and
 * dispose ends the added subscriptions while view and model stay in place.
 */
package presentation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the presentation model from the first bind across later binds; the view lasts only until
 * stop.
 */
public abstract class BasePresenter<V, M> implements Presenter<V, M> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected M presentationModel;

    protected final M getPresentationModel() {
        M obj = this.presentationModel;
        if (obj != null) {
            return obj;
        }
        // Kotlin's helper throws UninitializedPropertyAccessException here; the return after it
        // only satisfies the Java compiler.
        Intrinsics.throwUninitializedPropertyAccessException("presentationModel");
        return null;
    }

    protected final V getModel() {
        return this.view;
    }

    /** The bound view: the same object as getModel(), under the name most presenters use. */
    protected V getView() {
        return this.view;
    }

    @Override // presentation.Presenter
    public void bind(V view, M presentationModel) {
        // Runs before the view is stored, so a null model fails the call and leaves the previous
        // view bound.
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        this.view = view;
        // Example: bind(v1, m1), stop(), bind(v2, m2) leaves view v2 with model m1;
        // setPresentationModel can still replace the model.
        if (!hasPresentationModel()) {
            setPresentationModel(presentationModel);
        }
    }

    @Override // presentation.Presenter
    public void stop() {
        this.view = null;
    }

    protected final boolean hasPresentationModel() {
        return this.presentationModel != null;
    }

    protected final void setPresentationModel(M obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.presentationModel = obj;
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        // After dispose has run, CompositeDisposable disposes any newly added subscription at once
        // instead of keeping it.
        this.disposables.add(disposable);
    }

    @Override // presentation.Presenter
    public void dispose() {
        this.disposables.dispose();
    }
}
