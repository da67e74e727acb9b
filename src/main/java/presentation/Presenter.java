package presentation;

/**
 * In BasePresenter, bind may follow stop, and only the view is replaced then.
 */
public interface Presenter<V, M> {
    void bind(V view, M presentationModel);
    void dispose();
    void stop();
}
