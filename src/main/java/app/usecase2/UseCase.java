package app.usecase2;

public interface UseCase {
    /**
     * Returns Object so implementations can narrow the type, for example to Single.
     */
    Object execute();
}
