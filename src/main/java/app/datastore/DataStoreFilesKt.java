package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

public abstract class DataStoreFilesKt {
   // Resolves the file with the given name under "datastore/" in the app's files directory.
   public static final File dataStoreFile(Context $this$dataStoreFile, String fileName) {
      Intrinsics.checkNotNullParameter($this$dataStoreFile, "<this>");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // Uses the application context so the path does not depend on the Context passed. A fileName
      // containing slashes resolves into subdirectories.
      Context applicationContext = $this$dataStoreFile.getApplicationContext();
      return new File(applicationContext.getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
   }
}
