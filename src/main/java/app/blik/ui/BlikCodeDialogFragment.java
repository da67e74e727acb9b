/*
 * Shows a dialog listing BLIK aliases as radio buttons and reports the user's choice to the
 * fragment result listener under the request key "BlikCodeDialogFragmentResultKey". The alias list
 * enters through newInstance as a serialized argument, which onCreateDialog reads back, inflates a
 * layout for and fills with one button per alias. Confirming sends the checked button's alias id.
 * Cancelling by button or by the system sends a result with no alias. The RadioGroup reference
 * lives from onCreateDialog until onDestroyView so the confirm handler can read the checked
 * button.
 */
package app.blik.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import i7.ErrorReporting;

import java.util.List;

import pl.torrevex.domain.model.BlikAlias;
import pl.torrevex.domain.model.BlikAliasListWrapper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentKt;

import pl.torrevex.R;

public final class BlikCodeDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps the list in BlikAliasListWrapper so it can go into the Bundle as one Serializable.
         * The key "blikAliasList" must match the one onCreateDialog reads.
         */
        public final BlikCodeDialogFragment newInstance(List<BlikAlias> blikAliases) {
            Intrinsics.checkNotNullParameter(blikAliases, "blikAliases");
            BlikCodeDialogFragment fragment = new BlikCodeDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("blikAliasList", new BlikAliasListWrapper(blikAliases));
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }

    /**
     * Set in onCreateDialog and cleared in onDestroyView. It stays null if the layout could not be
     * inflated, in which case confirming sends a null alias id.
     */
    private RadioGroup aliasGroup;

    /**
     * Sends an AliasSelected with both fields null under the same request and bundle keys as a
     * confirm, so the listener reads a null alias id as no choice. It then dismisses the dialog.
     * Any failure is logged rather than thrown.
     */
    private final void dismissWithoutSelection(DialogInterface dialog) {
        try {
            Bundle data = new Bundle();
            data.putSerializable(
                    "BlikCodeDialogFragmentResultBundleKey",
                    new BlikCodeResult.AliasSelected(null, null)
            );
            Unit unit = Unit.INSTANCE;
            FragmentKt.setFragmentResult(this, "BlikCodeDialogFragmentResultKey", data);
            dialog.dismiss();
        } catch (Throwable e) {
            ErrorReporting.INSTANCE.logNetworkError(e);
        }
    }

    /**
     * Positive-button callback. The static form takes the fragment explicitly because the builder
     * lambdas capture it.
     */
    private static final void onConfirm(BlikCodeDialogFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.sendSelectedResult();
    }

    /**
     * Negative-button callback, which routes to the same empty result as a system cancel.
     */
    private static final void onCancel(BlikCodeDialogFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(dialog);
        this$0.dismissWithoutSelection(dialog);
    }

    /**
     * Runs on back press or outside touch, so every cancel path produces a result for the
     * listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissWithoutSelection(dialog);
    }

    /**
     * Looks up the checked button through its id and reports its Integer tag as the alias id. If
     * nothing is checked, getCheckedRadioButtonId gives -1, findViewById finds no view and the
     * alias id is null. The label is always sent as null.
     */
    private final void sendSelectedResult() {
        View radioButton = null;
        RadioGroup radioGroup = this.aliasGroup;
        if (radioGroup != null) {
            RadioGroup radioGroup2 = this.aliasGroup;
            radioButton = radioGroup.findViewById(radioGroup2 != null ? radioGroup2.getCheckedRadioButtonId() : -1);
        }
        try {
            Bundle data = new Bundle();
            BlikCodeResult.AliasSelected result = new BlikCodeResult.AliasSelected(
                    radioButton != null ? radioButton.getTag() instanceof Integer ? (Integer) radioButton.getTag() : null : null,
                    null
            );
            data.putSerializable("BlikCodeDialogFragmentResultBundleKey", result);
            Unit unit = Unit.INSTANCE;
            FragmentKt.setFragmentResult(this, "BlikCodeDialogFragmentResultKey", data);
        } catch (Throwable e) {
            ErrorReporting.INSTANCE.logNetworkError(e);
        }
    }

    /**
     * Builds one button per alias in list order. Each id is its list position (0, 1, 2 ...) and
     * the first button starts checked, so a non-empty list always has a selection. An empty list
     * adds no buttons.
     */
    private final void populateAliases(RadioGroup radioGroup, List<BlikAlias> aliases) {
        int index = 0;
        for (Object obj : aliases) {
            int currentIndex = index + 1;
            // Guards the running int index. Going negative would mean more than Integer.MAX_VALUE
            // items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BlikAlias alias = (BlikAlias) obj;
            RadioButton button = new RadioButton(requireContext());
            // Checking before addView makes RadioGroup adopt this button as its checked one when
            // it is added.
            if (index == 0) {
                button.setChecked(true);
            }
            button.setId(index);
            // the alias id is read back from the tag of the checked button
            button.setTag(alias.getId());
            button.setText(alias.getAppLabel());
            if (radioGroup != null) {
                radioGroup.addView(button);
            }
            index = currentIndex;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // API 33 and above use the typed getSerializable overload. Older releases use the untyped
        // call with an instanceof check. Missing arguments or a wrong type give null either way.
        BlikAliasListWrapper aliasListWrapper = Build.VERSION.SDK_INT >= 33
                ? arguments == null
                ? null
                : arguments.getSerializable("blikAliasList", BlikAliasListWrapper.class)
                : arguments == null
                ? null
                : arguments.getSerializable("blikAliasList") instanceof BlikAliasListWrapper
                ? (BlikAliasListWrapper) arguments.getSerializable("blikAliasList")
                : null;
        List<BlikAlias> aliases = aliasListWrapper != null ? aliasListWrapper.getAliases() : null;
        // Missing arguments fall back to an empty list, so the dialog shows only its title and
        // buttons.
        if (aliases == null) {
            aliases = CollectionsKt.emptyList();
        }
        Context context = requireContext();
        if (context == null) {
            throw new IllegalStateException("Null context");
        }

        BlikCodeDialogFragment fragment = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.blik_alias_dialog_title)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onConfirm(fragment, dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> onCancel(fragment, dialog, which));

        LayoutInflater inflater;
        // Inflated with a null root because the AlertDialog supplies the container. Without an
        // activity the view stays null and the dialog has no alias list.
        View view = (getActivity() == null || (inflater = getActivity().getLayoutInflater()) == null)
                ? null
                : inflater.inflate(R.layout.dialog_blik_aliases, null, false);

        // Kept so sendSelectedResult can read the checked button after the dialog is built.
        aliasGroup = view != null ? (RadioGroup) view.findViewById(R.id.blik_alias_group) : null;
        populateAliases(aliasGroup, aliases);
        builder.setView(view);

        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        // Drops the view reference so the destroyed layout is not held by the fragment.
        aliasGroup = null;
        super.onDestroyView();
    }
}
