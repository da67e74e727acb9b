/*
 * Shows the add/edit passenger form as an AlertDialog and acts as the view of a
 * PassengerPresenter. User input becomes PassengerInteraction objects sent to the presenter, and
 * the presenter calls the show/hide methods back to update the form, show progress or finish. Form
 * views come from ScrollFormBinding2, created in onCreateDialog, and most methods do nothing while
 * binding or dialog is null. Listeners on the card checkbox and the two text fields are attached
 * in onStart and removed in onStop, and each presenter-driven write detaches its listener so the
 * write is not echoed back as user input. The finishing methods pass the result to the optional
 * PassengerCallback and then dismiss the dialog.
 */
package passenger.parcel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;

import app.booking3.PassengerInteraction;
import app.booking3.PassengerPresenter;
import app.booking3.PassengerView;

import app.binding.ScrollFormBinding2;

import app.ui.util.UiExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import app.mvp.MvpDialogFragment;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.PassengerDto;

import app.presentation.main.MainViewCallback;

import resources.ColorIds;
import app.resources3.StringIds2;

public final class PassengerDialogFragment extends MvpDialogFragment<PassengerPresentation, PassengerView, PassengerPresenter> implements PassengerView, MainViewCallback {
   public static final PassengerDialogFragment.Companion Companion = new PassengerDialogFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Optional; while it is null, the finishing methods only dismiss the dialog.
    */
   private PassengerCallback callback;
   /**
    * Null until onCreateDialog runs; onStart and every show method read it and skip their work
    * while it is null.
    */
   private ScrollFormBinding2 binding;
   private AlertDialog dialog;
   /**
    * A single instance is kept so it can be removed from the checkbox and added back as the same
    * listener.
    */
   private CompoundButton.OnCheckedChangeListener checkedChangeListener;
   /**
    * Watches binding.inputText and reports its text as DiscountNameChanged.
    */
   private final TextWatcher nameWatcher;
   /**
    * Watches the edit text inside binding.inputLayout and reports its text as CompanyCodeChanged.
    */
   private final TextWatcher shortNameWatcher;

   public PassengerDialogFragment() {
      this.checkedChangeListener = (buttonView, isChecked) -> onDiscountCardChecked(this, buttonView, isChecked);
      this.nameWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            PassengerPresenter presenter = PassengerDialogFragment.access$getPresenter(PassengerDialogFragment.this);
            String text;
            // A null Editable is sent as an empty string, so the presenter never receives null
            // text from this watcher.
            if (s == null || (text = s.toString()) == null) {
               text = "";
            }

            // Fires after every change, so each keystroke reaches the presenter as its own
            // interaction.
            presenter.onInteraction(new PassengerInteraction.DiscountNameChanged(text));
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      };
      this.shortNameWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            PassengerPresenter presenter = PassengerDialogFragment.access$getPresenter(PassengerDialogFragment.this);
            String text;
            if (s == null || (text = s.toString()) == null) {
               text = "";
            }

            presenter.onInteraction(new PassengerInteraction.CompanyCodeChanged(text));
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      };
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      String title;
      // The edit title is used only when arguments exist and hold a Passenger under
      // PassengerFragmentPassengerKey. Missing arguments, or no passenger under that key, fall
      // back to the add title.
      if (arguments == null || (Passenger)this.getSerializableCompat(arguments, "PassengerFragmentPassengerKey", Passenger.class) == null
            || (title = this.getString(StringIds2.editPassengerTitle)) == null) {
         title = this.getString(StringIds2.addPassengerTitle);
      }

      Intrinsics.checkNotNull(title);
      Context context = this.getContext();
      if (context == null) {
         throw new IllegalStateException("Null context");
      }

      // Neutral and positive start with null listeners, and their handlers are set in
      // onDialogShown. The negative button keeps the builder listener, so a click both closes the
      // dialog and sends NavigateBack.
      AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
            .setNegativeButton(StringIds2.cancel, (dialogInterface, which) -> onNegativeClicked(this, dialogInterface, which))
            .setNeutralButton(StringIds2.discard, null)
            .setPositiveButton(StringIds2.save, null);
      // Inflated with a null parent and attach set to false; setView then places the root in the
      // dialog.
      ScrollFormBinding2 inflated = ScrollFormBinding2.inflate(LayoutInflater.from(this.getActivity()), null, false);
      this.binding = inflated;
      builder.setView(inflated != null ? inflated.getRoot() : null);
      AlertDialog alertDialog = builder.create();
      this.dialog = alertDialog;
      // Must come after this.dialog is assigned, because attachShowListener reads that field and
      // does nothing while it is null.
      this.attachShowListener();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "apply(...)");
      return alertDialog;
   }

   private static final void onNegativeClicked(PassengerDialogFragment fragment, DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((PassengerPresenter)fragment.getPresenter()).onInteraction(PassengerInteraction.NavigateBack.INSTANCE);
   }

   /**
    * A checked box sends a one-element list holding card id 1, and an unchecked box sends an empty
    * list: ticking sends [1], unticking sends [].
    */
   private static final void onDiscountCardChecked(PassengerDialogFragment fragment, CompoundButton buttonView, boolean isChecked) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((PassengerPresenter)fragment.getPresenter()).onInteraction(new PassengerInteraction.DiscountCardsSelected(
            isChecked ? CollectionsKt.listOf(Integer.valueOf(1)) : CollectionsKt.emptyList()));
   }

   /**
    * Registers onDialogShown as the dialog's show listener.
    */
   private final void attachShowListener() {
      Dialog shownDialog = this.dialog;
      if (shownDialog != null) {
         shownDialog.setOnShowListener(dialogInterface -> onDialogShown(this, dialogInterface));
      }
   }

   // Button listeners are set once the dialog is shown so that clicks do not close it automatically
   private static final void onDialogShown(PassengerDialogFragment fragment, DialogInterface dialogInterface) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AlertDialog alertDialog = fragment.dialog;
      if (alertDialog != null) {
         // -1 is DialogInterface.BUTTON_POSITIVE. Its click sends Confirm and leaves any closing
         // to the presenter.
         View positiveButton = alertDialog.getButton(-1);
         if (positiveButton != null) {
            positiveButton.setOnClickListener(v -> onPositiveClicked(fragment, v));
         }
      }

      alertDialog = fragment.dialog;
      if (alertDialog != null) {
         // -3 is DialogInterface.BUTTON_NEUTRAL. It is given the discard colour, and its click
         // opens a confirmation dialog instead of discarding at once.
         Button neutralButton = alertDialog.getButton(-3);
         if (neutralButton != null) {
            neutralButton.setTextColor(ContextCompat.getColor(neutralButton.getContext(), ColorIds.discardButton));
            neutralButton.setOnClickListener(v -> onNeutralClicked(fragment, v));
         }
      }
   }

   private static final void onPositiveClicked(PassengerDialogFragment fragment, View v) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((PassengerPresenter)fragment.getPresenter()).onInteraction(PassengerInteraction.Confirm.INSTANCE);
   }

   private static final void onNeutralClicked(PassengerDialogFragment fragment, View v) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.showDiscardWarning();
   }

   /**
    * Asks before discarding: cancel closes only this warning, while discard sends the Discard
    * interaction and leaves the next step to the presenter. Nothing is shown if the fragment has
    * no context.
    */
   private final void showDiscardWarning() {
      Context context = this.getContext();
      if (context == null) {
         return;
      }

      new AlertDialog.Builder(context).setTitle(StringIds2.discardWarningTitle).setMessage(StringIds2.discardWarningMessage)
            .setNegativeButton(StringIds2.cancel, (dialogInterface, which) -> onWarningCancelled(dialogInterface, which))
            .setPositiveButton(StringIds2.discard, (dialogInterface, which) -> onWarningConfirmed(this, dialogInterface, which))
            .show();
   }

   private static final void onWarningCancelled(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
   }

   private static final void onWarningConfirmed(PassengerDialogFragment fragment, DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((PassengerPresenter)fragment.getPresenter()).onInteraction(PassengerInteraction.Discard.INSTANCE);
   }

   /**
    * Only the value held when a finishing method runs is used.
    */
   public final void setCallback(PassengerCallback callback) {
      this.callback = callback;
   }

   /**
    * showLoadingDiscounts, showSavingProgress, showCreatingProgress and showUpdateProgress all
    * show the overlay's default message, so these presenter phases look the same on screen;
    * hideProgress removes the overlay.
    */
   @Override
   public void showLoadingDiscounts() {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         ProgressOverlayView progressOverlay = currentBinding.progressOverlay;
         if (progressOverlay != null) {
            progressOverlay.showDefaultMessage();
         }
      }
   }

   @Override
   public void showSavingProgress() {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         ProgressOverlayView progressOverlay = currentBinding.progressOverlay;
         if (progressOverlay != null) {
            progressOverlay.showDefaultMessage();
         }
      }
   }

   @Override
   public void showCreatingProgress() {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         ProgressOverlayView progressOverlay = currentBinding.progressOverlay;
         if (progressOverlay != null) {
            progressOverlay.showDefaultMessage();
         }
      }
   }

   @Override
   public void showUpdateProgress() {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         ProgressOverlayView progressOverlay = currentBinding.progressOverlay;
         if (progressOverlay != null) {
            progressOverlay.showDefaultMessage();
         }
      }
   }

   @Override
   public void showNewPassengerForm() {
      // Blanks the neutral button's text and replaces its click listener with one that does
      // nothing, so the discard warning can no longer be opened from that button.
      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         Button button = alertDialog.getButton(-3);
         if (button != null) {
            button.setText("");
            button.setOnClickListener(view -> onHiddenButtonClicked(view));
         }
      }
   }

   private static final void onHiddenButtonClicked(View view) {
   }

   @Override
   public void hideProgress() {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         ProgressOverlayView progressOverlay = currentBinding.progressOverlay;
         if (progressOverlay != null) {
            progressOverlay.hide();
         }
      }
   }

   @Override
   public void navigateBack() {
      // Closes the form without calling the callback.
      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         alertDialog.dismiss();
      }
   }

   /**
    * Confirmation requested by the presenter: confirm closes the form through navigateBack, and
    * cancel closes only this confirmation.
    */
   @Override
   public void showDiscardDialog() {
      Context context = this.getContext();
      if (context == null) {
         return;
      }

      new AlertDialog.Builder(context).setTitle(StringIds2.discardDialogTitle).setMessage(StringIds2.discardDialogMessage)
            .setPositiveButton(StringIds2.discardDialogConfirm, (dialogInterface, which) -> onDiscardConfirmed(this, dialogInterface, which))
            .setNegativeButton(StringIds2.discardDialogCancel, (dialogInterface, which) -> onDiscardCancelled(this, dialogInterface, which))
            .show();
   }

   private static final void onDiscardConfirmed(PassengerDialogFragment fragment, DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.navigateBack();
   }

   private static final void onDiscardCancelled(PassengerDialogFragment fragment, DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      dialogInterface.dismiss();
   }

   @Override
   public void showDiscountList(List discounts, Discount initialSelectedDiscount) {
      Intrinsics.checkNotNullParameter(discounts, "discounts");
      ScrollFormBinding2 currentBinding = this.binding;
      Spinner spinner;
      if (currentBinding != null) {
         spinner = currentBinding.spinner;
      } else {
         spinner = null;
      }

      // The old listener is removed before the adapter is replaced and the initial position is
      // set. A listener bound to the new adapter is attached at the end.
      if (spinner != null) {
         spinner.setOnItemSelectedListener(null);
      }

      Context context = this.getContext();
      // Without a context no adapter is built, and the spinner is left without a listener.
      if (context == null) {
         return;
      }

      DiscountAdapter adapter = new DiscountAdapter(context, discounts);
      currentBinding = this.binding;
      if (currentBinding != null) {
         spinner = currentBinding.spinner;
      } else {
         spinner = null;
      }

      if (spinner != null) {
         spinner.setAdapter(adapter);
      }

      if (initialSelectedDiscount != null) {
         currentBinding = this.binding;
         if (currentBinding != null) {
            Spinner selectionSpinner = currentBinding.spinner;
            if (selectionSpinner != null) {
               int count = adapter.getCount();
               int defaultPosition = 0;
               // Linear search for the first position whose item id matches the initial discount.
               // For example, ids [5, 8, 12] with initial id 8 stop at position 1, while id 9 runs
               // through the whole range, leaves position null and falls back to 0.
               Iterator<Integer> iterator = RangesKt.until(0, count).iterator();
               Integer position;
               Discount item;
               do {
                  if (!iterator.hasNext()) {
                     position = null;
                     break;
                  }

                  position = iterator.next();
                  item = adapter.getItem(position.intValue());
               } while (item == null || item.getId() != initialSelectedDiscount.getId());

               selectionSpinner.setSelection(position != null ? position.intValue() : defaultPosition);
            }
         }
      }

      // Built on each call because it must look positions up in this adapter.
      DiscountSelectionListener adapterListener = new DiscountSelectionListener(adapter, this);
      currentBinding = this.binding;
      if (currentBinding != null) {
         spinner = currentBinding.spinner;
      } else {
         spinner = null;
      }

      if (spinner != null) {
         spinner.setOnItemSelectedListener(adapterListener);
      }
   }

   /**
    * Only totalSelected decides the checkbox: any count above zero checks it and zero unchecks it.
    * The listener is removed around setChecked so this update is not sent back as
    * DiscountCardsSelected.
    */
   @Override
   public void showDiscountCardSummary(String firstCardName, int totalSelected) {
      Intrinsics.checkNotNullParameter(firstCardName, "firstCardName");
      ScrollFormBinding2 currentBinding = this.binding;
      CompoundButton checkBox = null;
      if (currentBinding != null) {
         CompoundButton box = currentBinding.checkBox;
         if (box != null) {
            box.setOnCheckedChangeListener(null);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         checkBox = currentBinding.checkBox;
      }

      if (checkBox != null) {
         checkBox.setChecked(totalSelected > 0);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         CompoundButton box = currentBinding.checkBox;
         if (box != null) {
            box.setOnCheckedChangeListener(this.checkedChangeListener);
         }
      }
   }

   /**
    * Passes the result to onPassengerUpdated and then dismisses the dialog.
    */
   @Override
   public void showDiscountPreview(Passenger passenger, String discountName, String discountShortName) {
      Intrinsics.checkNotNullParameter(passenger, "passenger");
      PassengerCallback currentCallback = this.callback;
      if (currentCallback != null) {
         currentCallback.onPassengerUpdated(passenger, discountName, discountShortName);
      }

      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         alertDialog.dismiss();
      }
   }

   @Override
   public void showCompanyCode(String companyCode) {
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            TextView editText = inputLayout.getEditText();
            if (editText != null) {
               editText.removeTextChangedListener(this.shortNameWatcher);
            }
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            TextView editText = inputLayout.getEditText();
            if (editText != null) {
               editText.setText(companyCode);
            }
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            TextView editText = inputLayout.getEditText();
            if (editText != null) {
               editText.addTextChangedListener(this.shortNameWatcher);
            }
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            UiExtensionsKt.showView(inputLayout);
         }
      }
   }

   @Override
   public void hideCompanyCode() {
      // Only the field's visibility changes; its text and watcher stay as they are.
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            UiExtensionsKt.goneView(inputLayout);
         }
      }
   }

   @Override
   public void showFirstName(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         TextView inputText = currentBinding.inputText;
         if (inputText != null) {
            inputText.removeTextChangedListener(this.nameWatcher);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextView inputText = currentBinding.inputText;
         if (inputText != null) {
            inputText.setText(name);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextView inputText = currentBinding.inputText;
         if (inputText != null) {
            inputText.addTextChangedListener(this.nameWatcher);
         }
      }
   }

   /**
    * Passes the result to onPassengerConfirmed and then dismisses the dialog.
    */
   @Override
   public void showPassengerDetails(Passenger passenger, String discountName, String discountShortName) {
      Intrinsics.checkNotNullParameter(passenger, "passenger");
      PassengerCallback currentCallback = this.callback;
      if (currentCallback != null) {
         currentCallback.onPassengerConfirmed(passenger, discountName, discountShortName);
      }

      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         alertDialog.dismiss();
      }
   }

   /**
    * Passes the result to onDiscountConfirmed and then dismisses the dialog. Unlike the other two
    * finishing methods, it requires both discount names to be non-null.
    */
   @Override
   public void showSavedPassenger(Passenger passenger, String discountName, String discountShortName) {
      Intrinsics.checkNotNullParameter(passenger, "passenger");
      Intrinsics.checkNotNullParameter(discountName, "discountName");
      Intrinsics.checkNotNullParameter(discountShortName, "discountShortName");
      PassengerCallback currentCallback = this.callback;
      if (currentCallback != null) {
         currentCallback.onDiscountConfirmed(passenger, discountName, discountShortName);
      }

      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         alertDialog.dismiss();
      }
   }

   /**
    * true selects the edit title and false the add title, replacing the title chosen from
    * arguments in onCreateDialog.
    */
   @Override
   public void setCreateMode(boolean editMode) {
      AlertDialog alertDialog = this.dialog;
      if (alertDialog != null) {
         alertDialog.setTitle(editMode ? StringIds2.editPassengerTitle : StringIds2.addPassengerTitle);
      }
   }

   @Override
   public void showError(Throwable error) {
      // Handled by the inherited handleError.
      Intrinsics.checkNotNullParameter(error, "error");
      this.handleError(error);
   }

   /**
    * Attaches the checkbox listener and both text watchers each time the fragment starts. onStop
    * removes the same instances, so input made while stopped is not reported.
    */
   @Override
   public void onStart() {
      super.onStart();
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         CompoundButton checkBox = currentBinding.checkBox;
         if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextView inputText = currentBinding.inputText;
         if (inputText != null) {
            inputText.addTextChangedListener(this.nameWatcher);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            TextView editText = inputLayout.getEditText();
            if (editText != null) {
               editText.addTextChangedListener(this.shortNameWatcher);
            }
         }
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      ScrollFormBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         CompoundButton checkBox = currentBinding.checkBox;
         if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(null);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextView inputText = currentBinding.inputText;
         if (inputText != null) {
            inputText.removeTextChangedListener(this.nameWatcher);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         TextInputLayout inputLayout = currentBinding.inputLayout;
         if (inputLayout != null) {
            TextView editText = inputLayout.getEditText();
            if (editText != null) {
               editText.removeTextChangedListener(this.shortNameWatcher);
            }
         }
      }
   }

   @Override
   public void onReset() {
      ((PassengerPresenter)this.getPresenter()).onInteraction(PassengerInteraction.NavigateBack.INSTANCE);
   }

   /**
    * Builds the presenter's starting state from the PassengerDto under PassengerFragmentDtoKey.
    * Without arguments or a DTO, the form is not an update and works on a new Passenger. A DTO
    * without a passenger also gets a new Passenger but keeps the DTO's isUpdate flag.
    */
   @Override
   public PassengerPresentation createSavedState() {
      Bundle arguments = this.getArguments();
      PassengerDto dto;
      if (arguments != null) {
         dto = (PassengerDto)this.getSerializableCompat(arguments, "PassengerFragmentDtoKey", PassengerDto.class);
      } else {
         dto = null;
      }

      boolean isUpdate;
      if (dto != null) {
         boolean update = dto.isUpdate();
         isUpdate = true;
         if (!update) {
            isUpdate = false;
         }
      } else {
         isUpdate = false;
      }

      Passenger passenger;
      if (dto == null || (passenger = dto.getPassenger()) == null) {
         passenger = new Passenger();
      }

      // The form starts with the passenger's name, discount, cards and company code, which Confirm
      // saves back (PassengerPresenter.savePassenger), so an edit need not retype them.
      return new PassengerPresentation(isUpdate, passenger, null, false, null, null, null, null, passenger.getFirstName(), passenger.getDiscountId(), passenger.getDiscountCardIds(), passenger.getCompanyCode(), 252, null);
   }

   /**
    * Gives DiscountSelectionListener and the text watchers the presenter, cast to
    * PassengerPresenter.
    */
   public static final PassengerPresenter access$getPresenter(PassengerDialogFragment fragment) {
      return (PassengerPresenter)fragment.getPresenter();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
