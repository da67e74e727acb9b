package base;

import android.app.Service;

import dagger.android.AndroidInjection;

/**
 * Base of the app's services: the service's fields are injected from the app's graph when it is
 * created.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
