/*
 * A one-argument function that rejects a null Boolean and otherwise returns its stored message.
 */
package app.usecase3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// maps any result to the message it was created with
final class ConstantFunction extends Lambda implements Function1 {
final String message;

public final String invoke(Boolean it) {
   Intrinsics.checkNotNullParameter(it, "it");
   return this.message;
}

@Override
public Object invoke(Object value) {
   // This untyped entry point casts its argument, so a non-Boolean value fails with a
   // ClassCastException.
   return this.invoke((Boolean) value);
}
   ConstantFunction(String message) {
      super(1);
      this.message = message;
   }
}
