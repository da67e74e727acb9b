/*
 * Creates the event-logging callbacks from a Context: a composite over two loggers as the
 * SuccessCallback, and a separate EcommerceEventLogger as the DataCallback.
 */
package app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import i7.CompositeEventLogger;
import i7.EcommerceEventLogger;
import i7.FacebookAnalyticsLogger;
import i7.FirebaseEventLogger;
import callbacks.DataCallback;
import callbacks.SuccessCallback;

public final class LocalModule {
  public final SuccessCallback provideInterceptors(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // A new list and new loggers are built on each call; both loggers receive the same Context.
    List interceptors = new ArrayList<>();
    interceptors.add(new FacebookAnalyticsLogger(context));
    interceptors.add(new FirebaseEventLogger(context));
    return new CompositeEventLogger(interceptors);
  }

  public final DataCallback provideLocalInterceptor(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return new EcommerceEventLogger(context);
  }
}
