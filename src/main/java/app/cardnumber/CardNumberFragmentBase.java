/*
 * Base for card-number pages. It keeps an optional CardInputListener, forwards number changes and
 * completion to it, and can close a hosting NewCardActivity through onCancel. As a TextWatcher it
 * supplies empty before-change and during-change callbacks, leaving afterTextChanged to
 * subclasses.
 */
package app.cardnumber;

import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import pl.melvoza.torrevex.ui.newcard.NewCardActivity;

public abstract class CardNumberFragmentBase extends Fragment implements TextWatcher, Selectable {
   private CardInputListener listener;

   /**
    * Uses the typed getSerializable on API 33 and later. On older versions it uses the untyped
    * call, and a missing entry stays null.
    */
   protected final Serializable getSerializableCompat(Bundle bundle, String key, Class clazz) {
      Object value;
      if (Build.VERSION.SDK_INT >= 33) {
         value = bundle.getSerializable(key, clazz);
         return (Serializable)value;
      } else {
         Serializable legacy = bundle.getSerializable(key);
         value = legacy;
         if (!(legacy instanceof Serializable)) {
            value = null;
         }

         return (Serializable)value;
      }
   }

   public final CardInputListener getListener() {
      return this.listener;
   }

   public final void notifyCardComplete() {
      // With no listener set, the notification is dropped.
      CardInputListener current = this.listener;
      if (current != null) {
         current.onCardComplete(this);
      }

   }

   public final void notifyNumberChanged(String number) {
      CardInputListener current = this.listener;
      if (current != null) {
         current.onCardNumberChanged(this, number);
      }

   }

   protected final void finishHost() {
      // Does nothing unless the host activity is a NewCardActivity.
      FragmentActivity host = this.getActivity();
      NewCardActivity activity;
      if (host instanceof NewCardActivity) {
         activity = (NewCardActivity)host;
      } else {
         activity = null;
      }

      if (activity != null) {
         activity.onCancel();
      }

   }

   /** The page's action button: this page is done, the next one (or the submit) follows. */
   protected final void onNextClick() {
      this.notifyCardComplete();
   }

   public final void setListener(CardInputListener listener) {
      this.listener = listener;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
