/*
 * Shows and edits the stored user's profile: name and surname with live validation, birthday,
 * identity document, a discount chosen from a spinner filled from the local database, discount
 * cards as checkboxes, and a company code shown only for discounts that require it. On first
 * creation onCreate takes the card list from the fragment arguments and the user from userStorage,
 * and onViewCreated fills every view from mUser and mDiscountCards, so both must be set by then.
 * Birthday and document type edits go straight into mUser and the spinner choice into
 * selectedDiscount. When the save button is pressed, buildUpdateUser gathers these together with
 * the text fields and checkboxes. After the update call, saveUpdatedUser refetches the user and
 * stores it, and every subscription handle from loading and saving is passed to disposables.
 */
package pl.melvoza.garralix.view.userdata;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import i.b.o_2;
import i.b.t.a;

import java.util.ArrayList;
import java.util.List;

import core.app.data.api.BookingApi;
import core.app.data.storage.DisposableHolder;
import core.app.data.util.DateFormatter;
import core.domain.data.mapper.DiscountData;
import core.domain.model.Brand;
import core.domain.model.BrandConfig;
import core.domain.model.discount.Discount;
import core.domain.model.discount.DiscountCard;
import core.domain.model.discount.DiscountCardList;

import org.threeten.bp.LocalDate;

import pl.melvoza.garralix.model.user.UpdateUser;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.ui.BaseDatePickerDialog;
import pl.melvoza.garralix.ui.identitydocument.DocumentTypeListener;
import pl.melvoza.garralix.ui.identitydocument.IdentityDocumentView;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.adapter.DiscountSpinnerAdapter;
import pl.melvoza.garralix.view.validation.FieldValidator;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

public class UserDataFragment extends BaseFragment implements DocumentTypeListener {

    @BindView(R.id.user_data_discount_spinner)
    Spinner mUserDiscountSpinner;
    @BindView(R.id.user_data_discount_card_container)
    LinearLayout mDiscountCardContainer;
    @BindView(R.id.user_data_name_wrapper)
    TextInputLayout mNameWrapper;
    @BindView(R.id.user_data_surname_wrapper)
    TextInputLayout mSurnameWrapper;
    @BindView(R.id.birthday_text)
    TextView mBirthdayTextView;
    @BindView(R.id.user_data_identity_document_view)
    IdentityDocumentView mIdentityDocumentView;
    @BindView(R.id.user_data_document_container)
    CardView mDocumentCardView;
    @BindView(R.id.user_data_company_code_wrapper)
    TextInputLayout mCompanyCodeWrapper;

    /**
     * Package-visible so UserDataFragment$$Icepick can assign them; mUser is also edited in place
     * by updateBirthday and onDocumentTypeSelected and read by buildUpdateUser.
     */
    List<DiscountCard> mDiscountCards;
    User mUser;

    DisposableHolder userStorage;
    BrandConfig brandType;
    AppDatabase appDatabase;
    BookingApi userService;

    private a disposables = new a();
    private FieldValidator nameValidator;
    private FieldValidator surnameValidator;
    private Discount selectedDiscount;
    /**
     * One checkbox per entry of mDiscountCards, in the same order; each tag holds the card id that
     * getSelectedDiscountCardIds reads back.
     */
    private List<CheckBox> discountCardCheckBoxes;

    @Override
    protected String getDrawerTitle() {
        return getResources().getString(R.string.drawer_user_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a DiscountCardList under userDiscountCardsTag; with a saved
        // state both fields are left to the companion UserDataFragment$$Icepick class, which saves
        // and restores exactly these two.
        if (savedInstanceState == null) {
            mDiscountCards = ((DiscountCardList) getArguments().getSerializable("userDiscountCardsTag"))
                    .getDiscountCards();
            mUser = userStorage.getUser();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_data, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // mUser and mDiscountCards must be non-null before any of these calls; loadDiscounts sets
        // the spinner adapter only inside its result callback.
        initNameFields();
        loadDiscounts();
        populateDiscountCards();
        mBirthdayTextView.setText(mUser.getBirthday());
        // Passing this registers onDocumentTypeSelected, so a type picked in the view is written
        // to mUser and later sent by buildUpdateUser.
        mIdentityDocumentView.setData(mUser.getDocumentNumber(), mUser.getDocumentType(), this);

        // The document card is hidden for the Torrevex brand, but buildUpdateUser still reads
        // mIdentityDocumentView and sends null document fields when it does not validate.
        if (brandType.getBrand().equals(Brand.Torrevex)) {
            mDocumentCardView.setVisibility(View.GONE);
        }

        // The code is prefilled even if the wrapper ends up hidden; buildUpdateUser ignores the
        // text unless the wrapper is visible.
        if (mUser.getCompanyCode() != null) {
            mCompanyCodeWrapper.getEditText().setText(mUser.getCompanyCode().toString());
        }
    }

    /**
     * Returns the adapter position of the discount whose id matches the user's, or -1 when none
     * matches; for ids 1, 4, 7 and user discount 4 it returns the position of the second entry.
     */
    private Integer findSelectedDiscountPosition(List<Discount> discounts, DiscountSpinnerAdapter adapter) {
        for (Discount discount : discounts) {
            if (mUser.getDiscountId() == discount.getId()) {
                return adapter.getPosition(discount);
            }
        }
        return -1;
    }

    private boolean isNameAndSurnameValid() {
        return nameValidator.isValid() && surnameValidator.isValid();
    }

    /**
     * No break, so every discount whose id equals the user's is flagged before the list reaches
     * the adapter.
     */
    private void markUserDiscount(List<Discount> discountList) {
        for (Discount discount : discountList) {
            if (mUser.getDiscountId().equals(discount.getId())) {
                discount.setSelected(true);
            }
        }
    }

    /**
     * Text is set before the validators are attached as text watchers, so these first setText
     * calls never reach them.
     */
    private void initNameFields() {
        mNameWrapper.getEditText().setText(mUser.getName());
        mSurnameWrapper.getEditText().setText(mUser.getSurname());
        nameValidator = new FieldValidator(mNameWrapper, R.string.user_name_error);
        surnameValidator = new FieldValidator(mSurnameWrapper, R.string.user_surname_error);
        mNameWrapper.getEditText().addTextChangedListener(nameValidator);
        mSurnameWrapper.getEditText().addTextChangedListener(surnameValidator);
    }

    /**
     * A row starts checked when its card id appears in the user's discount card ids, and the inner
     * loop stops at the first match; for cards 3 and 5 and user ids [5], only card 5 starts
     * checked.
     */
    private void populateDiscountCards() {
        discountCardCheckBoxes = new ArrayList<>();
        for (DiscountCard discountCard : mDiscountCards) {
            // Inflating with a null root drops the row root's layout params, so addView below
            // gives the row the container's defaults.
            View inflatedRow = LayoutInflater.from(context).inflate(R.layout.user_data_discount_card, null, false);
            CheckBox discountCardCheckBox = (CheckBox) inflatedRow.findViewById(R.id.discount_card_checkbox);
            discountCardCheckBox.setText(discountCard.getName());
            discountCardCheckBox.setTag(discountCard.getId());
            Typeface typeface = e.h.e.c.f_2.b(context, R.font.app_font_regular);
            discountCardCheckBox.setTypeface(typeface);
            for (Integer discountId : mUser.getDiscountCardIds()) {
                if (discountCard.getId() == discountId.intValue()) {
                    discountCardCheckBox.setChecked(true);
                    break;
                }
            }
            discountCardCheckBoxes.add(discountCardCheckBox);
            mDiscountCardContainer.addView(inflatedRow);
        }
    }

    /**
     * Reads discounts from the local database and converts them with DiscountData::toDiscounts.
     * The result callback marks the user's discount, builds the adapter, preselects the user's
     * position and only then installs the selection listener.
     */
    private void loadDiscounts() {
        appDatabase.discountDao().getDiscounts()
                .r(DiscountData::toDiscounts)
                .A(i.b.z.a.a())
                .u(i.b.s.b.a.a())
                .b(new o_2<List<Discount>>() {
                    @Override
                    public void c(i.b.t.b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void a(List<Discount> discounts) {
                        markUserDiscount(discounts);
                        // Final so the anonymous listener below can read items from it by
                        // position.
                        final DiscountSpinnerAdapter adapter = new DiscountSpinnerAdapter(context, discounts, null);
                        mUserDiscountSpinner.setAdapter(adapter);
                        mUserDiscountSpinner.setSelection(findSelectedDiscountPosition(discounts, adapter));
                        mUserDiscountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // selectedDiscount is assigned only here; until this has run,
                                // buildUpdateUser sends the user's current discount id. The
                                // company code field is shown only for discounts that require it.
                                selectedDiscount = adapter.getItem(position);

                                if (selectedDiscount.requiresCompanyCode()) {
                                    mCompanyCodeWrapper.setVisibility(View.VISIBLE);
                                } else {
                                    mCompanyCodeWrapper.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void b(Throwable e) {

                    }
                });
    }

    /**
     * Returns checked tags in row order, e.g. rows for cards 3, 5, 9 with 5 and 9 checked give [5,
     * 9]; with nothing checked the list is empty, not null.
     */
    private List<Integer> getSelectedDiscountCardIds() {
        List<Integer> discountCardIds = new ArrayList<>();
        for (CheckBox discountCardCheckBox : discountCardCheckBoxes) {
            if (discountCardCheckBox.isChecked()) {
                discountCardIds.add((Integer) discountCardCheckBox.getTag());
            }
        }
        return discountCardIds;
    }

    /**
     * Name and surname are sent as typed, and the checked card ids come from the checkboxes.
     * Birthday and document type come from mUser, which updateBirthday and onDocumentTypeSelected
     * keep current.
     */
    private UpdateUser buildUpdateUser() {
        UpdateUser updateUser = new UpdateUser();
        updateUser.setName(mNameWrapper.getEditText().getText().toString());
        updateUser.setSurname(mSurnameWrapper.getEditText().getText().toString());
        updateUser.setDiscountId(selectedDiscount != null ? (Integer) selectedDiscount.getId() : mUser.getDiscountId());
        updateUser.setDiscountCardIds(getSelectedDiscountCardIds());
        updateUser.setBirthday(mUser.getBirthday());

        // validate(false) decides whether document data is sent at all; the number comes from the
        // view but the type from mUser.
        if (mIdentityDocumentView.validate(false)) {
            updateUser.setDocumentNumber(mIdentityDocumentView.getDocumentNumber());
            updateUser.setDocumentType(mUser.getDocumentType());
        } else {
            updateUser.setDocumentNumber(null);
            updateUser.setDocumentType(null);
        }

        String companyCodeString = mCompanyCodeWrapper.getEditText().getText().toString();

        // A hidden wrapper or empty text leaves the company code unset on the request.
        if (mCompanyCodeWrapper.getVisibility() == View.VISIBLE && !companyCodeString.isEmpty()) {
            // Text that is not a whole number or is outside the long range is sent as -1, like
            // other codes that do not fit. For example, "2147483646" is sent unchanged, while
            // "2147483647" (equal to Integer.MAX_VALUE) and "5000000000" both become -1. A
            // negative entry such as "-7" passes through.
            long longParsedCompanyCode;
            try {
                longParsedCompanyCode = Long.parseLong(companyCodeString);
            } catch (NumberFormatException e) {
                longParsedCompanyCode = -1;
            }
            int parsedCompanyCode;

            // codes that do not fit below the int maximum are sent as -1
            if (longParsedCompanyCode < Integer.MAX_VALUE) {
                parsedCompanyCode = (int) longParsedCompanyCode;
            } else {
                parsedCompanyCode = -1;
            }

            updateUser.setCompanyCode(parsedCompanyCode);
        }

        return updateUser;
    }

    /**
     * Seeds a BirthdayPickerDialog from mUser's stored birthday, which must be a string
     * DateFormatter.parseDate accepts, and makes this fragment the dialog's target fragment.
     */
    @OnClick(R.id.birthday_change_button)
    public void showDatePicker() {
        LocalDate date = DateFormatter.parseDate(mUser.getBirthday());
        BirthdayPickerDialog datePicker = new BirthdayPickerDialog();
        BaseDatePickerDialog.setDateArguments(date.m0(), date.k0(), date.g0(), true, datePicker);
        datePicker.setTargetFragment(this, 0);
        datePicker.showDialog(getFragmentManager(), null);
    }

    @OnClick(R.id.user_data_save_button)
    public void updateUserData() {
        // Nothing happens unless both name validators pass; otherwise the progress dialog is
        // shown, and saveUpdatedUser and showError are passed as the two handlers for the update
        // call.
        if (isNameAndSurnameValid()) {
            showProgressDialog(R.string.user_data_update_progress);
            disposables.c(
                    userService.updateUser(buildUpdateUser())
                            .p(this::saveUpdatedUser, this::showError)
            );
        }
    }

    /**
     * After a successful update the user is fetched again and that copy, not the request, goes to
     * userStorage; the progress dialog shown by updateUserData is dismissed here on success.
     */
    private void saveUpdatedUser() {
        disposables.c(
                userService.getUser().y(
                        user -> {
                            userStorage.saveUser(user);
                            progressDialog.dismiss();
                            Toast.makeText(context, R.string.user_data_update_success, Toast.LENGTH_LONG).show();
                        }, this::showError)
        );
    }

    @Override
    public void onDocumentTypeSelected(int docType) {
        mUser.setDocumentType(docType);
    }

    /**
     * Month follows LocalDate.of, which counts 1 to 12 and throws DateTimeException for an invalid
     * date such as 2023, 2, 30. The formatted string goes to both the text view and mUser, so
     * buildUpdateUser sends it and showDatePicker next opens at it.
     */
    void updateBirthday(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month, day);
        String dateString = DateFormatter.formatDate(date);
        mBirthdayTextView.setText(dateString);
        mUser.setBirthday(dateString);
    }
}
