/*
 * Shows and edits the user profile screen. A presenter drives it through the UserProfileView
 * callbacks, which fill the form, the discount spinner and the discount card checkboxes, and user
 * actions go back to the presenter as UserProfileInteraction objects. The view binding exists only
 * between onCreateView and onDestroyView, so every method reads it into a local and checks for
 * null before touching a view. showUser creates both NameTextWatcher instances that submitForm
 * validates with, and showDiscountCards fills the checkBoxes list that submitForm later reads card
 * ids from. Leaving the screen either pops the back stack or replaces it with a new search
 * fragment.
 */
package ui.userdata;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import passenger.parcel.DiscountAdapter;
import birthday.ui.DatePickerHelper;
import app.binding.CheckoutFormBinding;
import app.binding.ToolbarBinding;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.mvp.MvpFragment;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.User;
import app.resources3.LayoutIds;
import app.resources3.MiscIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;
import ui.MessageDisplayer;
import app.ui.NameTextWatcher;
import app.payment.session.UserProfileInteraction;
import app.payment.session.UserProfilePresenter;
import app.payment.session.UserProfileView;
import app.util.DateUtils;

public final class UserDataFragment extends MvpFragment<UserDataPresentationModel, UserProfileView, UserProfilePresenter>
        implements UserProfileView {
    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside by FragmentProviderInjector and read through getFragmentProvider, which
     * throws while it is still null.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Non-null only while the fragment has a view: it is assigned in onCreateView and cleared in
     * onDestroyView.
     */
    private CheckoutFormBinding binding;
    /**
     * Created in showUser and bound to addressLayout, which this screen uses as the first-name
     * field.
     */
    private NameTextWatcher nameWatcher;
    /**
     * Created in showUser and bound to nameLayout, which holds the surname.
     */
    private NameTextWatcher surnameWatcher;
    /**
     * Holds one checkbox per discount card from the latest showDiscountCards call, each tagged
     * with its card id as an Integer.
     */
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();

    /**
     * These static accessors let DiscountSelectionListener reach private state; bindingOf returns
     * null after onDestroyView.
     */
    public static final CheckoutFormBinding bindingOf(UserDataFragment fragment) {
        return fragment.binding;
    }

    public static final UserProfilePresenter presenterOf(UserDataFragment fragment) {
        return (UserProfilePresenter) fragment.getPresenter();
    }

    /**
     * Collects the form and sends a single SaveProfileInteraction. Each watcher's validate() runs
     * first, and a failure stops the save. If showUser never ran, both watchers are null and
     * validation is skipped.
     */
    private void submitForm() {
        NameTextWatcher nameWatcher = this.nameWatcher;
        if (nameWatcher != null && !nameWatcher.validate()) {
            return;
        }
        NameTextWatcher surnameWatcher = this.surnameWatcher;
        if (surnameWatcher != null && !surnameWatcher.validate()) {
            return;
        }
        CheckoutFormBinding binding = this.binding;

        // The first name is read from addressLayout and the surname from nameLayout, the same
        // fields showUser filled. With no binding, both are sent as null.
        TextInputLayout addressLayout = binding != null ? binding.addressLayout : null;
        EditText nameEdit = addressLayout != null ? addressLayout.getEditText() : null;
        Editable nameText = nameEdit != null ? nameEdit.getText() : null;
        String name = nameText != null ? nameText.toString() : null;

        TextInputLayout nameLayout = binding != null ? binding.nameLayout : null;
        EditText surnameEdit = nameLayout != null ? nameLayout.getEditText() : null;
        Editable surnameText = surnameEdit != null ? surnameEdit.getText() : null;
        String surname = surnameText != null ? surnameText.toString() : null;

        List<Integer> cardIds = new ArrayList<>();
        for (CheckBox checkBox : checkBoxes) {
            // Unchecked boxes and boxes without an Integer tag are skipped. For example, cards 3
            // and 8 with only 8 checked give cardIds [8]. With no boxes the result is an empty
            // list, never null.
            if (checkBox.isChecked() && checkBox.getTag() instanceof Integer) {
                cardIds.add((Integer) checkBox.getTag());
            }
        }

        // The company code is sent only when its field is shown and not blank.
        String companyCode = null;
        TextInputLayout cityLayout = binding != null ? binding.cityLayout : null;
        if (cityLayout != null && cityLayout.getVisibility() == View.VISIBLE) {
            EditText companyEdit = cityLayout.getEditText();
            Editable companyText = companyEdit != null ? companyEdit.getText() : null;
            if (companyText != null && !StringsKt.isBlank(companyText)) {
                companyCode = companyText.toString();
            }
        }

        ((UserProfilePresenter) getPresenter()).onInteraction(
                new UserProfileInteraction.SaveProfileInteraction(name, surname, cardIds, companyCode));
    }

    /**
     * Wires the three form buttons: submitButton opens the birthday picker, confirmButton saves,
     * and cancelButton asks before deactivating the account.
     */
    private void setupClickListeners() {
        CheckoutFormBinding binding = this.binding;
        // Runs from onViewCreated, after onCreateView has stored the binding. A button that is
        // missing from the binding simply gets no listener.
        if (binding != null && binding.submitButton != null) {
            binding.submitButton.setOnClickListener(view ->
                    ((UserProfilePresenter) getPresenter()).onInteraction(UserProfileInteraction.OpenBirthdayPicker.INSTANCE));
        }
        if (binding != null && binding.confirmButton != null) {
            binding.confirmButton.setOnClickListener(view -> submitForm());
        }
        if (binding != null && binding.cancelButton != null) {
            binding.cancelButton.setOnClickListener(view -> showConfirmDialog());
        }
    }

    /**
     * Titles the toolbar and, when the host is MainActivity, makes it the support action bar with
     * the up arrow enabled. Any other host keeps its own action bar.
     */
    private void setupToolbar() {
        CheckoutFormBinding binding = this.binding;
        ToolbarBinding cardDetails = binding != null ? binding.cardDetails : null;
        Toolbar toolbar = cardDetails != null ? cardDetails.toolbar : null;
        if (toolbar != null) {
            toolbar.setTitle(getString(StringIds2.toolbarTitleRes));
        }
        FragmentActivity activity = getActivity();
        AppCompatActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(toolbar);
        }
        FragmentActivity currentActivity = getActivity();
        AppCompatActivity currentMainActivity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (currentMainActivity != null) {
            ActionBar actionBar = currentMainActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (toolbar != null) {
            // The up arrow pops one entry off the activity's back stack. Nothing happens if the
            // fragment is already detached when it is tapped.
            toolbar.setNavigationOnClickListener(view -> {
                FragmentActivity navigationActivity = getActivity();
                if (navigationActivity != null) {
                    FragmentManager fragmentManager = navigationActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }
            });
        }
    }

    /**
     * The negative button only dismisses. The positive button deactivates the account: the
     * presenter's ReloadInteraction runs the Logout use case (deactivate_user, then sign-out) and
     * opens the search with the server's message.
     */
    private void showConfirmDialog() {
        Context context = getContext();
        // A detached fragment has no context, so no dialog appears and nothing is sent.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(StringIds2.confirmDialogTitleRes)
                .setMessage(StringIds2.confirmDialogMessageRes)
                .setNegativeButton(StringIds2.negativeButtonRes, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(StringIds2.positiveButtonRes, (dialog, which) ->
                        ((UserProfilePresenter) getPresenter()).onInteraction(UserProfileInteraction.ReloadInteraction.INSTANCE))
                .show();
    }

    @Override
    public void showLoadingProfile() {
        CheckoutFormBinding binding = this.binding;
        ProgressOverlayView progressOverlay = binding != null ? binding.progressOverlay : null;
        if (progressOverlay != null) {
            // showLoadingProfile and showSaving use the same overlay with different messages, and
            // hideProgress hides it again.
            progressOverlay.showMessageRes(StringIds2.loadingMessageRes);
        }
    }

    @Override
    public void showDiscounts(List discounts) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A new adapter is built on every call, so the spinner shows exactly the list passed in.
        DiscountAdapter adapter = new DiscountAdapter(context, discounts);
        CheckoutFormBinding binding = this.binding;
        Spinner spinner = binding != null ? binding.countrySpinner : null;
        if (spinner != null) {
            spinner.setAdapter(adapter);
        }
        if (spinner != null) {
            // The first discount flagged as selected becomes the initial spinner position, and
            // later flagged ones are ignored. If none is flagged, selected stays null and is
            // passed to getPosition as is.
            Discount selected = null;
            for (Discount discount : (List<Discount>) discounts) {
                if (discount.isSelected()) {
                    selected = discount;
                    break;
                }
            }
            spinner.setSelection(adapter.getPosition(selected));
        }
        AdapterView selectionView = binding != null ? binding.countrySpinner : null;
        if (selectionView != null) {
            // Attached after the adapter and the initial position are set. Each later choice goes
            // to the presenter and toggles cityLayout.
            selectionView.setOnItemSelectedListener(new DiscountSelectionListener(adapter, this));
        }
    }

    @Override
    public void showSaved() {
        MessageDisplayer messageDisplayer = getMessageDisplayer();
        String message = getString(StringIds2.savedMessageRes);
        messageDisplayer.showMessage(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Hides the soft keyboard whenever the screen is paused, so it does not stay open over
            // what comes next.
            UiExtensionsKt.hideKeyboardFromActivity(activity);
        }
    }

    @Override
    public void showDiscountCards(List discountCards, List userDiscountCardIds) {
        // Both the list and the container are emptied first, so a repeated call replaces the cards
        // instead of appending duplicates.
        checkBoxes.clear();
        CheckoutFormBinding binding = this.binding;
        if (binding != null && binding.formContainer != null) {
            binding.formContainer.removeAllViews();
        }
        for (DiscountCard card : (List<DiscountCard>) discountCards) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            CheckoutFormBinding parentBinding = this.binding;
            // Inflated with attachToRoot false so the container supplies the layout params, then
            // added to the container explicitly at the end of the loop.
            View inflatedView = inflater.inflate(LayoutIds.discountCardLayout,
                    parentBinding != null ? parentBinding.formContainer : null, false);
            CheckBox checkBox = (CheckBox) inflatedView.findViewById(ResourceIds.discountCardCheckBox);
            checkBox.setText(card.getName());
            // submitForm collects this tag, the card id, for every checked box.
            checkBox.setTag(Integer.valueOf(card.getId()));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                checkBox.setTypeface(ResourcesCompat.getFont(activity, MiscIds.checkBoxFont));
            }
            // Pre-checked when the user already holds this card, so saving without changes sends
            // the same ids back.
            if (userDiscountCardIds.contains(card.getId())) {
                checkBox.setChecked(true);
            }
            checkBoxes.add(checkBox);
            CheckoutFormBinding containerBinding = this.binding;
            if (containerBinding != null && containerBinding.formContainer != null) {
                containerBinding.formContainer.addView(inflatedView);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both helpers read the binding that onCreateView stored just before this call.
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        setupClickListeners();
    }

    @Override
    public void showBirthdayPicker(int year, int month, int dayOfMonth) {
        FragmentActivity activity = getActivity();
        // The picker opens on the given date, with DateUtils' adult birth date in millis passed as
        // the limit. A host that is not MainActivity is passed as null.
        DatePickerHelper.instance.showDatePicker(
                activity instanceof MainActivity ? (MainActivity) activity : null,
                year, month, dayOfMonth, DateUtils.INSTANCE.getAdultBirthDateMillis(),
                (selectedYear, selectedMonth, selectedDay) -> {
                    // The chosen day goes back to the presenter as a BirthdaySetInteraction. Unit
                    // is returned because the callback is a Kotlin function type.
                    presenterOf(this).onInteraction(
                            new UserProfileInteraction.BirthdaySetInteraction(selectedYear, selectedMonth, selectedDay));
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showError(Throwable error) {
        handleError(error);
    }

    @Override
    public void hideProgress() {
        CheckoutFormBinding binding = this.binding;
        ProgressOverlayView progressOverlay = binding != null ? binding.progressOverlay : null;
        if (progressOverlay != null) {
            progressOverlay.hide();
        }
    }

    @Override
    public void showProgress() {
        CheckoutFormBinding binding = this.binding;
        ProgressOverlayView progressOverlay = binding != null ? binding.progressOverlay : null;
        if (progressOverlay != null) {
            UiExtensionsKt.showView(progressOverlay);
        }
    }

    @Override
    public void showEmpty() {
        // An empty profile closes this screen by popping the back stack.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public UserDataPresentationModel createSavedState() {
        // Mask 7 is 1|2|4, so the defaults constructor nulls user, discountCards and discounts
        // alike, giving an empty model.
        return new UserDataPresentationModel(null, null, null, 7, null);
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentProvider = this.fragmentProvider;
        if (fragmentProvider != null) {
            return fragmentProvider;
        }
        // The Kotlin helper always throws, so the return null below is never reached. Callers get
        // either the injected factory or an exception.
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    @Override
    public void showSaving() {
        CheckoutFormBinding binding = this.binding;
        ProgressOverlayView progressOverlay = binding != null ? binding.progressOverlay : null;
        if (progressOverlay != null) {
            progressOverlay.showMessageRes(StringIds2.savingMessageRes);
        }
    }

    @Override
    public void showUser(User user, Discount discount) {
        CheckoutFormBinding binding = this.binding;
        // Fresh watchers replace any previous ones, and each pairs one layout with its own error
        // string for validate().
        nameWatcher = new NameTextWatcher(binding != null ? binding.addressLayout : null, StringIds2.nameErrorRes);
        surnameWatcher = new NameTextWatcher(binding != null ? binding.nameLayout : null, StringIds2.surnameErrorRes);

        TextInputLayout addressLayout = binding != null ? binding.addressLayout : null;
        TextView nameEdit = addressLayout != null ? addressLayout.getEditText() : null;
        if (nameEdit != null) {
            // The text is set before the watcher is added, so filling the field does not trigger
            // the watcher.
            nameEdit.setText(user.getName());
            nameEdit.addTextChangedListener(nameWatcher);
        }

        TextInputLayout nameLayout = binding != null ? binding.nameLayout : null;
        TextView surnameEdit = nameLayout != null ? nameLayout.getEditText() : null;
        if (surnameEdit != null) {
            surnameEdit.setText(user.getSurname());
            surnameEdit.addTextChangedListener(surnameWatcher);
        }

        TextView label = binding != null ? binding.label : null;
        if (label != null) {
            label.setText(user.getBirthday());
        }
        // Only a positive company code is written into cityLayout; zero or below leaves the field
        // as it was.
        if (user.getCompanyCode() > 0) {
            TextInputLayout cityLayout = binding != null ? binding.cityLayout : null;
            TextView companyEdit = cityLayout != null ? cityLayout.getEditText() : null;
            if (companyEdit != null) {
                companyEdit.setText(String.valueOf(user.getCompanyCode()));
            }
        }
    }

    @Override
    public void showNameAvailable(String message) {
        FragmentActivity activity = getActivity();
        // Leaves the profile in three steps: MainActivity opens its home, the whole back stack is
        // replaced by a new normal search fragment tagged SearchNormalConnectionFragment, and then
        // the message is shown.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.openHome();
        }
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            UiExtensionsKt.replaceFragmentAndClearBackStack(
                    currentActivity,
                    getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE),
                    "SearchNormalConnectionFragment");
        }
        getMessageDisplayer().showMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckoutFormBinding inflated = CheckoutFormBinding.inflate(inflater, container, false);
        binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference lets the old view hierarchy go, and every method checks for null
        // after this point.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void showBirthday(String birthday) {
        CheckoutFormBinding binding = this.binding;
        TextView label = binding != null ? binding.label : null;
        if (label != null) {
            label.setText(birthday);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
