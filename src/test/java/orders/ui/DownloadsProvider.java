package orders.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media store for the tests, as far as the app uses it for downloads: an entry
 * inserted with a display name and a relative path is a file under the external storage, written
 * through its descriptor and found again by its title. (Robolectric has no media store.)
 */
public final class DownloadsProvider extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    /** Installs it under the media store's authority. */
    public static void install() {
        Robolectric.setupContentProvider(DownloadsProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File root = Environment.getExternalStorageDirectory();
        File file = new File(new File(root, values.getAsString("relative_path")), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        files.add(file);
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get((int) ContentUris.parseId(uri) - 1);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"title", "_data"});
        for (File file : files) {
            String name = file.getName();
            cursor.addRow(new Object[]{name.substring(0, name.lastIndexOf('.')), file.getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "application/pdf";
    }
}
