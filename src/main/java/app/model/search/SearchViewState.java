/*
 * Represents search view states as Serializable value holders: a Position that carries an int, a
 * Toggle that carries one flag, and a stateless Default singleton. As in SearchAction, subclasses
 * reach the private constructor through a public overload that ignores its
 * DefaultConstructorMarker argument. None of the three overrides equals, so instances compare by
 * identity.
 */
package app.model.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class SearchViewState implements Serializable {
   private SearchViewState() {
   }

   public SearchViewState(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Position extends SearchViewState {
      private final int position;

      public Position(int position) {
         super((DefaultConstructorMarker)null);
         this.position = position;
      }

      public final int getPosition() {
         return this.position;
      }
   }

   public static final class Toggle extends SearchViewState {
      private final boolean visible;

      public Toggle(boolean visible) {
         super((DefaultConstructorMarker)null);
         this.visible = visible;
      }

      public final boolean isVisible() {
         return this.visible;
      }

      /**
       * An alias of isVisible; both read the same field.
       */
      public final boolean isEnabled() {
         return this.visible;
      }
   }

   public static final class Default extends SearchViewState {
      /**
       * One shared instance, since Default carries no data.
       */
      public static final Default INSTANCE = new Default();

      private Default() {
         super((DefaultConstructorMarker)null);
      }
   }
}
