/*
 * Upper-cases the first character of a TypeValue's value with the root locale and keeps the rest
 * unchanged; its single INSTANCE formats each error passed to joinToString in checkPurchasable.
 */
package app.booking2;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.TypeValue;

final class CapitalizeTypeValue extends Lambda<CharSequence> implements Function1<TypeValue, CharSequence> {
   public static final CapitalizeTypeValue INSTANCE = new CapitalizeTypeValue();

   CapitalizeTypeValue() {
      super(1);
   }

   @Override
   public CharSequence invoke(TypeValue it) {
      // The value must be non-empty, since substring(0, 1) throws on an empty string.
      String first = it.getValue().substring(0, 1);
      String upperFirst = first.toUpperCase(Locale.ROOT);
      String rest = it.getValue().substring(1);
      return upperFirst + rest;
   }
}
