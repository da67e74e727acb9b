/*
 * Personal-information form screen of the user creator. It inflates the form layout and turns
 * submit clicks, typed text and dialog input into UseCaseFactory commands for the presenter. The
 * presenter drives it back through PersonalInfoView to fill the fields, show or clear errors,
 * enable the next button and pass UpdateUser data to the creator's callback. The name uses the
 * emailInput and emailLayout views, and the surname uses passwordInput and passwordLayout. Its
 * state model is rebuilt from the arguments bundle, and each view call checks binding so it does
 * nothing while no view exists.
 */
package app.usercreator.personalinfo;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.usercreator.BaseUserCreatorFragment;
import app.usercreator.UserUpdateListener;

import app.ui.DialogHelper;

import app.ui.util.UiExtensionsKt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import d8.PersonalInfoPresenter;
import d8.PersonalInfoView;
import d8.UseCaseFactory;

import pl.torrevex.domain.model.UpdateUser;

import app.resources3.StringIds;

import kotlin.Unit;

import app.binding.FormScrollBinding;

public final class UserCreatorPersonalInfoFragment
        extends BaseUserCreatorFragment<PersonalInfoPresentationModel, PersonalInfoView, PersonalInfoPresenter>
        implements PersonalInfoView {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view method reads it into a local
     * and returns quietly when it is null.
     */
    private FormScrollBinding binding;


    /**
     * Runs from onViewCreated, after onCreateView has inflated binding, so the submit button
     * exists when the listener is attached.
     */
    private final void setupClickListener() {
        FormScrollBinding formScrollBinding = binding;
        View nextButton = formScrollBinding != null ? formScrollBinding.submitButton : null;
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    UserCreatorPersonalInfoFragment.this.onSubmitClicked(it);
                }
            });
        }
    }

    /**
     * The clicked view is not used; every click sends the same SUBMIT command, and the presenter
     * decides what happens next.
     */
    private void onSubmitClicked(View v) {
        getPresenter().handle(UseCaseFactory.Command.SUBMIT);
    }


    @Override
    public PersonalInfoPresentationModel createSavedState() {
        UpdateUser userData = null;
        Bundle b = getArguments();
        // The UpdateUser is read under the key "UserCreatorUserDataTag"; with no arguments bundle,
        // the model starts with null user data.
        if(b != null) userData = (UpdateUser) getSerializableCompat(b, "UserCreatorUserDataTag", UpdateUser.class);
        return new PersonalInfoPresentationModel(userData);
    }

    /**
     * All name error methods share emailLayout (the name's field), so this clears whatever error
     * any of them set.
     */
    @Override
    public void hideNameError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout nameLayout = formScrollBinding != null ? formScrollBinding.emailLayout : null;
        if (nameLayout != null) {
            UiExtensionsKt.clearInputError(nameLayout);
        }
    }

    @Override
    public void showNameLengthError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout nameLayout = formScrollBinding != null ? formScrollBinding.emailLayout : null;
        if (nameLayout != null) {
            UiExtensionsKt.setInputError(nameLayout, StringIds.e0);
        }
    }

    @Override
    public void showNameFormatError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout nameLayout = formScrollBinding != null ? formScrollBinding.emailLayout : null;
        if (nameLayout != null) {
            UiExtensionsKt.setInputError(nameLayout, StringIds.g0);
        }
    }

    @Override
    public void showNameRequiredError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout nameLayout = formScrollBinding != null ? formScrollBinding.emailLayout : null;
        if (nameLayout != null) {
            UiExtensionsKt.setInputError(nameLayout, StringIds.f0);
        }
    }

    /**
     * Surname errors all go to passwordLayout (the surname's field); hideSurnameError clears any
     * of them.
     */
    @Override
    public void showSurnameFormatError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout surnameLayout = formScrollBinding != null ? formScrollBinding.passwordLayout : null;
        if (surnameLayout != null) {
            UiExtensionsKt.setInputError(surnameLayout, StringIds.b0);
        }
    }

    @Override
    public void showSurnameRequiredError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout surnameLayout = formScrollBinding != null ? formScrollBinding.passwordLayout : null;
        if (surnameLayout != null) {
            UiExtensionsKt.setInputError(surnameLayout, StringIds.d0);
        }
    }

    @Override
    public void showSurnameLengthError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout surnameLayout = formScrollBinding != null ? formScrollBinding.passwordLayout : null;
        if (surnameLayout != null) {
            UiExtensionsKt.setInputError(surnameLayout, StringIds.c0);
        }
    }

    @Override
    public void hideSurnameError() {
        FormScrollBinding formScrollBinding = binding;
        TextInputLayout surnameLayout = formScrollBinding != null ? formScrollBinding.passwordLayout : null;
        if (surnameLayout != null) {
            UiExtensionsKt.clearInputError(surnameLayout);
        }
    }


    @Override
    public void saveUserData(UpdateUser userData) {
        // Only saves the data through the creator's callback, whereas applyUserData calls
        // submitUserData instead. Without a callback, the data is dropped.
        UserUpdateListener onResult = getCallback();
        if (onResult != null) {
            onResult.saveUserData(userData);
        }
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        FormScrollBinding formScrollBinding = binding;
        View nextButton = formScrollBinding != null ? formScrollBinding.submitButton : null;
        if (nextButton != null) {
            nextButton.setEnabled(enabled);
        }
    }

    @Override
    public void setSurname(String surname) {
        FormScrollBinding formScrollBinding = binding;
        TextView textView = formScrollBinding != null ? formScrollBinding.passwordInput : null;
        if (textView != null) {
            // The text is set before the watcher is added, so filling in the stored surname is not
            // reported back to the presenter as a SurnameChanged edit.
            textView.setText(surname);
        }
        FormScrollBinding formScrollBinding2 = binding;
        TextView textView2 = formScrollBinding2 != null ? formScrollBinding2.passwordInput : null;
        if (textView2 != null) {
            textView2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    PersonalInfoPresenter presenter = UserCreatorPersonalInfoFragment.this.getPresenter();
                    // Only the text after each change is sent; beforeTextChanged and onTextChanged
                    // are left empty.
                    presenter.handle(new UseCaseFactory.SurnameChanged(String.valueOf(editable)));
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        }
    }

    @Override
    public void showEditDialog() {
        // The host activity shows the dialog, and the entered string comes back through
        // NameEditedCallback.
        DialogHelper dialogHelper = getHostActivity();
        final class NameEditedCallback extends Lambda implements Function1 {
            NameEditedCallback() {
                super(1);
            }

            public final void onNameEdited(String s) {
                PersonalInfoPresenter presenter = getPresenter();
                // NameEdited is sent before SUBMIT, so the presenter already holds the edited name
                // when it handles the submit.
                presenter.handle(new UseCaseFactory.NameEdited(s));
                getPresenter().handle(UseCaseFactory.Command.SUBMIT);
            }

            @Override
            public Object invoke(Object o) {
                onNameEdited((String) o);
                // Function1 must return a value, so Unit is returned once the name has been
                // handled.
                return Unit.INSTANCE;
            }
        }
        // mask 128 leaves the last optional parameter at its default value
        DialogHelper.showInputDialog$default(dialogHelper, StringIds.o0, StringIds.S,
                StringIds.o0, StringIds.M2, (Integer) null, 32,
                new NameEditedCallback(), null, 128, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        binding = FormScrollBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListener();
    }

    @Override
    public void applyUserData(UpdateUser userData) {
        UserUpdateListener onResult = getCallback();
        if (onResult != null) {
            // Forwards to the callback's submitUserData, not saveUserData; nothing happens without
            // a callback.
            onResult.submitUserData(userData);
        }
    }

    @Override
    public void setName(String name) {
        FormScrollBinding formScrollBinding = binding;
        TextView textView = formScrollBinding != null ? formScrollBinding.emailInput : null;
        if (textView != null) {
            // As in setSurname, the text is set before the watcher is attached, so the initial
            // name is not sent back as a NameChanged edit.
            textView.setText(name);
        }
        FormScrollBinding formScrollBinding2 = binding;
        TextView textView2 = formScrollBinding2 != null ? formScrollBinding2.emailInput : null;
        if (textView2 != null) {
            textView2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    PersonalInfoPresenter presenter = UserCreatorPersonalInfoFragment.this.getPresenter();
                    presenter.handle(new UseCaseFactory.NameChanged(String.valueOf(editable)));
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        }
    }



    @Override
    public void submitUserData(UpdateUser userData) {
        // Without a presenter, the data is dropped rather than queued; with one, it arrives as a
        // SubmitUser command.
        if (hasPresenter()) {
            getPresenter().handle(new UseCaseFactory.SubmitUser(userData));
        }
    }

    @Override
    public void onDestroyView() {
        // binding is cleared before super.onDestroyView, so view methods called from here on find
        // null and skip their work instead of touching the destroyed views.
        this.binding = null;
        super.onDestroyView();
    }
}
