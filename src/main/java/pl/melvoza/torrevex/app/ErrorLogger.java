/*
 * A one-argument Kotlin function that casts its argument to Throwable and reports it as a network
 * error.
 */
package pl.melvoza.torrevex.app;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import kotlin.Unit;

final class ErrorLogger extends Lambda implements Function1 {

	public static final ErrorLogger INSTANCE = new ErrorLogger();

	public final void logThrowable(Throwable throwable) {
		ErrorReporting.INSTANCE.logNetworkError(throwable);
	}

	@Override
	public Object invoke(Object p1) {
		logThrowable((Throwable) p1);
		// Returning Unit satisfies the Function1 contract for a void action.
		return Unit.INSTANCE;
	}

	ErrorLogger() {
		super(1);
	}
}
