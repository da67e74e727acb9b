/*
 * Shows the user's BLIK aliases as a single-choice list and keeps the chosen alias of the bound
 * BlikOneClick method in step with the checked row. bind reaches bindView, which runs
 * setupAliases. That method replaces the list adapter only when the alias list differs from the
 * one last shown, restores a selection, sizes the list to its full content height and then reports
 * each checked row again. Selections end in onAliasSelected, which checks the row, stores the
 * alias in the method and notifies the listener.
 */
package pl.melvoza.torrevex.view.paymentmethods.methodviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.ui.adapter.BlikAliasAdapter;
import app.ui.adapter.BlikAliasSelectionListener;

import kotlin.collections.CollectionsKt;

import app.binding.BlikOneClickBinding;
import app.ui.util.UiExtensionsKt;
import app.payment2.PaymentMethodListener;

import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.BlikAlias;
import pl.torrevex.domain.model.PaymentMethod;

import kotlin.ranges.IntRange;

import app.resources3.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

final public class BlikOneClickPaymentMethodView extends PaymentMethodView implements BlikAliasSelectionListener {

    public BlikOneClickPaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private BlikOneClickBinding binding;

    // The alias list the shown adapter was built from
    private List<BlikAlias> shownAliases;

    @Override
    protected void inflateLayout() {
        BlikOneClickBinding binding =
                BlikOneClickBinding.bind(
                        View.inflate(
                                getContext(),
                                LayoutIds.blikOneClickPaymentMethod,
                                this));

        setBinding(binding);
    }

    @Override
    protected void bindView() {
        // Nothing is set up without a binding; the binding is normally stored while the base
        // constructor runs.
        if (getBinding() != null) {
            setupAliases();
        }
    }


    private void setupAliases() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        PaymentMethod.BlikOneClick blikOneClick = (PaymentMethod.BlikOneClick) getPaymentMethod();
        List<BlikAlias> currentAliases = blikOneClick != null ? blikOneClick.getAliases() : null;

        // A method without aliases gets an adapter over an empty list rather than null.
        List<BlikAlias> aliases = currentAliases != null ? currentAliases : CollectionsKt.emptyList();

        BlikAliasAdapter aliasAdapter =
            new BlikAliasAdapter(context, aliases, (BlikAliasSelectionListener)this);

        BlikOneClickBinding binding = getBinding();
        ListView aliasesView = binding != null ? binding.aliasesView : null;
        ListAdapter currentAdapter = aliasesView != null ? aliasesView.getAdapter() : null;

        // A new adapter is set unless the shown one was built from an equal alias list
        stopDead:
        do {

            // The labelled do-while(false) serves only as a break target, and breaking out skips
            // the setAdapter step. When no adapter is set yet, the comparison is skipped and a new
            // adapter is set.
            if (currentAdapter != null) {

                BlikOneClickBinding binding1 = getBinding();
                ListView aliasesView1 = binding1 != null ? binding1.aliasesView : null;
                ListAdapter shownAdapter = aliasesView1 != null ? aliasesView1.getAdapter() : null;

                BlikAliasAdapter shownAliasAdapter;
                if (shownAdapter instanceof BlikAliasAdapter) {
                    shownAliasAdapter = (BlikAliasAdapter) shownAdapter;
                }
                else shownAliasAdapter = null;
                Integer shownCount = shownAliasAdapter != null ? Integer.valueOf(shownAliasAdapter.getCount()) : null;

                PaymentMethod.BlikOneClick blikOneClick1 = (PaymentMethod.BlikOneClick)
                getPaymentMethod();

                List<BlikAlias> list = blikOneClick1 != null ? blikOneClick1.getAliases() : null;

                Integer listSize;
                if (list != null) {
                    listSize = list.size();
                }
                else listSize = null;

                // Equal counts and equal lists keep the shown adapter. This also holds when neither side has a
                // count, as when the shown adapter is of another type and the method has no alias
                // list.
                if (Intrinsics.areEqual(shownCount, listSize) && Intrinsics.areEqual(list, shownAliases))
                    break stopDead;
            }

            BlikOneClickBinding binding2 = getBinding();
            ListView aliasesView2 = binding2 != null ? binding2.aliasesView : null;

            if (aliasesView2 != null) {
                aliasesView2.setAdapter((ListAdapter) aliasAdapter);
                // shownAliases changes only when an adapter is actually set, so a missing list
                // view leaves the old record in place.
                shownAliases = currentAliases;
            }
        } while (false);

        ListView aliasesView3 = null;
        BlikOneClickBinding binding3 = getBinding();
        if (binding3 != null) aliasesView3 = binding3.aliasesView;

        // Single choice keeps at most one row checked, so the loop at the end reports at most one
        // alias.
        if (aliasesView3 != null)
            aliasesView3.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        PaymentMethod.BlikOneClick blikOneClick2 = (PaymentMethod.BlikOneClick)
                getPaymentMethod();
        List<BlikAlias> aliases2 = blikOneClick2 != null ? blikOneClick2.getAliases() : null;

        // A single alias is chosen automatically. With any other count, the alias stored in the
        // method is checked again at its current position. If that alias is no longer in the list,
        // indexOf gives -1 and getOrNull in onAliasSelected turns it into a null chosen alias.
        if (aliases2 != null && aliases2.size() == 1) {
            onAliasSelected(0);
        }
        else {
            PaymentMethod.BlikOneClick blikOneClick3 = (PaymentMethod.BlikOneClick) getPaymentMethod();
            BlikAlias chosen = blikOneClick3 != null ? blikOneClick3.getChosenAlias() : null;

            if (chosen != null) {
                PaymentMethod.BlikOneClick blikOneClick4 = (PaymentMethod.BlikOneClick) getPaymentMethod();
                if (blikOneClick4 != null) {
                    BlikAlias chosenAlias = blikOneClick4.getChosenAlias();
                    if (chosenAlias != null) {
                        PaymentMethod.BlikOneClick blikOneClick5 = (PaymentMethod.BlikOneClick) getPaymentMethod();
                        if (blikOneClick5 != null) {
                            List<BlikAlias> aliases4 = blikOneClick5.getAliases();
                            if (aliases4 != null) {
                                onAliasSelected(aliases4.indexOf(chosenAlias));
                            }
                        }
                    }
                }
            }
        }


        // Sizing runs after the adapter step because it measures the adapter's rows; with no
        // adapter it does nothing.
        fixListHeight();

        PaymentMethod.BlikOneClick blikOneClick6 = (PaymentMethod.BlikOneClick) getPaymentMethod();
        if (blikOneClick6 != null) {
            List<BlikAlias> allAliases = blikOneClick6.getAliases();
            if (allAliases != null) {
                // Each checked row is passed to onAliasSelected again, so the listener hears the
                // current choice after each bind, possibly a second time after the automatic
                // selection above. For aliases [a, b, c] with row 1 checked, only
                // onAliasSelected(1) runs here.
                IntRange indices = CollectionsKt.getIndices((Collection) allAliases);
                if (indices != null) {
                    int index = indices.getFirst();
                    int last = indices.getLast();
                    if (index <= last) {
                        while (true) {
                            BlikOneClickBinding currentBinding = getBinding();
                            if (currentBinding != null) {
                                ListView listView = currentBinding.aliasesView;
                                if (listView != null && listView.isItemChecked(index)) {
                                    this.onAliasSelected(index);
                                }
                            }

                            if (index == last) {
                                break;
                            }

                            ++index;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setBinding(ViewBinding binding) {
        setBinding((BlikOneClickBinding) binding);
    }

    @Override
    protected BlikOneClickBinding getBinding() {
        return this.binding;
    }

    protected void setBinding(BlikOneClickBinding binding) {
        this.binding = binding;
    }



    /**
     * The adapter receives this view as its selection listener, and setupAliases calls this too.
     * An index outside the list, such as -1, stores a null chosen alias. The listener then gets
     * two calls in order, first null and then the method. The keyboard is hidden when the context
     * is an Activity.
     */
    @Override
    public void onAliasSelected(int aliasIndex) {
        BlikOneClickBinding currentBinding = getBinding();
        if (currentBinding != null) {
            ListView aliasesView = currentBinding.aliasesView;
            if (aliasesView != null) {
                aliasesView.setItemChecked(aliasIndex,true);
            }
        }

        PaymentMethod.BlikOneClick blikOneClick = (PaymentMethod.BlikOneClick) getPaymentMethod();
        if (blikOneClick != null) {
            PaymentMethod.BlikOneClick current = (PaymentMethod.BlikOneClick) getPaymentMethod();
            List aliases = current != null ? current.getAliases() : null;
            // The alias is looked up in the method's current list, so it matches what getAliases
            // returns now.
            BlikAlias chosenAlias = aliases != null ? (BlikAlias) CollectionsKt.getOrNull((List) aliases, aliasIndex) : null;
            blikOneClick.setChosenAlias(chosenAlias);
        }

        PaymentMethodListener clearListener = this.getListener();
        if (clearListener != null) {
            clearListener.onPaymentMethodChecked(null);
        }

        PaymentMethodListener listener = this.getListener();
        if (listener != null) {
            listener.onPaymentMethodChecked(this.getPaymentMethod());
        }

        Context context = this.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            UiExtensionsKt.hideKeyboardFromActivity(activity);
        }
    }

    // Sizes the list to the sum of its items so that all of them show at once
    private void fixListHeight(){
        View listView = null;
        BlikOneClickBinding currentBinding = getBinding();
        ListView aliasesView = currentBinding != null ? currentBinding.aliasesView : null;
        ListAdapter aliasAdapter = aliasesView != null ? aliasesView.getAdapter() : null;

        // Without an adapter there is nothing to measure, and the height is left as it is.
        if(aliasAdapter == null) return;

        currentBinding = this.getBinding();
        aliasesView = currentBinding != null ? currentBinding.aliasesView : null;
        // The height starts from the top and bottom padding and grows by each row's measured
        // height.
        int totalListHeight = aliasesView != null ? aliasesView.getPaddingTop() : 0;

        currentBinding = this.getBinding();
        aliasesView = currentBinding != null ? currentBinding.aliasesView : null;
        totalListHeight += aliasesView != null ? aliasesView.getPaddingBottom() : 0;

        int itemCount = aliasAdapter.getCount();
        int itemIndex = 0;

        for(; itemIndex < itemCount; ++itemIndex) {
            BlikOneClickBinding itemBinding = this.getBinding();
            // Each row is built fresh, with no view to reuse, and given wrap-content params so it
            // can be measured outside the list.
            View listItem = aliasAdapter.getView(itemIndex, (View)null, itemBinding != null ? itemBinding.aliasesView : null);
            ViewGroup itemGroup = listItem instanceof ViewGroup ? (ViewGroup) listItem : null;
            if (itemGroup != null) {
                itemGroup.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            }

            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // regardless of the list's width.
            listItem.measure(0, 0);
            totalListHeight += listItem.getMeasuredHeight();

        }

        currentBinding = getBinding();
        aliasesView = currentBinding != null ? currentBinding.aliasesView : null;
        ViewGroup.LayoutParams params = aliasesView != null
                ? aliasesView.getLayoutParams() : null;


        int dividerHeight = 0;
        BlikOneClickBinding dividerBinding = this.getBinding();
        if (dividerBinding != null) {
            ListView dividerList = dividerBinding.aliasesView;
            if (dividerList != null) {
                dividerHeight = dividerList.getDividerHeight();
            }
        }

        if (params != null) {
            // Dividers sit only between rows, hence the count minus one. For example, top and
            // bottom padding of 8, three rows of 50 and a divider of 1 give 8 + 8 + 150 + 2 * 1 =
            // 168.
            params.height = totalListHeight + dividerHeight * (aliasAdapter.getCount() - 1);
        }

        dividerBinding = this.getBinding();
        if (dividerBinding != null) {
            listView = dividerBinding.aliasesView;
        }

        if (listView != null) {
            // Handing the changed params back through setLayoutParams makes the list lay itself
            // out again with the new height.
            listView.setLayoutParams(params);
        }

     }
 }
