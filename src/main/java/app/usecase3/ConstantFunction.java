package app.usecase3;

import K4.l_2;

import L4.m_2;
import L4.n_2;

// maps any result to the message it was created with
final class ConstantFunction extends n_2 implements l_2 {
final String message;

/**
 * The input value is ignored, but m casts it to Boolean first.
 */
public final String invoke(Boolean it) {
   m_2.g(it, "it");
   return this.message;
}

@Override
public Object m(Object value) {
   return this.invoke((Boolean) value);
}
   ConstantFunction(String message) {
      super(1);
      this.message = message;
   }
}
