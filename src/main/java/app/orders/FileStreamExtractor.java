/*
 * Function that turns a ResponseBody into its byte stream, shared through INSTANCE by the remote
 * fallback of DownloadOrderFileUseCase.
 */
package app.orders;

import okhttp3.ResponseBody;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FileStreamExtractor extends Lambda implements Function1 {
  public final InputStream getStream(ResponseBody it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The stream reads from the body, so the body must stay open until reading ends.
    return it.byteStream();
  }

  @Override
  public Object invoke(Object o) {
    return getStream((ResponseBody) o);
  }

  FileStreamExtractor() {
    super(1);
  }

  public static final FileStreamExtractor INSTANCE = new FileStreamExtractor();
}
