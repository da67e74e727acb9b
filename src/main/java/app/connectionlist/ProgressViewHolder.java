/*
 * RecyclerView holder for a loading row: the constructor binds the item view, and
 * showIndeterminate turns its progress bar into an animation with no fixed progress value.
 */
package app.connectionlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBinding;

/**
 * ViewHolder dla wskaźnika ładowania.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {
   private final ProgressBarBinding binding;

   public ProgressViewHolder(View itemView) {
      super(itemView);

      // Binding once here lets showIndeterminate reach the progress bar without looking the view
      // up again.
      ProgressBarBinding bind = ProgressBarBinding.bind(itemView);
      this.binding = bind;
   }

   /**
    * Włącza tryb indeterminate progress bara.
    */
   public final void showIndeterminate() {
      this.binding.progressBar.setIndeterminate(true);
   }
}
