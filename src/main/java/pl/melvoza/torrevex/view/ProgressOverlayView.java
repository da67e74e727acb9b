/*
 * A full-area overlay that shows a wait message and fades in and out through ViewAnimator, with a
 * 250 ms start delay each way. showMessage fades the overlay in, or only swaps the text if it is
 * already visible. hide fades it out over 500 ms and then sets it to GONE, and does nothing if it
 * is already GONE.
 */
package pl.melvoza.torrevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.ViewAnimator;

import app.binding.LoadingBinding;
import app.resources3.LayoutIds;
import app.resources3.StringIds2;

import kotlin.Unit;

public final class ProgressOverlayView extends ConstraintLayout {

    private LoadingBinding binding;

    public ProgressOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view first, so that bind on the next line can find the
        // child views.
        View.inflate(context, LayoutIds.progressOverlay, this);
        binding = LoadingBinding.bind(this);
    }

    public final void hide() {
        // An overlay that is already GONE is skipped, so a second hide call does not start another
        // fade-out.
        if (this.getVisibility() == View.GONE) return;
        ViewAnimator.Companion
                .animate(this)
                .setDuration(500L)
                .onEnd(() -> {
                    // Visibility becomes GONE in the end callback, so the view keeps its place
                    // while it fades and stops taking space afterwards.
                    this.hideView();
                    return Unit.INSTANCE;
                })
                .startDelay(250L)
                .fadeOut()
                .prepare()
                .start();
    }

    private void hideView() {
        this.setVisibility(View.GONE);
    }

    public final void showDefaultMessage() {
        // A null text makes updateMessage use the default wait string.
        this.showMessage(null);
    }

    public final void showMessageRes(int resId) {
        this.showMessage(getContext().getString(resId));
    }

    public final void showMessage(String text) {
        // When the overlay is already visible, only the text changes and no fade-in is run again.
        if (this.getVisibility() == View.VISIBLE)
            this.updateMessage(text);
        else
            ViewAnimator.Companion
                    .animate(this)
                    .onStart(() -> {
                        // The view is made visible and its text set in the start callback, so the
                        // fade-in begins from the new message.
                        this.setVisibility(View.VISIBLE);
                        this.updateMessage(text);
                        return Unit.INSTANCE;
                    })
                    .startDelay(250L)
                    .fadeIn()
                    .alphaOne()
                    .start();
    }

    // Falls back to the default wait message when no text is given.
    private void updateMessage(String text) {
        // Both checks guard the text update, so it is skipped if the binding or its message view
        // is missing.
        if (binding != null && binding.messageText != null)
            binding.messageText.setText(text == null ? getContext().getString(StringIds2.wait_defaultMessage) : text);
    }
}
