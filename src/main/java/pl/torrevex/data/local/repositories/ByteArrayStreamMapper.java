/*
 * Wraps a byte array in an InputStream, exposed as a one-argument Kotlin function through the
 * shared INSTANCE.
 */
package pl.torrevex.data.local.repositories;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ByteArrayStreamMapper extends Lambda implements Function1 {
   public static final ByteArrayStreamMapper INSTANCE = new ByteArrayStreamMapper();

   public final InputStream toStream(byte[] it) {
      return new ByteArrayInputStream(it);
   }

   @Override
   public Object invoke(Object p1) {
      // Any argument that is not a byte array fails here with ClassCastException.
      return this.toStream((byte[]) p1);
   }

   ByteArrayStreamMapper() {
      super(1);
   }
}
