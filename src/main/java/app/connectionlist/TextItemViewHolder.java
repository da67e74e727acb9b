package app.connectionlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextBinding;

/**
 * ViewHolder wyświetlający element tekstowy.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder {
   private final LinearTextBinding binding;

   /**
    * The binding is resolved once per holder, so each later bindText call reuses the same
    * looked-up text view.
    */
   public TextItemViewHolder(View itemView) {
      super(itemView);

      LinearTextBinding bind = LinearTextBinding.bind(itemView);
      this.binding = bind;
   }

   /**
    * Ustawia tekst elementu.
    * @param text Tekst do wyświetlenia
    */
   public final void bindText(String text) {
      this.binding.textView.setText(text);
   }
}
