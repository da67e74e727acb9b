package startup;

import android.content.Context;

import java.io.File;

/**
 * Run when installing the secondary dex files failed: the extracted copies are deleted, so the
 * next install extracts them afresh.
 */
public final class StartupRecovery {

    private StartupRecovery() {
    }

    public static void recover(Context context) {
        deleteTree(new File(context.getCodeCacheDir(), "secondary-dexes"));
        deleteTree(new File(context.getFilesDir(), "secondary-dexes"));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
