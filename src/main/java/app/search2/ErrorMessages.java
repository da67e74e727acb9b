/*
 * Maps a search failure to the string resource id of the message shown to the user. The private
 * mapper checks domain validation exceptions first, then an HTTP 401 response, and sends every
 * other error to the error logger before it falls back to a generic message. getErrorMessageId is
 * the public entry point.
 */
package app.search2;

import pl.torrevex.domain.model.exceptions.EmptyConnectionListException;
import pl.torrevex.domain.model.exceptions.EndStationIsEmptyException;
import pl.torrevex.domain.model.exceptions.NoStationsSelectedException;
import pl.torrevex.domain.model.exceptions.StartStationIsEmptyException;
import pl.torrevex.domain.model.exceptions.StationsAreTheSameException;

import retrofit2.HttpException;

import app.resources3.StringIds2;

import i7.ErrorReporting;

public abstract class ErrorMessages {
   private static final int mapErrorMessageId(Throwable error) {
      int messageId;
      // The tests are instanceof checks taken in order, so the first matching class wins, and
      // subclasses match too.
      if (error instanceof NoStationsSelectedException) {
         messageId = StringIds2.errorNoStationsSelected;
      } else if (error instanceof StationsAreTheSameException) {
         messageId = StringIds2.errorStationsAreTheSame;
      } else if (error instanceof StartStationIsEmptyException) {
         messageId = StringIds2.errorStartStationEmpty;
      } else if (error instanceof EndStationIsEmptyException) {
         messageId = StringIds2.errorEndStationEmpty;
      } else if (error instanceof EmptyConnectionListException) {
         messageId = StringIds2.errorEmptyConnectionList;
      } else {
         HttpException httpException;
         if (error instanceof HttpException) {
            httpException = (HttpException)error;
         } else {
            httpException = null;
         }

         // HTTP 401 Unauthorized
         if (httpException != null && httpException.code() == 401) {
            messageId = StringIds2.errorUnauthorized;
         } else {
            // Only errors outside the known cases are logged; validation errors and 401 responses
            // return without logging.
            ErrorReporting.INSTANCE.logNetworkError(error);
            messageId = StringIds2.errorGeneric;
         }
      }

      return messageId;
   }

   public static final int getErrorMessageId(Throwable error) {
      return mapErrorMessageId(error);
   }
}
