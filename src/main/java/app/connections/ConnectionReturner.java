package app.connections;

import K4.l_2;

import L4.m_2;

import L4.n_2;

import pl.torrevex.domain.model.Connection;

/**
 * Maps the Boolean result of the price call back to the connection it was made for. The Boolean
 * value itself is not used.
 */
final class ConnectionReturner extends n_2 implements l_2 {
   final Connection connection;

   ConnectionReturner(Connection connection) {
      super(1);
      this.connection = connection;
   }

   public final Connection returnConnection(Boolean it) {
      m_2.g(it, "it");
      return this.connection;
   }

   @Override
   public Object m(Object p1) {
      return this.returnConnection((Boolean)p1);
   }
}
