package pl.melvoza.torrevex.app;

import K4.Function1;

import L4.Lambda;

import i7.ErrorReporting;

import x4.Unit;

/**
 * A one-argument function. invoke casts its argument to Throwable, so any other argument throws
 * ClassCastException.
 */
final class ErrorLogger extends Lambda implements Function1 {

	public static final ErrorLogger INSTANCE = new ErrorLogger();

	public final void logThrowable(Throwable throwable) {
		// Every throwable is reported as a network error, whatever its cause.
		ErrorReporting.INSTANCE.logNetworkError(throwable);
	}

	@Override
	public Object invoke(Object p1) {
		logThrowable((Throwable) p1);
		return Unit.INSTANCE;
	}

	ErrorLogger() {
		super(1);
	}
}
