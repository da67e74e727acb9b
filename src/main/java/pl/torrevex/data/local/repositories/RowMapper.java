/*
 * Reads the cursor's current row into a Pair of its first two string columns. queryRows in
 * LocalPdfStorage applies the shared stateless INSTANCE once after each successful moveToNext.
 */
package pl.torrevex.data.local.repositories;

import android.database.Cursor;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps a (title, _data) row to a pair.
final class RowMapper extends Lambda implements Function1 {
  public static final RowMapper INSTANCE = new RowMapper();

  RowMapper() {
    super(1);
  }

  public final Pair mapRow(Cursor it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Index 0 is the title and index 1 is the _data path, following the projection used in
    // findDownloadedFile.
    return new Pair(it.getString(0), it.getString(1));
  }

  @Override
  public Object invoke(Object p1) {
    return mapRow((Cursor) p1);
  }
}
