/*
 * Installs CrashHandler as the process-wide default uncaught exception handler when the provider
 * is created, and otherwise answers every content request with null or zero.
 */
package pl.melvoza.torrevex.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.ui.CrashHandler;

import kotlin.jvm.internal.Intrinsics;

public final class UncaughtExceptionHandlerContentProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // The default handler covers every thread that has no handler of its own; returning true
        // reports that the provider loaded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        return true;
    }

    /**
     * No data is exposed: queries, type lookups and inserts return null, and deletes and updates
     * report zero rows.
     */
    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
