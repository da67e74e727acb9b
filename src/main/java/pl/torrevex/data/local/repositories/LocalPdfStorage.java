/*
 * Stores PDF streams in the shared Downloads area, under a subfolder named by a string resource,
 * and finds them again by name. On API 30 and above, uploadFile inserts a pending MediaStore
 * Downloads entry, writes to it through a file descriptor, clears the pending flag, and then
 * resolves the file by querying the Downloads collection for a matching title. Below API 30, it
 * writes straight to a File in the public Downloads directory. findFile takes the same API branch
 * and returns NoFile unless the resolved file exists, and isFileValid builds on findFile.
 */
package pl.torrevex.data.local.repositories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.data.api.FileApi;

import resources.AppStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import pl.torrevex.domain.model.GetFileResult;

public final class LocalPdfStorage implements FileApi {
  /**
   * Used both for string resources and for the ContentResolver on every storage call.
   */
  private final Context appContext;

  public LocalPdfStorage(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.appContext = context;
  }

  private final void copyStream(InputStream input, OutputStream output) {
    try {
      // Copies in 1024-byte chunks until read returns a non-positive count. A 2500-byte stream,
      // for example, takes writes of 1024, 1024 and 452 bytes. The finally block closes the input
      // first and still closes the output if that close throws, so neither stream can be reused by
      // the caller.
      byte[] buff = new byte[1024];
      try {
        while (true) {
          int read = input.read(buff);
          if (read > 0) {
            output.write(buff, 0, read);
          } else {
            return;
          }
        }
      } finally {
        try {
          input.close();
        } finally {
          output.close();
        }
      }
    } catch (Throwable thrown) {
      // Checked IOExceptions leave unwrapped through rethrow, so callers see the original
      // exception type.
      throw rethrow(thrown);
    }
  }

  private final GetFileResult saveToDownloads(InputStream input, String name) {
    try {
      // Content URI of the Downloads collection on the primary external volume.
      Uri collection = MediaStore.Downloads.getContentUri("external_primary");
      Intrinsics.checkNotNullExpressionValue(collection, "getContentUri(...)");
      String string = this.appContext.getString(AppStrings.downloadsFolder);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // MediaStore expects the relative_path column as a path under the volume root, such as the
      // Downloads directory followed by the configured folder name.
      String folderRelPath = Environment.DIRECTORY_DOWNLOADS + "/" + string;
      File folder = new File(folderRelPath);
      if (!folder.exists()) {
        new File(folderRelPath).mkdirs();
      }
      // The name "ticket", for example, is stored with the display name "ticket.pdf".
      String fileDisplayName = name + ".pdf";

      ContentValues details;
      details = new ContentValues();
      details.put("_display_name", fileDisplayName);
      details.put("relative_path", folderRelPath);
      // While is_pending is 1, MediaStore keeps the entry hidden from other apps. After the copy
      // it is set back to 0 so the finished file becomes visible.
      details.put("is_pending", 1);
      Uri pdfFile = this.appContext.getContentResolver().insert(collection, details);
      // If insert returns null, nothing is written, but the lookup below still runs and yields
      // whatever matching entry already exists, or NoFile.
      if (pdfFile != null) {
        ParcelFileDescriptor fd = this.appContext.getContentResolver().openFileDescriptor(pdfFile, "w");
        // AutoCloseOutputStream closes the descriptor when copyStream closes the stream, so fd
        // needs no separate close.
        copyStream(input, new ParcelFileDescriptor.AutoCloseOutputStream(fd));
        // Clearing first means the update sends only is_pending and leaves the display name and
        // path untouched.
        details.clear();
        details.put("is_pending", 0);
        this.appContext.getContentResolver().update(pdfFile, details, null, null);
      }
      // The result comes from a query rather than from the inserted Uri, so callers receive a File
      // built from the _data column.
      return findDownloadedFile(name);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final GetFileResult saveToLegacyFolder(InputStream input, String name) {
    try {
      // Path of the public Downloads directory, used only on the pre-API-30 branch.
      String pathToFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
      String string = this.appContext.getString(AppStrings.downloadsFolder);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      File folder = new File(pathToFile + "/" + string);
      if (!folder.exists()) {
        folder.mkdirs();
      }

      File pdfFile = new File(folder, name + ".pdf");
      // createNewFile returns false when the file already exists. In that case nothing is copied
      // and the existing file is returned as is.
      if (pdfFile.createNewFile()) {
        copyStream(input, new FileOutputStream(pdfFile));
      }
      return new GetFileResult.Data(pdfFile);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final GetFileResult findDownloadedFile(String name) {
    // The projection order (title, then _data) is what RowMapper's column indexes 0 and 1 depend
    // on. Rows are sorted by title. A null cursor falls through to NoFile.
    Cursor cursor = this.appContext.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"title", "_data"}, null, null, "title");
    if (cursor != null) {
      List<String> paths;
      Throwable thrown = null;
      try {
        Iterable rows = queryRows(cursor, RowMapper.INSTANCE);
        ArrayList matchingRows = new ArrayList();
        for (Object row : rows) {
          Pair pair = (Pair) row;
          // Exact, case-sensitive comparison of the title column with the requested name.
          if (Intrinsics.areEqual(pair.getFirst(), name)) {
            matchingRows.add(row);
          }
        }
        paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingRows, 10));
        for (Object row : matchingRows) {
          Pair pair = (Pair) row;
          paths.add((String) pair.getSecond());
        }
      } catch (Throwable t) {
        thrown = t;
        throw t;
      } finally {
        // Closes the cursor. If the body threw, a failure on close is attached to that exception
        // instead of replacing it.
        CloseableKt.closeFinally(cursor, thrown);
      }
      List<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
      for (String path : paths) {
        files.add(new File(path));
      }
      // Takes the first match in title order. The file's existence is not checked here; findFile
      // does that.
      File pdfFile = CollectionsKt.firstOrNull(files);
      if (pdfFile != null) {
        return new GetFileResult.Data(pdfFile);
      }
    }
    return GetFileResult.NoFile.INSTANCE;
  }

  // Maps every remaining cursor row until the cursor is exhausted.
  private final List queryRows(Cursor cursor, Function1 mapper) {
    return SequencesKt.toList(SequencesKt.generateSequence(() -> cursor.moveToNext() ? mapper.invoke(cursor) : null));
  }

  public GetFileResult findFile(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // Below API 30 the path is only built, not touched on disk, so the existence check on the next
    // line is what decides the result.
    GetFileResult uploadResult = Build.VERSION.SDK_INT >= 30 ? findDownloadedFile(name) : new GetFileResult.Data(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + this.appContext.getString(AppStrings.downloadsFolder), name + ".pdf"));
    GetFileResult.Data it = uploadResult instanceof GetFileResult.Data ? (GetFileResult.Data) uploadResult : null;
    // Returns NoFile when the lookup gave no Data, when the file is null, or when the file is
    // missing on disk.
    return (it == null || it.getFile() == null || !it.getFile().exists()) ? GetFileResult.NoFile.INSTANCE : uploadResult;
  }

  @Override
  public GetFileResult uploadFile(InputStream input, String name) {
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(name, "name");
    // API 30 is the split between MediaStore-based and direct File writes, matching findFile.
    return Build.VERSION.SDK_INT >= 30 ? saveToDownloads(input, name) : saveToLegacyFolder(input, name);
  }

  // Deletes the stored file, if there is one; returns false only when the lookup or deletion throws.
  @Override
  public boolean isFileValid(String name) {
    GetFileResult checkedResult;
    Intrinsics.checkNotNullParameter(name, "name");
    try {
      GetFileResult it = findFile(name);
      if (it instanceof GetFileResult.Data) {
        ((GetFileResult.Data) it).getFile().delete();
      } else if (!(it instanceof GetFileResult.NoFile)) {
        throw new NoWhenBranchMatchedException();
      }
      // checkedResult is non-null after either branch, so the method returns true whenever no
      // exception occurred.
      checkedResult = it;
    } catch (Throwable th) {
      checkedResult = null;
    }
    return checkedResult != null;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the erased type parameter performs no runtime check, so the throwable propagates
    // unchanged. The RuntimeException return type lets call sites write throw rethrow(...) so the
    // compiler sees control end there.
    throw (T) thrown;
  }
}
