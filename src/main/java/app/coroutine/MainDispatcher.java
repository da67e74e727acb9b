/*
 * Dispatcher base whose describeDispatcher names the shared main dispatcher or its immediate
 * variant. It returns null for any other dispatcher, or when getImmediate is unsupported.
 */
package app.coroutine;

public abstract class MainDispatcher extends E_2 {


    protected final String describeDispatcher() {

        MainDispatcher d = Dispatchers.getMain();
        if (this == d) return "Dispatchers.Main";

        MainDispatcher i = null;
        try {
            i = d.getImmediate();
        } catch (UnsupportedOperationException ignored) {
        }
        if (this == i) return "Dispatchers.Main.immediate";

        return null;
    }

    public abstract MainDispatcher getImmediate();
}
