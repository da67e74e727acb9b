/*
 * Mapping function that discards its Boolean input and returns the connection it was built with;
 * cacheConnection in ConnectionsUseCase uses it to turn the Boolean result of the price call back
 * into the connection.
 */
package app.connections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

final class ConnectionReturner extends Lambda implements Function1 {
   final Connection connection;

   ConnectionReturner(Connection connection) {
      super(1);
      this.connection = connection;
   }

   public final Connection returnConnection(Boolean it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return this.connection;
   }

   @Override
   public Object invoke(Object p1) {
      return this.returnConnection((Boolean)p1);
   }
}
