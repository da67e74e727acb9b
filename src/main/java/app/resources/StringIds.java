package app.resources;

public abstract class StringIds {
    /**
     * The field is not final, so this value can be reassigned at runtime.
     */
    public static int stringId = 2131099772;
}
