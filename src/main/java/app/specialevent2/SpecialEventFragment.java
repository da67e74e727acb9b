/*
 * Shows one special event and implements SpecialEventView, so a SpecialEventPresenter drives it
 * through show and hide callbacks. Its two buttons send DetailsClick and ReserveClick back through
 * handleInteraction. The view binding lives from onCreateView to onDestroyView, and each callback
 * re-reads it and skips any step whose binding or view is null, so calls made without a view
 * change nothing. Initial state comes from createSavedState, which wraps the SpecialEvent stored
 * under specialEventTag in the arguments. Moves to the auth slide or reservation summary screens
 * go through fragmentProvider, which has to be injected before either is triggered.
 */
package app.specialevent2;

import app.mvp.MvpFragment;
import app.specialevent.SpecialEventInteraction;
import app.specialevent.SpecialEventPresenter;
import app.specialevent.SpecialEventView;
import app.ui.TextFormatter;
import app.resources3.DrawableIds;
import app.resources3.StringIds2;
import app.binding.FormBinding;
import app.binding.ToolbarBinding;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.io.InputStream;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SpecialEvent;

public final class SpecialEventFragment extends MvpFragment<SpecialEventPresentationModel, SpecialEventView, SpecialEventPresenter> implements SpecialEventView {

    /**
     * Public so FragmentInjector can assign it; read only through getFragmentProvider, which
     * throws while it is still null.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FormBinding binding;

    @Override
    public void showTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        FormBinding binding = this.binding;
        if(binding != null) {
            ToolbarBinding included = binding.included;
            if (included != null) {
                Toolbar toolbar = included.toolbar;
                if (toolbar != null) {
                    FragmentActivity activity = getActivity();
                    // The toolbar becomes the support action bar only when the host is
                    // MainActivity; under any other host it still gets the title and back listener
                    // but no up arrow.
                    AppCompatActivity mainActivity =
                            activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null)
                        mainActivity.setSupportActionBar(toolbar);

                    // Tapping navigation pops the host's back stack instead of finishing the
                    // activity.
                    toolbar.setNavigationOnClickListener(v -> onNavigateBack(this, v));

                    toolbar.setTitle(title);

                    // The action bar is read again after the toolbar is installed, so the up arrow
                    // applies to this toolbar.
                    FragmentActivity activity1 = getActivity();
                    AppCompatActivity mainActivity1 = activity1 instanceof MainActivity ? (MainActivity) activity1 : null;
                    if (mainActivity1 != null) {
                        ActionBar actionBar = mainActivity1.getSupportActionBar();
                        if (actionBar != null)
                            actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Without an attached activity the navigation is skipped.
        FragmentActivity activity =
                getActivity();
        if (activity != null) {
            // Leaves the factory's second argument at its default value.
            UiExtensionsKt.replaceFragmentWithBackStack(
                    activity,
                    FragmentFactory.createAuthSlideFragment$default(getFragmentProvider(), Boolean.TRUE, null, 2, null),
                    "AUTH_SLIDE_FRAGMENT"
            );
        }
    }

    @Override
    public void showReservationSummary(ReservationSummaryDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        FragmentActivity activity =
                getActivity();
        if (activity != null) {
            // Hands the summary fragment built from dto to replaceFragmentWithBackStack under the
            // tag SUMMARY_FRAGMENT; nothing happens without an attached activity.
            UiExtensionsKt.replaceFragmentWithBackStack(
                    activity,
                    getFragmentProvider().createReservationSummaryFragment(dto),
                    "SUMMARY_FRAGMENT"
            );
        }
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Error display is delegated to the inherited handleError.
        handleError(error);
    }

    @Override
    public void showDetailsLoading() {
        FormBinding binding = this.binding;
        if (binding != null) {
            ProgressOverlayView progressOverlay = binding.progressOverlay;
            // The details-loading text and the general loading text in showLoading share one
            // overlay, so hideLoading clears either.
            if (progressOverlay != null)
                progressOverlay.showMessageRes(StringIds2.loadingDetails);
        }
    }

    @Override
    public void hideLoading() {
        FormBinding binding = this.binding;
        if (binding != null) {
            ProgressOverlayView progressOverlay = binding.progressOverlay;
            if (progressOverlay != null)
                progressOverlay.hide();
        }
    }

    @Override
    public void hideTariffs() {
        FormBinding binding = this.binding;
        if (binding != null) {
            Button secondaryButton = binding.secondaryButton;
            // Shows secondaryButton, reversing showPriceLoading, which removes it.
            if (secondaryButton != null)
                UiExtensionsKt.showView(secondaryButton);
        }
    }

    @Override
    public void hideContent() {
        FormBinding binding = this.binding;
        if (binding != null) {
            AppCompatTextView nameText = binding.nameText;
            // Hides the name and detail texts with goneView; showPrice makes them visible again.
            if (nameText != null)
                UiExtensionsKt.goneView(nameText);
        }
        FormBinding binding1 = this.binding;
        if (binding1 != null) {
            AppCompatTextView detailText = binding1.detailText;
            if (detailText != null)
                UiExtensionsKt.goneView(detailText);
        }
    }

    @Override
    public void showPrice(Price price) {
        Intrinsics.checkNotNullParameter(price, "price");
        FormBinding binding = this.binding;
        TextView nameText = binding != null ? binding.nameText : null;
        if (nameText != null) {
            // Money formatting needs a Context; while detached, the name text is set to null,
            // which clears it.
            Context context = getContext();
            nameText.setText(context != null ?
                    TextFormatter.instance.formatMoneyString(price.getValue(), context) : null);
        }
        FormBinding binding1 = this.binding;
        TextView detailText = binding1 != null ? binding1.detailText : null;
        if (detailText != null)
            detailText.setText(price.getAreaExtract());

        FormBinding binding2 = this.binding;
        // Both texts are made visible after being filled, undoing hideContent.
        if (binding2 != null) {
            AppCompatTextView nameText2 = binding2.nameText;
            if (nameText2 != null)
                UiExtensionsKt.showView(nameText2);
        }

        FormBinding binding3 = this.binding;
        if (binding3 != null) {
            AppCompatTextView detailText2 = binding3.detailText;
            if (detailText2 != null)
                UiExtensionsKt.showView(detailText2);
        }
    }

    @Override
    public void showPriceLoading() {
        FormBinding binding = this.binding;
        if (binding != null) {
            Button secondaryButton = binding.secondaryButton;
            // Removes secondaryButton from the layout while a price loads; hideTariffs shows it
            // again.
            if (secondaryButton != null)
                UiExtensionsKt.goneView(secondaryButton);
        }
    }

    @Override
    public void showLoading() {
        FormBinding binding = this.binding;
        if (binding != null) {
            ProgressOverlayView progressOverlay = binding.progressOverlay;
            if (progressOverlay != null)
                progressOverlay.showMessageRes(StringIds2.loading);
        }
    }

    @Override
    public SpecialEventPresentationModel createSavedState() {
        // With no arguments the model holds a null event; otherwise the event is read from
        // specialEventTag as a SpecialEvent.
        Bundle bundle = getArguments();
        SpecialEvent specialEvent = bundle != null
                ? (SpecialEvent) getSerializableCompat(bundle,
                        "specialEventTag",
                        SpecialEvent.class)
                : null;
        return new SpecialEventPresentationModel(specialEvent);
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = fragmentProvider;
        if (fragmentFactory != null)
            return fragmentFactory;
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    @Override
    public void showSpecialEvent(SpecialEvent specialEvent) {
        Intrinsics.checkNotNullParameter(specialEvent, "specialEvent");
        InputStream imageStream =
                specialEvent.getImageStream();

        // unit becomes non-null once an image or the placeholder has been applied; a null value at
        // the end means the placeholder is still needed.
        Unit unit = null;
        // A null stream skips decoding and falls through to the placeholder.
        if (imageStream != null) {
            try {
                FormBinding binding = this.binding;
                if (binding != null) {
                    ImageView photo = binding.photo;
                    if(photo != null) {
                        // A null result from decodeStream (the list's card has already read
                        // the stream) leaves unit null, so the placeholder is shown.
                        Bitmap decodeStream = BitmapFactory.decodeStream(imageStream);
                        // The photo is set even when decodeStream returns null, which clears any
                        // earlier image.
                        photo.setImageBitmap(decodeStream);
                        unit = decodeStream != null ? Unit.INSTANCE : null;
                    }
                }
            }
            catch (Throwable ignored) {
                // A decoding failure shows the placeholder here and marks unit, so the placeholder
                // is not applied a second time below.
                setPlaceholderImage();
                unit = Unit.INSTANCE;
            } finally {
                try {
                    // The stream is closed whatever happened above; a failure to close is ignored.
                    imageStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Also reached when binding or photo is null; setPlaceholderImage then finds no view and
        // does nothing.
        if (unit == null) {
            setPlaceholderImage();
        }

        FormBinding binding1 = this.binding;
        TextView titleText = binding1 != null ? binding1.titleText : null;
        // Title, subtitle and footer show the catchphrase, description and regulations, each
        // skipped when its view is missing.
        if (titleText != null)
            titleText.setText(specialEvent.getCatchphrase());

        FormBinding binding2 = this.binding;
        TextView subtitleText = binding2 != null ? binding2.subtitleText : null;
        if (subtitleText != null)
            subtitleText.setText(specialEvent.getDescription());

        FormBinding binding3 = this.binding;
        TextView footerText = binding3 != null ? binding3.footerText : null;
        if (footerText != null)
            footerText.setText(specialEvent.getRegulations());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is not passed to the binding's inflate.
        binding = FormBinding.inflate(inflater);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after super.onViewCreated and rely on the binding made in
        // onCreateView.
        setClickListeners();
    }

    private final void setPlaceholderImage() {
        FormBinding binding = this.binding;
        if (binding != null) {
            ImageView photo = binding.photo;
            if (photo != null) {
                // The wide placeholder drawable is resolved through the photo's own context.
                int drawableId = DrawableIds.drawableWide15;
                Context context = photo.getContext();
                Drawable drawable = ContextCompat.getDrawable(context, drawableId);
                photo.setImageDrawable(drawable);
            }
        }
    }

    private final void setClickListeners() {
        FormBinding binding = this.binding;
        if (binding != null) {
            View secondaryButton = binding.secondaryButton;
            if (secondaryButton != null)
                secondaryButton.setOnClickListener(v ->
                        onFirstActionClick(this, v));
        }
        FormBinding binding1 = this.binding;
        if (binding1 != null) {
            View actionButton = binding1.actionButton;
            if (actionButton != null)
                actionButton.setOnClickListener(v ->
                        onSecondActionClick(this, v));
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so every later callback sees null and leaves the destroyed views
        // alone.
        binding = null;
        super.onDestroyView();
    }

    private static final void onFirstActionClick(SpecialEventFragment fragment, android.view.View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clicks go straight to the presenter as interaction objects; the fragment keeps no click
        // state.
        fragment.getPresenter()
                .handleInteraction(SpecialEventInteraction.DetailsClick.INSTANCE);
    }

    private static final void onSecondActionClick(SpecialEventFragment fragment, android.view.View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter()
                .handleInteraction(SpecialEventInteraction.ReserveClick.INSTANCE);
    }

    private static final void onNavigateBack(SpecialEventFragment fragment, android.view.View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();
            // popBackStack schedules removal of the top back-stack entry rather than doing it
            // immediately.
            if (fragmentManager != null)
                fragmentManager.popBackStack();
        }
    }
}
