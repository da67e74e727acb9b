/*
 * Declares a blocking InputStream upload returning GetFileResult, and a file-name validity check.
 */
package app.data.api;

import java.io.InputStream;

import pl.torrevex.domain.model.GetFileResult;

public interface FileApi {
   GetFileResult uploadFile(InputStream input, String fileName);

   boolean isFileValid(String fileName);
}
