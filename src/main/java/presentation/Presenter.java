package presentation;

/**
 * In BasePresenter, bind may follow stop, and only the model is replaced then.
 */
public interface Presenter {
    void bind(Object model, Object presentationModel);
    void dispose();
    void stop();
}
