/*
 * Shows one card-number field that reformats itself as the user types, keeps the cursor in place,
 * validates the digits and reports to the listener held by CardNumberFragmentBase. The binding
 * exists between onCreateView and onDestroyView, and every view access goes through null checks on
 * it, so calls outside that window do nothing. onViewCreated fills the field from the card_number
 * argument before registering this fragment as the text watcher, so the initial text does not
 * trigger afterTextChanged.
 */
package app.cardnumber;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.CardNumberBinding;
import card.CardFormatter;
import card.CardValidator;
import kotlin.text.StringsKt;
import app.resources3.StringIds2;

public final class CardNumberFragment extends CardNumberFragmentBase {
   private CardNumberBinding binding;

   /**
    * Appends the first 16 characters in four groups of four, each group followed by a space, so
    * 1234567812345678 becomes "1234 5678 1234 5678 " with a trailing space. Characters after the
    * sixteenth are dropped. Shorter input makes substring throw, which is caught and yields an
    * empty string.
    */
   private final String formatCardNumber(String number) {
      String result = "";
      try {
         StringBuilder builder = new StringBuilder();

         for(int group = 0; group < 4; ++group) {
            String part = number.substring(group * 4, group * 4 + 4);
            builder.append(part);
            builder.append(" ");
         }

         result = builder.toString();
      } catch (Exception e) {
         // a missing or too short number leaves the result empty
      }

      return result;
   }

   /**
    * Bound to the submit button, and it only calls finishHost.
    */
   private static final void onSubmitClicked(CardNumberFragment fragment, View view) {
      fragment.finishHost();
   }

   @Override
   public void afterTextChanged(Editable s) {
      // The cursor position and the current text length are read before reformatting, so the
      // cursor can be restored afterwards.
      CardNumberBinding current = this.binding;
      int selectionEnd;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            selectionEnd = input.getSelectionEnd();
         } else {
            selectionEnd = 0;
         }
      } else {
         selectionEnd = 0;
      }

      int previousLength;
      current = this.binding;
      if (current != null) {
         EditText input = current.cardNumberInput;
         if (input != null) {
            Editable text = input.getText();
            if (text != null) {
               previousLength = text.length();
            } else {
               previousLength = 0;
            }
         } else {
            previousLength = 0;
         }
      } else {
         previousLength = 0;
      }

      String formatted = CardFormatter.INSTANCE.format(s.toString());
      int length = formatted.length();
      // The watcher is detached while the formatted text is written back, because setText would
      // otherwise call afterTextChanged again and recurse.
      current = this.binding;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            input.removeTextChangedListener(this);
         }
      }

      current = this.binding;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            input.setText(formatted);
         }
      }

      current = this.binding;
      if (current != null) {
         EditText input = current.cardNumberInput;
         if (input != null) {
            // Moves the cursor to the end, capped at 19: a formatted length of 22 gives 19, and a
            // length of 7 gives 7.
            input.setSelection(length <= 19 ? length : 19);
         }
      }

      current = this.binding;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            input.addTextChangedListener(this);
         }
      }

      // The earlier cursor is restored when it lay inside the new text and formatting did not
      // lengthen it. Example: selectionEnd 4, previous length 10 and new length 10 passes, since 5
      // <= 10 and 10 <= 10. A new length of 11 fails, and the cursor stays at the end.
      if (selectionEnd + 1 <= length && length <= previousLength) {
         current = this.binding;
         if (current != null) {
            EditText input = current.cardNumberInput;
            if (input != null) {
               input.setSelection(selectionEnd);
            }
         }
      }

      this.notifyNumberChanged(formatted);
      // Validation runs on the text with spaces removed. The listener hears every change before
      // any completion is reported.
      boolean valid = CardValidator.INSTANCE.isValidLuhn(StringsKt.replace(formatted, " ", "", false));
      TextView errorView;
      if (valid) {
         this.notifyCardComplete();
      } else if (StringsKt.replace(formatted, " ", "", false).length() == 16) {
         // Reached only when the number is invalid and has exactly 16 characters without spaces,
         // so shorter partial input shows no error.
         current = this.binding;
         if (current != null) {
            errorView = current.cardNumberInput;
         } else {
            errorView = null;
         }

         if (errorView != null) {
            errorView.setError(this.getString(StringIds2.invalidCardNumber));
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = this.getArguments();
      String cardNumber;
      if (arguments != null) {
         cardNumber = arguments.getString("card_number");
      } else {
         cardNumber = null;
      }

      String displayed;
      if (cardNumber != null) {
         displayed = this.formatCardNumber(cardNumber);
      } else {
         displayed = null;
      }

      if (displayed == null) {
         displayed = "";
      }

      CardNumberBinding current = this.binding;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            input.setText(displayed);
         }
      }

      current = this.binding;
      if (current != null) {
         TextView input = current.cardNumberInput;
         if (input != null) {
            input.addTextChangedListener(this);
         }
      }

      current = this.binding;
      if (current != null) {
         View button = current.submitButton;
         if (button != null) {
            button.setOnClickListener(v -> onSubmitClicked(this, v));
         }
      }

   }

   @Override
   public void selectAll() {
      // Does nothing while the fragment is not attached.
      if (this.isAdded()) {
         CardNumberBinding current = this.binding;
         if (current != null) {
            EditText input = current.cardNumberInput;
            if (input != null) {
               input.selectAll();
            }
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = CardNumberBinding.inflate(inflater, container, false);
      CardNumberBinding current = this.binding;
      if (current != null) {
         return current.getRoot();
      } else {
         return null;
      }
   }

   @Override
   public void onDestroyView() {
      this.binding = null;
      super.onDestroyView();
   }
}
