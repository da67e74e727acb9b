/*
 * Shows the birthday step of the user creator and passes its clicks to the presenter as
 * BirthdayEvents. onCreateView inflates the shared scroll-form layout, hides the fields that
 * belong to other screens and shows this step's title, date text and confirm button. onViewCreated
 * then attaches the click listeners. The presenter calls back into showBirthday, showDatePicker,
 * navigateForward and navigateBack. The starting user data comes from the "UserCreatorUserDataTag"
 * argument. The binding exists only between onCreateView and onDestroyView, and every method that
 * reads it checks it for null first.
 */
package birthday.ui;

import app.usercreator.BaseUserCreatorFragment;
import app.usercreator.UserUpdateListener;

import birthday.presentation.BirthdayEvent;
import birthday.presentation.UserCreatorBirthdayPresenter;
import birthday.presentation.UserCreatorBirthdayView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.util.DateUtils;

import app.binding.ScrollFormBinding;
import app.resources3.ResourceIds;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.UpdateUser;

public final class UserCreatorBirthdayFragment extends BaseUserCreatorFragment<ParcelableBirthdayModel, UserCreatorBirthdayView, UserCreatorBirthdayPresenter> implements UserCreatorBirthdayView {
   private ScrollFormBinding binding;

   /**
    * A static accessor that lets the OnBirthdaySelected class inside showDatePicker reach this
    * fragment's presenter.
    */
   public static final UserCreatorBirthdayPresenter getPresenter(UserCreatorBirthdayFragment fragment) {
      return (UserCreatorBirthdayPresenter)fragment.getPresenter();
   }

   /**
    * The binding is read again and null-checked before each view, so calling this while there is
    * no view attaches nothing.
    */
   private final void bindClickListeners() {
      ScrollFormBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View clickTarget = currentBinding.totalText;
         if (clickTarget != null) {
            // Tapping the date text sends Navigation.ACTION, the same event that the title sends.
            clickTarget.setOnClickListener(view -> onBackClick(this, view));
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         View clickTarget = currentBinding.titleText;
         if (clickTarget != null) {
            clickTarget.setOnClickListener(view -> onNextClick(this, view));
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         View clickTarget = currentBinding.confirmButton;
         if (clickTarget != null) {
            clickTarget.setOnClickListener(view -> onSubmitClick(this, view));
         }
      }

   }

   private static final void onBackClick(UserCreatorBirthdayFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((UserCreatorBirthdayPresenter)fragment.getPresenter()).onEvent(BirthdayEvent.Navigation.ACTION);
   }

   private static final void onNextClick(UserCreatorBirthdayFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((UserCreatorBirthdayPresenter)fragment.getPresenter()).onEvent(BirthdayEvent.Navigation.ACTION);
   }

   /**
    * Sends the displayed date text as DateSelected and only then sends Submit, so the presenter
    * already has the date when it handles the submit. A missing view or missing text sends
    * DateSelected(null).
    */
   private static final void onSubmitClick(UserCreatorBirthdayFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      UserCreatorBirthdayPresenter presenter = (UserCreatorBirthdayPresenter)fragment.getPresenter();
      ScrollFormBinding currentBinding = fragment.binding;
      AppCompatTextView totalText;
      CharSequence text;
      String birthday;
      if (currentBinding != null && (totalText = currentBinding.totalText) != null && (text = totalText.getText()) != null) {
         birthday = text.toString();
      } else {
         birthday = null;
      }

      presenter.onEvent(new BirthdayEvent.DateSelected(birthday));
      ((UserCreatorBirthdayPresenter)fragment.getPresenter()).onEvent(BirthdayEvent.Submit.ACTION);
   }

   /**
    * Does nothing while the view is destroyed, because the binding is null then.
    */
   @Override
   public void showBirthday(String birthday) {
      Intrinsics.checkNotNullParameter(birthday, "birthday");
      ScrollFormBinding currentBinding = this.binding;
      TextView totalText;
      if (currentBinding != null) {
         totalText = currentBinding.totalText;
      } else {
         totalText = null;
      }

      if (totalText != null) {
         totalText.setText(birthday);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.bindClickListeners();
   }

   /**
    * With no arguments, or no stored user under the tag, the model starts with null userData.
    */
   @Override
   public ParcelableBirthdayModel createSavedState() {
      Bundle arguments = this.getArguments();
      UpdateUser userData;
      if (arguments != null) {
         userData = (UpdateUser)this.getSerializableCompat(arguments, "UserCreatorUserDataTag", UpdateUser.class);
      } else {
         userData = null;
      }

      return new ParcelableBirthdayModel(userData);
   }

   /**
    * Hands the data to the callback's saveUserData. Without a callback the data goes nowhere.
    */
   @Override
   public void navigateForward(UpdateUser userData) {
      Intrinsics.checkNotNullParameter(userData, "userData");
      UserUpdateListener callback = this.getCallback();
      if (callback != null) {
         callback.saveUserData(userData);
      }

   }

   /**
    * Hands the data to the callback's submitUserData. Without a callback nothing happens.
    */
   @Override
   public void navigateBack(UpdateUser userData) {
      Intrinsics.checkNotNullParameter(userData, "userData");
      UserUpdateListener callback = this.getCallback();
      if (callback != null) {
         callback.submitUserData(userData);
      }

   }

   /**
    * The picker opens on the given birthday, and its latest allowed date is DateUtils' adult birth
    * date. If the host activity is not a MainActivity, the helper shows nothing.
    */
   @Override
   public void showDatePicker(LocalDate birthday) {
      Intrinsics.checkNotNullParameter(birthday, "birthday");
      DatePickerHelper helper = DatePickerHelper.instance;
      FragmentActivity activity = this.getActivity();
      final class OnBirthdaySelected extends Lambda implements Function3 {
         OnBirthdaySelected() {
            super(3);
         }

         /**
          * The month arrives already 1-based from DatePickerHelper, so picker month 4 reaches
          * LocalDate.of as 5, which is May.
          */
         public final void invoke(int year, int month, int dayOfMonth) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            LocalDate date = LocalDate.of(year, month, dayOfMonth);
            Intrinsics.checkNotNullExpressionValue(date, "of(...)");
            String formattedDate = dateUtils.formatDate(date);
            // The picked date is formatted with DateUtils and sent to the presenter as a string.
            // The presenter decides what is shown.
            UserCreatorBirthdayFragment.getPresenter(UserCreatorBirthdayFragment.this).onEvent(new BirthdayEvent.DateSelected(formattedDate));
         }

         @Override
         public Object invoke(Object year, Object month, Object dayOfMonth) {
            this.invoke(((Number)year).intValue(), ((Number)month).intValue(), ((Number)dayOfMonth).intValue());
            return Unit.INSTANCE;
         }
      }
      helper.showDatePicker(activity instanceof MainActivity ? (MainActivity)activity : null, birthday.getYear(), birthday.getMonthValue(), birthday.getDayOfMonth(), DateUtils.INSTANCE.getAdultBirthDateMillis(), new OnBirthdaySelected());
   }

   @Override
   public void submitUserData(UpdateUser userData) {
      Intrinsics.checkNotNullParameter(userData, "userData");
      // Data that arrives before a presenter is attached is dropped.
      if (this.hasPresenter()) {
         ((UserCreatorBirthdayPresenter)this.getPresenter()).onEvent(new BirthdayEvent.UserDataSubmitted(userData));
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = ScrollFormBinding.inflate(inflater, container, false);
      // The layout is shared with the passenger dialog (ScrollFormBinding2): its fields are hidden
      // and this step's own views, gone in the layout, are shown.
      for (int id : new int[] {pl.torrevex.R.id.scrollFormNameLayout, ResourceIds.scrollFormInputLayout, ResourceIds.scrollFormLabel, ResourceIds.scrollFormSpinner, ResourceIds.scrollFormSecondInputLayout, ResourceIds.scrollFormCheckBox}) {
         this.binding.getRoot().findViewById(id).setVisibility(View.GONE);
      }
      for (View own : new View[] {this.binding.titleText, this.binding.totalText, this.binding.confirmButton}) {
         own.setVisibility(View.VISIBLE);
      }
      ScrollFormBinding currentBinding = this.binding;
      View root;
      if (currentBinding != null) {
         root = currentBinding.getRoot();
      } else {
         root = null;
      }

      return root;
   }

   @Override
   public void onDestroyView() {
      // The binding is cleared before the superclass teardown, so any later view callbacks see
      // null and skip their work.
      this.binding = null;
      super.onDestroyView();
   }
}
