package presentation;

/**
 * In BasePresenter, bind may follow stop, and only the model is replaced then.
 */
public interface Presenter<V, M> {
    void bind(V model, M presentationModel);
    void dispose();
    void stop();
}
