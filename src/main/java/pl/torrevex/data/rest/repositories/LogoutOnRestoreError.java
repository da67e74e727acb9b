/*
 * Stateless singleton run as a side effect after a failed token restore, and its argument is
 * ignored. It reports a fixed exception to ErrorReporting and then asks the Refreshable stored on
 * RestoreTokenRepository's companion to refresh.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.links.Refreshable;

import i7.ErrorReporting;

final class LogoutOnRestoreError extends Lambda implements Function1 {
    public static final LogoutOnRestoreError INSTANCE = new LogoutOnRestoreError();

    LogoutOnRestoreError() {
        super(1);
    }

    public final void logout(Integer dismissed) {
        ErrorReporting.INSTANCE.logNetworkError(new Exception("Error in restoring token, user logged out."));
        Refreshable listener = RestoreTokenRepository.Companion.getListener();
        // With no listener registered, the report is still sent but nothing is refreshed.
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public Object invoke(Object obj) {
        logout((Integer) obj);
        return Unit.INSTANCE;
    }
}
