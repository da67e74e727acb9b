/*
 * Links a SavedStateRegistryOwner's lifecycle to a registry this class creates, and controls when
 * attach and restore may run. Instances come from create, which goes through Companion.
 * performAttach must run while the owner is still INITIALIZED. performRestore attaches first if
 * needed and proceeds only before STARTED, while performSave passes straight to the registry.
 */
package app.restore;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedStateController {
   public static final SavedStateController.Companion Companion = new SavedStateController.Companion((DefaultConstructorMarker)null);
   /**
    * Set once performAttach succeeds. performRestore reads it to avoid attaching a second time.
    */
   private boolean isRestored;
   private final SavedStateRegistryOwner owner;
   private final SavedStateRegistry registry;

   private SavedStateController(SavedStateRegistryOwner owner) {
      this.owner = owner;
      this.registry = new SavedStateRegistry();
   }

   public SavedStateController(SavedStateRegistryOwner owner, DefaultConstructorMarker marker) {
      this(owner);
   }

   public static final SavedStateController create(SavedStateRegistryOwner owner) {
      return Companion.create(owner);
   }

   public final SavedStateRegistry getSavedStateRegistry() {
      return this.registry;
   }

   public final void performAttach() {
      Lifecycle lifecycle = this.owner.getLifecycle();
      // Any later state throws, for example a call made once the owner is CREATED.
      if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
         lifecycle.addObserver(new Restarter(this.owner));
         this.registry.performAttach(lifecycle);
         this.isRestored = true;
      } else {
         String message = "Restarter must be created only during owner's initialization stage";
         throw new IllegalStateException(message.toString());
      }
   }

   public final void performRestore(Bundle savedState) {
      if (!this.isRestored) {
         this.performAttach();
      }

      Lifecycle lifecycle = this.owner.getLifecycle();
      // Allows only INITIALIZED and CREATED. A STARTED or RESUMED owner makes this throw, with the
      // state named in the message.
      if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         StringBuilder builder = (new StringBuilder()).append("performRestore cannot be called when owner is ");
         Lifecycle.State state = lifecycle.getCurrentState();
         String message = builder.append(state).toString();
         throw new IllegalStateException(message.toString());
      } else {
         this.registry.performRestore(savedState);
      }
   }

   /**
    * Makes no lifecycle check, so saving is passed through in any state.
    */
   public final void performSave(Bundle outBundle) {
      this.registry.performSave(outBundle);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final SavedStateController create(SavedStateRegistryOwner owner) {
         return new SavedStateController(owner, (DefaultConstructorMarker)null);
      }
   }
}
