/*
 * Hosts a search field and a back control inside an inflated toolbar layout, turning typed text
 * into delayed search callbacks and clicks on the label view into back callbacks. Callers register
 * listeners with setBackButtonClickListener and setSearchTextChangeListener after construction,
 * and both hook into child views only while the binding is present. Text changes flow through
 * SearchTextWatcher, which keeps one pending delayed search and reads the current search listener
 * only when it fires. onDetachedFromWindow unhooks the watcher and click listener and nulls the
 * binding and listeners, so a later setter call only stores its callback.
 */
package pl.melvoza.torrevex.ui.searchstation;

import app.binding.FormFieldBinding;
import app.resources3.LayoutIds;
import app.ticketlist.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchStationToolbarView extends FrameLayout {
    public static final Companion companion = new Companion(null);
    /**
     * Only read in onDetachedFromWindow, where it is disposed when non-null.
     */
    private Disposable disposable;
    private Function0<Unit> backClickListener;
    private Function1<? super String, Unit> searchListener;
    private final SearchTextWatcher searchTextWatcher = new SearchTextWatcher();
    /**
     * Shared back-click handler; it reads backClickListener at click time, so replacing the
     * listener later needs no new registration on the label view.
     */
    private final DebouncedClickListener backClickHandler = new DebouncedClickListener(0L, null, 3, null) {
        @Override // app.ticketlist.DebouncedClickListener
        public void onSingleClick(View view) {
            Function0<Unit> action;
            Intrinsics.checkNotNullParameter(view, "v");
            action = SearchStationToolbarView.this.backClickListener;
            if (action != null) {
                action.invoke();
            }
        }
    };
    /**
     * Set in the constructor and nulled on detach; every method checks it for null before touching
     * child views.
     */
    private FormFieldBinding binding;

    public SearchStationToolbarView(Context context, AttributeSet attrs) {
        // Mask 4 marks defStyleAttr as defaulted, so this resolves to (context, attrs, 0).
        this(context, attrs, 0, 4, null);
    }

    public /* synthetic */ SearchStationToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example mask
        // 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchStationToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true so the layout's views become children of this view,
        // which bind(this) then looks up.
        LayoutInflater.from(context).inflate(LayoutIds.viewSearchStationToolbar, this, true);
        this.binding = FormFieldBinding.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases everything tied to the window before super runs: the subscription is disposed,
        // the text watcher detached and the label click listener cleared.
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        FormFieldBinding formFieldBinding = this.binding;
        View inputField = formFieldBinding != null ? formFieldBinding.inputField : null;
        TextView textView = inputField instanceof TextView ? (TextView) inputField : null;
        if (textView != null) {
            textView.removeTextChangedListener(this.searchTextWatcher);
        }
        FormFieldBinding formFieldBinding2 = this.binding;
        View view = formFieldBinding2 != null ? formFieldBinding2.labelText : null;
        if (view != null) {
            view.setOnClickListener(null);
        }
        // With the listeners nulled, a search the watcher has already posted ends in
        // dispatchSearch finding no listener and doing nothing.
        this.binding = null;
        this.searchListener = null;
        this.backClickListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing when the binding is gone or the input field is not a TextInputEditText; each
     * call posts its own delayed keyboard request.
     */
    public final void focusSearchField() {
        FormFieldBinding formFieldBinding = this.binding;
        View inputField = formFieldBinding != null ? formFieldBinding.inputField : null;
        TextInputEditText textInputEditText = inputField instanceof TextInputEditText ? (TextInputEditText) inputField : null;
        if (textInputEditText != null) {
            textInputEditText.requestFocus();
            // Opens the keyboard once the focus change has settled.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SearchStationToolbarView.focusSearchField$lambda$4$lambda$3(textInputEditText);
                }
            }, 400L);
        }
    }

    private static final void focusSearchField$lambda$4$lambda$3(TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(textInputEditText, "$this_apply");
        // The service is looked up from the field's own context, and a missing or differently
        // typed service means no keyboard request is made.
        Object systemService = textInputEditText.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, asking for the keyboard without forcing
            // it.
            inputMethodManager.showSoftInput(textInputEditText, 1);
        }
    }

    public final void setBackButtonClickListener(Function0<Unit> onClickListener) {
        FormFieldBinding formFieldBinding;
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // The listener is stored even when the binding is null, but the click handler is attached
        // only while the label view exists.
        this.backClickListener = onClickListener;
        FormFieldBinding formFieldBinding2 = this.binding;
        if ((formFieldBinding2 != null ? formFieldBinding2.labelText : null) == null || (formFieldBinding = this.binding) == null) {
            return;
        }
        // A repeat call sets the same handler again, so each back click still runs the listener
        // once.
        formFieldBinding.labelText.setOnClickListener(this.backClickHandler);
    }

    public final void setSearchTextChangeListener(Function1<? super String, Unit> onSearch) {
        FormFieldBinding formFieldBinding;
        Intrinsics.checkNotNullParameter(onSearch, "onSearch");
        this.searchListener = onSearch;
        FormFieldBinding formFieldBinding2 = this.binding;
        View inputField = formFieldBinding2 != null ? formFieldBinding2.inputField : null;
        // Returns early unless the input field is a TextView; the listener stays stored for
        // dispatchSearch either way.
        if (!(inputField instanceof TextView) || (formFieldBinding = this.binding) == null) {
            return;
        }
        // Every call adds the watcher once more; because the watcher keeps a single pending
        // search, still at most one search is waiting at a time.
        formFieldBinding.inputField.addTextChangedListener(this.searchTextWatcher);
    }

    // Debounces text changes before passing the query to the search listener.
    private final class SearchTextWatcher implements TextWatcher {
        /**
         * Main-looper handler, so the delayed search runs on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Last posted search runnable, kept so the next text change can cancel it.
         */
        private Runnable pendingSearch;

        public SearchTextWatcher() {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(cs, "cs");
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Cancel-and-repost delay: typing K, Kr, Kra 200 ms apart cancels the first two posts,
            // and only Kra is dispatched 500 ms after the last keystroke.
            Runnable runnable = this.pendingSearch;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            final SearchStationToolbarView searchStationToolbarView = SearchStationToolbarView.this;
            Runnable runnable2 = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SearchStationToolbarView.SearchTextWatcher.onTextChanged$lambda$0(searchStationToolbarView, s);
                }
            };
            this.handler.postDelayed(runnable2, 500L);
            this.pendingSearch = runnable2;
        }

        private static final void onTextChanged$lambda$0(SearchStationToolbarView searchStationToolbarView, CharSequence charSequence) {
            Intrinsics.checkNotNullParameter(searchStationToolbarView, "this$0");
            Intrinsics.checkNotNullParameter(charSequence, "$s");
            dispatchSearch(searchStationToolbarView, charSequence);
        }

        private static final void dispatchSearch(SearchStationToolbarView searchStationToolbarView, CharSequence charSequence) {
            Function1<? super String, Unit> searchListener = searchStationToolbarView.searchListener;
            if (searchListener != null) {
                // The text is turned into a String only here, once the delay has elapsed.
                searchListener.invoke(charSequence.toString());
            }
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
