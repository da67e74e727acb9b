package app.connections.ui;

import ui.fragments.FragmentFactory;

public abstract class DataSourceBinder {

    // Injects the provider into the fragment's field.
    public static void bind(ConnectionListFragment fragment, FragmentFactory fragmentProvider) {
        // Writes the field directly, so it must stay non-private.
        fragment.fragmentProvider = fragmentProvider;
    }

}
