/*
 * Records each uncaught exception together with two process-wide context strings, then hands it on
 * to the handler that was the default when this instance was built. The strings start as NOT_SET
 * and are changed through the static setters, which delegate to the Companion. A crash report
 * therefore carries whatever values were set last, from any thread, before the failure. Reporting
 * always happens before the previous handler runs.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.exceptions.Crash;

import i7.ErrorReporting;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

   /**
    * Read once at construction, so it holds the default handler that was set at that moment, or
    * null if none was set.
    */
   private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
   /**
    * Static, so every CrashHandler instance reports the same values.
    */
   private static String contextTag = "NOT_SET";
   private static String contextDetail = "NOT_SET";
   public static final CrashHandler.Companion Companion = new CrashHandler.Companion();

   @Override
   public void uncaughtException(Thread t, Throwable e) {
      Intrinsics.checkNotNullParameter(t, "t");
      Intrinsics.checkNotNullParameter(e, "e");
      // The Crash object wraps the current tag, the current detail and the throwable, and is
      // passed to logNetworkError.
      ErrorReporting.INSTANCE
         .logNetworkError(
            new Crash(contextTag, contextDetail, e));
      // hand the crash on to the handler that was installed before
      Thread.UncaughtExceptionHandler previousHandler = this.defaultHandler;
      if (previousHandler != null) {
         previousHandler.uncaughtException(t, e);
      }
   }

   /** The same setters, callable on the class itself (as the Kotlin screens call them). */
   public static void setContextTag(String value) {
      Companion.setContextTag(value);
   }

   public static void setContextDetail(String value) {
      Companion.setContextDetail(value);
   }

   public static final class Companion {

      public final void setContextTag(String value) {
         // A null value is rejected with an exception, so the static context strings never become
         // null.
         Intrinsics.checkNotNullParameter(value, "<set-?>");
         CrashHandler.contextTag = value;
      }

      public final void setContextDetail(String value) {
         Intrinsics.checkNotNullParameter(value, "<set-?>");
         CrashHandler.contextDetail = value;
      }

      private Companion() {
      }
   }
}
