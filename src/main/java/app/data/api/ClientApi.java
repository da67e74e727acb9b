/*
 * Declares RxJava Single calls for clients by id, in pages or as lists, and exposes a shared flags
 * object holding a process-wide switch.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

public interface ClientApi {
   ClientApiFlags flags = ClientApiFlags.INSTANCE;

   Single getClient(long id);

   Single getClientInfo();

   Single saveClients(List clients);

   Single deleteClient(long id);

   Single removeClients(List clients);

   Single getClientById(long id);

   Single getClientPage(int page, int size);

   public static final class ClientApiFlags {
      /**
       * Static, so the single value is shared by INSTANCE and the interface's flags field alike;
       * it starts false.
       */
      private static boolean enabled;
      static final ClientApiFlags INSTANCE = new ClientApiFlags();

      public final void setEnabled(boolean enabled) {
         ClientApiFlags.enabled = enabled;
      }

      // The name the orders repository sets the flag by: whether the user has any orders.
      public final void setHasOrders(boolean hasOrders) {
         setEnabled(hasOrders);
      }

      private ClientApiFlags() {
      }
   }
}
