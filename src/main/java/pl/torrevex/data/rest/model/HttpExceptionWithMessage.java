/*
 * An exception whose message combines the HTTP status code, the status text and an optional server
 * message, and which carries the stack trace of the original Retrofit HttpException. The original
 * is not attached as the cause.
 */
package pl.torrevex.data.rest.model;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class HttpExceptionWithMessage extends Exception {
  public HttpExceptionWithMessage(HttpException originalException, int code, String httpMessage, String realMessage) {
    // buildMessage runs inside the super call, so its null checks happen before the stack trace is
    // copied.
    super(buildMessage(originalException, code, httpMessage, realMessage));
    setStackTrace(originalException.getStackTrace());
  }

  private static String buildMessage(HttpException originalException, int code, String httpMessage, String realMessage) {
    Intrinsics.checkNotNullParameter(originalException, "originalException");
    Intrinsics.checkNotNullParameter(httpMessage, "httpMessage");
    // With code 404, "Not Found" and "No ticket", the message is "HTTP 404 (Not Found): No
    // ticket". With a null realMessage it is "HTTP 404 (Not Found)".
    String prefix = "";
    if (realMessage != null) {
      prefix = ": " + realMessage;
    }
    return "HTTP " + code + " (" + httpMessage + ")" + prefix;
  }
}
