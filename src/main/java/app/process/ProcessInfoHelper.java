/*
 * Builds c_2 objects from a process name, pid, importance and default flag, and finds the one for
 * the running process. getCurrentProcess asks getSameUidProcesses for every running process that
 * shares the app's uid and picks the entry whose c() value equals this pid. If none matches, it
 * falls back to createWithDefaults, with a name from getCurrentProcessName. create, build and the
 * mapping of running processes all feed the same builder chain.
 */
package app.process;

import kotlin.jvm.internal.Intrinsics;

import Q2.F_2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProcessInfoHelper {
    /**
     * Single shared instance; the constructor is private, so no other can be made.
     */
    public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

    /**
     * Each set bit in mask replaces an argument with its default: 2 zeroes pid, 4 zeroes
     * importance, 8 forces isDefaultProcess false; marker is ignored. Example: mask 12 keeps pid
     * but zeroes importance and clears the flag.
     */
    public static F_2.e_2.d_2.a_2.c_2 createWithDefaults(ProcessInfoHelper processInfoHelper, String processName, int pid, int importance, boolean isDefaultProcess, int mask, Object marker) {
        if ((mask & 2) != 0) {
            pid = 0;
        }
        if ((mask & 4) != 0) {
            importance = 0;
        }
        if ((mask & 8) != 0) {
            isDefaultProcess = false;
        }
        return processInfoHelper.build(processName, pid, importance, isDefaultProcess);
    }

    private ProcessInfoHelper() {
    }

    private final String getCurrentProcessName() {
        // API 33 and up use Process.myProcessName; API 28 to 32 use Application.getProcessName,
        // mapping null to empty; older releases return an empty string.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(myProcessName, "{\n      Process.myProcessName()\n    }");
            return myProcessName;
        } else if (sdkInt >= 28) {
            String processName = Application.getProcessName();
            if (processName != null) {
                return processName;
            }
            return "";
        } else {
            return "";
        }
    }

    public final F_2.e_2.d_2.a_2.c_2 create(String processName, int pid, int importance) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        // Mask 8 resets only the default flag, so the given pid and importance are kept and
        // isDefaultProcess is false.
        return createWithDefaults(this, processName, pid, importance, false, 8, null);
    }

    public final F_2.e_2.d_2.a_2.c_2 build(String processName, int pid, int importance, boolean isDefaultProcess) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        // Passes name, pid, importance and the default flag to e, d, c and b in that order, then
        // a() produces the result.
        F_2.e_2.d_2.a_2.c_2 processDetails = F_2.e_2.d_2.a_2.c_2.a().e(processName).d(pid).c(importance).b(isDefaultProcess).a();
        Intrinsics.checkNotNullExpressionValue(processDetails, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return processDetails;
    }

    public final List getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The app's uid decides which running processes are kept, and its main process name
        // decides which kept entry is flagged as default.
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing or unexpected activity service leaves runningAppProcesses null, which becomes
        // an empty list below, so the result is then empty.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List runningAppProcesses = null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        // Null entries are dropped before the uid filter casts each element.
        Iterable iterable = (Iterable) CollectionsKt.filterNotNull((Iterable) (runningAppProcesses == null ? CollectionsKt.emptyList() : runningAppProcesses));
        ArrayList arrayList = new ArrayList();
        for (Object process : iterable) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                arrayList.add(process);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            // The default flag is true only for the process whose name equals the application's
            // processName.
            arrayList2.add(F_2.e_2.d_2.a_2.c_2.a().e(runningAppProcessInfo.processName).d(runningAppProcessInfo.pid).c(runningAppProcessInfo.importance).b(Intrinsics.areEqual(runningAppProcessInfo.processName, processName)).a());
        }
        return arrayList2;
    }

    public final F_2.e_2.d_2.a_2.c_2 getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        // Takes the first same-uid entry whose c() value equals this process's pid; if none
        // matches, obj stays null.
        Iterator it = getSameUidProcesses(context).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((F_2.e_2.d_2.a_2.c_2) obj).c() == myPid) {
                break;
            }
        }
        F_2.e_2.d_2.a_2.c_2 processDetails = (F_2.e_2.d_2.a_2.c_2) obj;
        // The fallback keeps myPid, sets importance to 0 and the flag to false (mask 12), and
        // names the process via getCurrentProcessName, which may be empty.
        return processDetails == null ? createWithDefaults(this, getCurrentProcessName(), myPid, 0, false, 12, null) : processDetails;
    }
}
