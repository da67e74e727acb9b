/*
 * Hosts a card-entry screen as the view side of a presenter. The activity turns back presses,
 * pager page changes, window size and close requests into CardEvent objects sent to the presenter
 * from getBasePresenter(). The presenter answers through the CardView methods to show progress,
 * dialogs and card details, or to finish with a result. Every view method reads the shared binding
 * field, which onDestroy sets to null, so each one checks it and does nothing once the screen is
 * gone. pagerAdapter stays null until initCardPager runs, so updateCardDetails refreshes pager
 * pages only after that call.
 */
package pl.melvoza.torrevex.ui.newcard;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.DialogHelper;

import app.ui.util.UiExtensionsKt;

import mvp.Consumer2;

import card.CardEvent;

import card.CardEventListener;

import card.CardPresenter;

import card.CardView;

import app.cardnumber.CardPagerAdapter;

import app.resources3.StringIds2;

import common.AppStrings;

import app.binding.CardPaymentBinding;

import app.binding.ToolbarBinding2;

import app.blik.ui.CardAuthorizationDialogFragment;

import payment.NewCardDto;

import payment.NewCardPresentationModelParcelable;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.newcard.CreditCardView;
import pl.torrevex.domain.model.SelectedCardOperator;

public final class NewCardActivity extends Consumer2 implements CardView {
    public static final Companion companion = new Companion(null);
    /**
     * Created and set by initCardPager. Until then it is null, so page refreshes in onPageSelected
     * and updateCardDetails are skipped.
     */
    private CardPagerAdapter pagerAdapter;
    /**
     * Set in inflateLayout and cleared in onDestroy. Every access below is null-checked so that
     * presenter callbacks arriving after destruction do nothing.
     */
    private CardPaymentBinding binding;

    private final String buildInvalidCardMessage() {
        // trimIndent drops the blank first and last lines and removes the 16-space indent shared
        // by the text lines. The result is intro, a blank line, the quote in double quotes, a
        // blank line, then outro.
        String StringTemplates2 = StringsKt.trimIndent(new StringBuilder().append("\n                ").append(getString(StringIds2.invalid_card_message_intro)).append("\n                \n                \"").append(getString(StringIds2.invalid_card_message_quote)).append("\"\n                \n                ").append(getString(StringIds2.invalid_card_message_outro)).append("\n    ").toString());
        return StringTemplates2;
    }

    private final void inflateLayout() {
        // Inflated without a parent, so the root becomes the whole content view rather than being
        // attached to an existing layout.
        CardPaymentBinding cardPaymentBindingInflate = CardPaymentBinding.inflate(getLayoutInflater(), null, false);
        this.binding = cardPaymentBindingInflate;
        setContentView(cardPaymentBindingInflate != null ? cardPaymentBindingInflate.getRoot() : null);
    }

    private static final void onNavigationClick(NewCardActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Goes through the back dispatcher rather than finishing directly, so the toolbar arrow
        // reaches the callback registered in onCreate and the presenter decides what happens.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    private static final void onInvalidCardRetry(NewCardActivity activity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CardPaymentBinding cardPaymentBinding = activity.binding;
        ViewPager viewPager = cardPaymentBinding != null ? cardPaymentBinding.pager : null;
        if (viewPager != null) {
            // Retry returns the pager to its first page so card entry starts again from the
            // beginning.
            viewPager.setCurrentItem(0);
        }
    }

    // Consumes the event so that nothing from this screen is announced.
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Intrinsics.checkNotNullParameter(accessibilityEvent, "event");
        return true;
    }

    @Override
    public void showProgress() {
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding == null) {
            return;
        }
        ProgressOverlayView progressOverlayView = cardPaymentBinding.progressOverlay;
        if (progressOverlayView == null) {
            return;
        }
        // Shares one overlay with showLoading; only the message resource differs.
        progressOverlayView.showMessageRes(StringIds2.card_processing_message);
    }

    @Override
    public void hideProgress() {
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding == null) {
            return;
        }
        ProgressOverlayView progressOverlayView = cardPaymentBinding.progressOverlay;
        if (progressOverlayView == null) {
            return;
        }
        progressOverlayView.hide();
    }

    @Override
    public void showGenericError() {
        DialogHelper dialogHelper = getDialogHelper();
        String string = getString(StringIds2.error_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(StringIds2.generic_error_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        dialogHelper.showTitledMessage(string, string2);
    }

    @Override
    public void finishWithAuthUrl(String str) {
        Intent intentPutExtra = new Intent();
        if (str != null) {
            // The extra is added only for a non-null URL, so the caller gets RESULT_OK with or
            // without "card_auth_url".
            intentPutExtra.putExtra("card_auth_url", str);
        }
        // -1 is Activity.RESULT_OK.
        setResult(-1, intentPutExtra);
        finish();
    }

    @Override
    public void finishCancelled() {
        // Uses a custom result code with no data, which the caller can tell apart from RESULT_OK.
        setResult(777);
        finish();
    }

    @Override
    public void showLoading() {
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding == null) {
            return;
        }
        ProgressOverlayView progressOverlayView = cardPaymentBinding.progressOverlay;
        if (progressOverlayView == null) {
            return;
        }
        progressOverlayView.showMessageRes(AppStrings.loading_message);
    }

    @Override
    public void clearCardFields() {
        CreditCardView creditCardView;
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding == null || (creditCardView = cardPaymentBinding.cardView) == null) {
            return;
        }
        // Despite the method name, it only flips the card view to its front side; no field values
        // are changed here.
        creditCardView.showFrontSide();
    }

    @Override
    public void clearCardInput() {
        CreditCardView creditCardView;
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding == null || (creditCardView = cardPaymentBinding.cardView) == null) {
            return;
        }
        // Only flips the card view to its back side; no input is cleared here.
        creditCardView.showBackSide();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void hideKeyboard() {
        UiExtensionsKt.hideKeyboardFromActivity(this);
    }

    @Override
    public void initCardPager(String cardNumber, String cvv, String expiry, String cardHolderName, SelectedCardOperator selectedCardOperator) {
        Intrinsics.checkNotNullParameter(selectedCardOperator, "selectedCardOperator");
        CardPaymentBinding cardPaymentBinding = this.binding;
        ViewPager viewPager = cardPaymentBinding != null ? cardPaymentBinding.pager : null;
        if (viewPager != null) {
            // Each selected page is refreshed in the adapter first, and the presenter is told the
            // new position second.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    CardPagerAdapter adapter = pagerAdapter;
                    if (adapter != null) {
                        adapter.refreshPage(position);
                    }
                    ((CardPresenter) getBasePresenter()).onEvent(new CardEvent.PageSelected(position));
                }
            });
        }
        CardPaymentBinding cardPaymentBinding2 = this.binding;
        ViewPager viewPager2 = cardPaymentBinding2 != null ? cardPaymentBinding2.pager : null;
        if (viewPager2 != null) {
            // Keeps up to five pages on each side of the current one alive, so their fragments
            // hold their state while the user swipes between fields.
            viewPager2.setOffscreenPageLimit(5);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The initial card values passed in seed the adapter's pages. The adapter also reports
        // field events straight to the presenter, which must therefore implement
        // CardEventListener.
        CardPagerAdapter adapter = new CardPagerAdapter(supportFragmentManager, cardNumber, expiry, cardHolderName, cvv, selectedCardOperator);
        this.pagerAdapter = adapter;
        adapter.setListener((CardEventListener) getBasePresenter());
        CardPaymentBinding cardPaymentBinding3 = this.binding;
        ViewPager viewPager3 = cardPaymentBinding3 != null ? cardPaymentBinding3.pager : null;
        if (viewPager3 == null) {
            return;
        }
        // Set after the listener and adapter are prepared; if the pager is missing, the adapter is
        // still kept in pagerAdapter.
        viewPager3.setAdapter(this.pagerAdapter);
    }

    @Override
    public void setPage(int position) {
        CardPaymentBinding cardPaymentBinding = this.binding;
        ViewPager viewPager = cardPaymentBinding != null ? cardPaymentBinding.pager : null;
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void updateCardDetails(String cardNumber, String cvv, String expiry, String cardHolderName) {
        final CreditCardView cardView;
        CardPaymentBinding cardPaymentBinding = this.binding;
        if (cardPaymentBinding != null && (cardView = cardPaymentBinding.cardView) != null) {
            // Posted to the card view's message queue so the setters run after pending layout
            // work. applyCardDetails therefore reads the binding again at run time, because
            // onDestroy may have cleared it in the meantime.
            cardView.post(new Runnable() {
                @Override
                public final void run() {
                    NewCardActivity.applyCardDetails(NewCardActivity.this, cvv, expiry, cardNumber, cardHolderName);
                }
            });
        }
        CardPagerAdapter cardPagerAdapter = this.pagerAdapter;
        if (cardPagerAdapter != null) {
            // Runs at once, before the posted card-view update, so the pager pages refresh from
            // their own data.
            cardPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies cvv, expiry, number and holder name in that order. Each step reloads the binding, so
     * if it has become null the remaining setters are skipped.
     */
    private static final void applyCardDetails(NewCardActivity activity, String cvv, String expiry, String cardNumber, String cardHolderName) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CardPaymentBinding cardPaymentBinding = activity.binding;
        CreditCardView cardView = cardPaymentBinding != null ? cardPaymentBinding.cardView : null;
        if (cardView != null) {
            cardView.setCvv(cvv);
        }
        CardPaymentBinding cardPaymentBinding2 = activity.binding;
        CreditCardView cardView2 = cardPaymentBinding2 != null ? cardPaymentBinding2.cardView : null;
        if (cardView2 != null) {
            cardView2.setExpiry(expiry);
        }
        CardPaymentBinding cardPaymentBinding3 = activity.binding;
        CreditCardView cardView3 = cardPaymentBinding3 != null ? cardPaymentBinding3.cardView : null;
        if (cardView3 != null) {
            cardView3.setCardNumber(cardNumber);
        }
        CardPaymentBinding cardPaymentBinding4 = activity.binding;
        CreditCardView cardView4 = cardPaymentBinding4 != null ? cardPaymentBinding4.cardView : null;
        if (cardView4 == null) {
            return;
        }
        cardView4.setCardHolderName(cardHolderName);
    }

    @Override
    public NewCardPresentationModelParcelable readLaunchState() {
        NewCardDto dto;
        Bundle bundle = getIntent().getBundleExtra("newCardBundleTag");
        if (bundle != null) {
            // A missing bundle or a missing DTO both give null, and the model is then built
            // without a holder name or operator.
            dto = (NewCardDto) readParcelable(bundle, "newCardDtoTag", NewCardDto.class);
        } else {
            dto = null;
        }
        // Only the holder name and selected operator come from the launch intent; the other
        // constructor values are fixed.
        return new NewCardPresentationModelParcelable(0, null, null, null, false, dto != null ? dto.getCardHolderName() : null, dto != null ? dto.getSelectedCardOperator() : null, 31, null);
    }

    @Override
    public void showNetworkError() {
        DialogHelper dialogHelper = getDialogHelper();
        String string = getString(StringIds2.network_error_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        dialogHelper.showMessage(string);
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Delegates to handleError; no dialog is built here.
        handleError(error);
    }

    @Override
    public void showErrorWithCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        DialogHelper dialogHelper = getDialogHelper();
        String string = getString(StringIds2.error_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The code is passed as a format argument to the message resource.
        String string2 = getString(StringIds2.error_with_code_message, code);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        dialogHelper.showTitledMessage(string, string2);
    }

    @Override
    public void showInvalidCardDialog() {
        // Retry sends the pager back to page 0. Cancel has no listener, so it only dismisses the
        // dialog.
        AlertDialog.Builder builderSetNegativeButton = new AlertDialog.Builder(this).setTitle(StringIds2.invalid_card_title).setMessage(buildInvalidCardMessage()).setPositiveButton(StringIds2.invalid_card_retry, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                NewCardActivity.onInvalidCardRetry(NewCardActivity.this, dialog, which);
            }
        }).setNegativeButton(StringIds2.cancel, null);
        Intrinsics.checkNotNullExpressionValue(builderSetNegativeButton, "setNegativeButton(...)");
        // The dialog is shown under the tag "InvalidCardDialog".
        UiExtensionsKt.showDialog(builderSetNegativeButton, this, "InvalidCardDialog", null);
    }

    @Override
    public void openRedirectUrl(String redirectUrl) {
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        // The redirect is opened in CardAuthorizationDialogFragment rather than in this activity.
        CardAuthorizationDialogFragment.INSTANCE.show(this, redirectUrl);
    }

    /**
     * Reports the window size in pixels to the presenter. API 30 and later use the current
     * WindowMetrics bounds; older versions fill DisplayMetrics from the default display.
     */
    private final void reportWindowSize() {
        int i;
        int width;
        int height;
        Rect bounds;
        Rect bounds2;
        // A missing window manager gives 0 x 0. On older versions this happens because
        // DisplayMetrics is left unfilled.
        Object systemService = getSystemService("window");
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        WindowMetrics windowMetrics = null;
        if (Build.VERSION.SDK_INT >= 30) {
            if (windowManager != null) {
                windowMetrics = windowManager.getCurrentWindowMetrics();
            }
            WindowMetrics windowMetrics2 = windowMetrics;
            if (windowMetrics2 == null || (bounds2 = windowMetrics2.getBounds()) == null) {
                // i holds the height until the second bounds check. Both width and height default
                // to 0 when there are no metrics.
                i = 0;
                width = 0;
            } else {
                width = bounds2.width();
                i = 0;
            }
            WindowMetrics windowMetrics3 = windowMetrics;
            if (windowMetrics3 != null && (bounds = windowMetrics3.getBounds()) != null) {
                i = bounds.height();
            }
            height = i;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        ((CardPresenter) getBasePresenter()).onEvent(new CardEvent.WindowSizeChanged(width, height));
    }

    /**
     * Unlike back presses, this sends CloseRequested, so the presenter can treat an explicit
     * cancel apart from navigation back.
     */
    public final void onCancel() {
        ((CardPresenter) getBasePresenter()).onEvent(CardEvent.CloseRequested.INSTANCE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        View viewPager;
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // A hardware keyboard is available: stop centering the pager in its parent.
        if (newConfig.hardKeyboardHidden == 1) {
            CardPaymentBinding cardPaymentBinding = this.binding;
            // The layout params are changed only when they are RelativeLayout params; any other
            // parent type leaves the layout alone.
            ViewGroup.LayoutParams layoutParams = (cardPaymentBinding == null || (viewPager = cardPaymentBinding.pager) == null) ? null : viewPager.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                layoutParams2.addRule(13, 0);
            }
            if (layoutParams2 == null) {
                return;
            }
            CardPaymentBinding cardPaymentBinding2 = this.binding;
            View viewPager2 = cardPaymentBinding2 != null ? cardPaymentBinding2.pager : null;
            if (viewPager2 == null) {
                return;
            }
            // Setting the params again makes the pager request a new layout with the centering
            // rule removed.
            viewPager2.setLayoutParams(layoutParams2);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setupToolbar, which reads the toolbar from the binding.
        inflateLayout();
        setupToolbar();
        // Tied to this activity's lifecycle and enabled from the start, so every back press goes
        // to the presenter as BackPressed instead of finishing the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((CardPresenter) getBasePresenter()).onEvent(CardEvent.BackPressed.INSTANCE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass call, so later posted work or presenter callbacks see null
        // and return early.
        this.binding = null;
        super.onDestroy();
    }

    private final void setupToolbar() {
        ToolbarBinding2 toolbarBinding;
        ToolbarBinding2 toolbarBinding2;
        Toolbar toolbar;
        CardPaymentBinding cardPaymentBinding = this.binding;
        // With no binding or toolbar, null is passed and no action bar is installed, so the two
        // ActionBar calls below are skipped.
        setSupportActionBar((cardPaymentBinding == null || (toolbarBinding = cardPaymentBinding.toolbarBinding) == null) ? null : toolbarBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The empty title leaves only the up arrow in the toolbar.
            supportActionBar.setTitle("");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        CardPaymentBinding cardPaymentBinding2 = this.binding;
        if (cardPaymentBinding2 == null || (toolbarBinding2 = cardPaymentBinding2.toolbarBinding) == null || (toolbar = toolbarBinding2.toolbar) == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewCardActivity.onNavigationClick(NewCardActivity.this, view);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home item goes through the back dispatcher like the navigation click, ending at the
        // presenter's BackPressed handling.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Every item is reported as handled, including ones that are not home.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the presenter gets the size again after the screen comes back to
        // the foreground.
        reportWindowSize();
    }

    /**
     * Holds no members. The public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }
}
