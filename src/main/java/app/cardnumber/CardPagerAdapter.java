/*
 * Drives a five-page card entry pager. The constructor builds one fixed fragment instance per
 * page, gives each its starting value through an arguments bundle and registers the adapter as
 * that fragment's input listener. Fragments call back with edits and completions. The adapter
 * turns the calling fragment into a page index by identity and forwards it to the
 * CardEventListener set through setListener. Saved pager state is thrown away when saving and when
 * restoring, so after recreation the pager works with these constructor-built instances.
 */
package app.cardnumber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import card.CardEventListener;
import card.CardPresenter;

import pl.torrevex.domain.model.SelectedCardOperator;

public final class CardPagerAdapter extends FragmentStatePagerAdapter implements CardInputListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the page-indexed events. It stays null until setListener is called, and events that
     * arrive before then are dropped.
     */
    private CardEventListener listener;
    private final FragmentManager fragmentManager;
    private final CardNumberFragment numberFragment;
    private final ExpiryFragment expiryFragment;
    private final HolderNameFragment holderNameFragment;
    private final CvvFragment cvvFragment;
    private final FeeFragment feeFragment;

    public CardPagerAdapter(FragmentManager fragmentManager, String cardNumber, String cardExpiry, String holderName, String cvv, SelectedCardOperator selectedCardOperator) {
        // Behavior flag 1 lets only the page on screen reach the resumed state. This matters for
        // FeeFragment, whose onResume changes the window's keyboard mode.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.fragmentManager = fragmentManager;
        CardNumberFragment cardNumberFragment = new CardNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("card_number", cardNumber);
        cardNumberFragment.setArguments(bundle);
        // Each page reports back to this adapter, which is what lets indexOf recognise the sender
        // by reference.
        cardNumberFragment.setListener(this);
        this.numberFragment = cardNumberFragment;
        ExpiryFragment expiry = new ExpiryFragment();
        Bundle expiryBundle = new Bundle();
        expiryBundle.putString("card_expiry", cardExpiry);
        expiry.setArguments(expiryBundle);
        expiry.setListener(this);
        this.expiryFragment = expiry;
        HolderNameFragment holderName1 = new HolderNameFragment();
        Bundle holderNameBundle = new Bundle();
        holderNameBundle.putString("card_holder_name", holderName);
        holderName1.setArguments(holderNameBundle);
        holderName1.setListener(this);
        this.holderNameFragment = holderName1;
        CvvFragment cvvFragment1 = new CvvFragment();
        Bundle cvvBundle = new Bundle();
        cvvBundle.putString("card_cvv", cvv);
        cvvFragment1.setArguments(cvvBundle);
        cvvFragment1.setListener(this);
        this.cvvFragment = cvvFragment1;
        FeeFragment fee = new FeeFragment();
        Bundle feeBundle = new Bundle();
        // The operator is stored as a Serializable, so FeeFragment reads it back with
        // getSerializableCompat rather than a string getter.
        feeBundle.putSerializable("selected_card_operator", selectedCardOperator);
        fee.setArguments(feeBundle);
        fee.setListener(this);
        this.feeFragment = fee;
    }

    /**
     * Compares by reference against the five owned instances and returns the matching
     * CardPresenter page constant, or -1 for any other object.
     */
    private final int indexOf(CardNumberFragmentBase cardNumberFragmentBase) {
        return cardNumberFragmentBase == this.numberFragment ? CardPresenter.PAGE_NUMBER : (cardNumberFragmentBase == this.expiryFragment ? CardPresenter.PAGE_EXPIRY : (cardNumberFragmentBase == this.holderNameFragment ? CardPresenter.PAGE_HOLDER : (cardNumberFragmentBase == this.cvvFragment ? CardPresenter.PAGE_CVV : (cardNumberFragmentBase == this.feeFragment ? CardPresenter.PAGE_FEE : -1))));
    }

    @Override
    public void onCardNumberChanged(CardNumberFragmentBase cardNumberFragmentBase, String value) {
        // A null sender is treated as index 0, and an unknown sender gives -1, so its event is
        // dropped. Example: the CVV page reporting "12" becomes onFieldChanged(PAGE_CVV, "12").
        int index = cardNumberFragmentBase != null ? this.indexOf(cardNumberFragmentBase) : 0;
        if (index >= 0) {
            CardEventListener cardEventListener = this.listener;
            if (cardEventListener != null) {
                cardEventListener.onFieldChanged(index, value);
            }
        }
    }

    @Override
    public void onCardComplete(CardNumberFragmentBase cardNumberFragmentBase) {
        // Uses the same sender-to-page mapping as onCardNumberChanged, ending in onPageComplete
        // for the sender's page.
        int index = cardNumberFragmentBase != null ? this.indexOf(cardNumberFragmentBase) : 0;
        if (index >= 0) {
            CardEventListener cardEventListener = this.listener;
            if (cardEventListener != null) {
                cardEventListener.onPageComplete(index);
            }
        }
    }

    @Override
    public int getCount() {
        // Must match the five entries in getItem's array; a larger count would index past it.
        return 5;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // Super is not called, so nothing is restored. Instead, each fragment the manager finds
        // under an "f"-prefixed key (the per-page key form FragmentStatePagerAdapter saves) is
        // removed in one transaction, leaving getItem's instances as the pages used.
        Bundle bundle = parcelable instanceof Bundle ? (Bundle) parcelable : null;
        if (bundle != null) {
            bundle.setClassLoader(classLoader);
            FragmentTransaction transaction = null;
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    Fragment fragment = this.fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        // The transaction is opened lazily, so nothing is committed when the
                        // bundle holds no such fragment.
                        if (transaction == null) {
                            transaction = this.fragmentManager.beginTransaction();
                        }
                        transaction.remove(fragment);
                    }
                }
            }
            if (transaction != null) {
                // commitAllowingStateLoss does not throw if the manager has already saved its
                // state.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Parcelable saveState() {
        Parcelable parcelable = super.saveState();
        Bundle bundle = parcelable instanceof Bundle ? (Bundle) parcelable : null;
        if (bundle != null) {
            // fragment states are not kept
            bundle.putParcelableArray("states", null);
        }
        return parcelable;
    }

    @Override
    public Fragment getItem(int position) {
        // A new array is built on each call; positions outside 0 to 4 throw
        // ArrayIndexOutOfBoundsException.
        return new Fragment[]{this.numberFragment, this.expiryFragment, this.holderNameFragment, this.cvvFragment, this.feeFragment}[position];
    }

    /**
     * Asks the page at position to select its input if it implements Selectable; other pages are
     * left untouched.
     */
    public final void refreshPage(int position) {
        Fragment fragment = this.getItem(position);
        Selectable selectable = fragment instanceof Selectable ? (Selectable) fragment : null;
        if (selectable != null) {
            selectable.selectAll();
        }
    }

    public final void setListener(CardEventListener cardEventListener) {
        this.listener = cardEventListener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
