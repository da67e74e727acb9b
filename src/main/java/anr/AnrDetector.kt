/*
 * Polls the system every 500 ms for processes under this app's uid that Android marks as not
 * responding, and sends one report for each distinct main-thread stack trace. start schedules
 * checkAnr on a single background thread. On each tick, checkAnr fetches the ActivityManager and
 * passes it to checkProcesses, which compares the trace against lastMessage, kept across ticks.
 * CrashGuard gates every entry point and receives the throwables it catches.
 */
package anr

import diagnostics.ErrorReport
import diagnostics.ThreadUtils
import crashguard.CrashGuard
import sdk.SdkContext

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Stack trace of the last report sent; a trace equal to it is skipped, so one hang seen over
     * many ticks yields a single report.
     */
    private var lastMessage: String = ""
    /**
     * Matching is by uid, not pid, so any process running under this app's uid counts.
     */
    private val uid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val checkRunnable = Runnable { checkAnr() }

    @JvmStatic
    fun start() {
        if (CrashGuard.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // Initial delay 0, then 500 ms from the end of one check to the start of the next, so
            // a slow check delays the next one instead of overlapping it.
            scheduler.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    private fun checkAnr() {
        if (CrashGuard.isObjectCrashing(AnrDetector::class.java)) return
        // Exceptions from this block, including a failed cast of the system service, are dropped;
        // only other Throwables reach CrashGuard.
        try {
            val context = SdkContext.getApplicationContext()
            val activityService = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcesses(activityService)
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }

    /** Reports a non-responding state of this app once for each new main thread stack trace. */
    @JvmStatic
    fun checkProcesses(manager: ActivityManager?) {
        if (CrashGuard.isObjectCrashing(AnrDetector::class.java)) return
        try {
            if (manager == null) {
                return
            }
            val errorProcesses: List<ActivityManager.ProcessErrorStateInfo>? = manager.getProcessesInErrorState()
            if (errorProcesses == null) {
                return
            }
            for (process in errorProcesses) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
                    val thread = Looper.getMainLooper().getThread()
                    val stackTrace = ThreadUtils.getStackTrace(thread)
                    // The duplicate check runs before isBlocked, and lastMessage changes only when
                    // a report is sent, so a trace seen while not blocked is checked again on the
                    // next tick.
                    if (stackTrace == lastMessage) {
                        continue
                    }
                    if (ThreadUtils.isBlocked(thread)) {
                        lastMessage = stackTrace
                        ErrorReport.ANRReporter.report(process.shortMsg, stackTrace).send()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
