/*
 * Error handler that drops every throwable; the shared instance serves as a do-nothing fallback.
 */
package app.search.presentation;

import io.reactivex.functions.Consumer;

final class IgnoreErrorCallback implements Consumer<Throwable>
{
	static final IgnoreErrorCallback instance = new IgnoreErrorCallback();

	IgnoreErrorCallback()
	{
	}

	@Override
	public void accept(Throwable e)
	{
		//błąd jest pomijany
	}
}
