package app.connectionlist;

import app.ui.TextFormatter;
import app.ui.UiUtils;
import app.ui.util.UiExtensionsKt;
import app.util.DateUtils;
import resources.Colors;
import app.resources3.StringIds2;
import app.binding.RelativeProgressBinding;
import connections.IdSelectionListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.melvoza.torrevex.view.TorrevexBrandView;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.ConnectionListItem;

import kotlin.collections.CollectionsKt;

/**
 * ViewHolder dla elementu listy połączeń (pojedyncze połączenie).
 *
 * Struktura widoku:
 * - titleText: Czas przyjazdu
 * - secondLabel: Czas odjazdu
 * - firstLabel: Liczba przesiadek + czas podróży
 * - firstRow: Logotypy przewoźników
 * - thirdRow: Kontener ceny
 * - thirdValue: Etykieta ceny
 * - secondValue: Cena
 * - progressBar: Wskaźnik ładowania ceny
 * - firstValue: Oznaczenie najtańszego połączenia
 *
 * Obsługuje:
 * - Wyświetlanie czasów odjazdu i przyjazdu
 * - Logotypy przewoźników (brand icons)
 * - Informacje o przesiadkach i czasie podróży
 * - Cenę z informacją o dostępności/kupowalności
 * - Kliknięcie na element powiadamia listener o wybranym połączeniu
 *
 * @param itemView View elementu listy
 */
public final class ConnectionViewHolder extends RecyclerView.ViewHolder {
   public static final Companion Companion = new Companion();
   private final Context context;
   private final RelativeProgressBinding binding;
   /**
    * This holds the item from the last bind call. It stays null until the first bind, so every
    * update method checks it for null.
    */
   private ConnectionListItem.ConnectionListConnectionItem connectionItem;

   public ConnectionViewHolder(View itemView) {
      super(itemView);
      RelativeProgressBinding bind = RelativeProgressBinding.bind(itemView);
      this.binding = bind;
      // The context taken from the item view supplies the dp conversion, colors and strings.
      this.context = itemView.getContext();
   }

   /**
    * Obsługuje kliknięcie na połączenie.
    * Powiadamia listener o wybranym ID połączenia.
    *
    * @param connectionItem Model danych połączenia
    * @param listener Callback dla wybrania połączenia
    * @param v View który został kliknięty
    */
   private static final void onConnectionClick(ConnectionListItem.ConnectionListConnectionItem connectionItem, IdSelectionListener listener, View v) {
      // A tap that comes before an item or listener is set is ignored and reported to no one.
      if (connectionItem != null && listener != null) {
         listener.onIdSelected(connectionItem.getConnectionId());
      }
   }

   /**
    * Dodaje logotypy przewoźników do rzędu.
    *
    * Każdy brand jest konwertowany na TorrevexBrandView i dodawany do linearLayout.
    *
    * @param brands Lista marek do wyświetlenia
    */
   private final void addBrandLogos(List brands) {
      Iterator iterator = brands.iterator();

      while(iterator.hasNext()) {
         Brand brand = (Brand)iterator.next();
         Context context = this.context;
         // A new view is created for each brand on every bind. updateBrandRow empties the row
         // first, so logos do not pile up on recycled holders.
         TorrevexBrandView torrevexBrandView = new TorrevexBrandView(context);

         torrevexBrandView.setup(brand);
         UiUtils uiUtils = UiUtils.instance;
         Context brandViewContext = torrevexBrandView.getContext();
         // Each logo gets a fixed width of 150 dp in pixels, for example 450 px at density 3. The
         // height wraps its content (-2).
         int sideLength = uiUtils.dpToPx(brandViewContext, 150.0F);
         torrevexBrandView.setLayoutParams(new ViewGroup.LayoutParams(sideLength, -2));
         this.binding.firstRow.addView((View)torrevexBrandView);
      }

   }

   /**
    * Aktualizuje wyświetlanie rzędu z logotypami przewoźników.
    *
    * Pokazuje ikony dla marek tylko gdy:
    * - Liczba przesiadek < 2
    * - Lista marek nie jest pusta
    *
    * W przeciwnym razie rząd jest ukryty.
    */
   private final void updateBrandRow() {
      // A recycled holder keeps its old child views, so the row is emptied before logos are added
      // or the row is hidden.
      this.binding.firstRow.removeAllViews();
      List brandList;
      if (connectionItem != null) {
         brandList = connectionItem.getBrands();
      } else {
         brandList = null;
      }

      if (brandList == null) {
         brandList = CollectionsKt.emptyList();
      }

      List brands = brandList;
      boolean hideRow;
      // Two or more changes hide the row even when brands exist. With fewer changes, the row shows
      // only when the brand list is not empty.
      if (connectionItem != null && connectionItem.getChanges() >= 2) {
         hideRow = true;
      } else if (!((Collection)brands).isEmpty()) {
         hideRow = false;
      } else {
         hideRow = true;
      }

      if (hideRow) {
         LinearLayout firstLinear = this.binding.firstRow;
         UiExtensionsKt.goneView(firstLinear);
      } else {
         LinearLayout brandRow = this.binding.firstRow;
         UiExtensionsKt.showView(brandRow);
         this.addBrandLogos(brands);
      }

   }

   /**
    * Aktualizuje etykietę czasu podróży i przesiadek.
    *
    * @see TextFormatter#formatCountWithDuration(int, long, Context)
    */
   private final void updateDuration() {
      // With no item, the label is formatted as 0 changes and 0 duration instead of keeping
      // earlier text.
      int changes = this.connectionItem != null ? this.connectionItem.getChanges() : 0;
      long duration = this.connectionItem != null ? this.connectionItem.getTravelTime() : 0L;
      TextFormatter textFormatter = TextFormatter.instance;
      Context context = this.context;
      String countWithDuration = textFormatter.formatCountWithDuration(changes, duration, context);
      this.binding.firstLabel.setText((CharSequence)countWithDuration);
   }

   /**
    * Aktualizuje czasy odjazdu i przyjazdu.
    */
   private final void updateStations() {
      // With no item, both time labels keep whatever text they had before.
      if (this.connectionItem != null) {
         TextView departureText = this.binding.secondLabel;
         DateUtils dateUtils = DateUtils.INSTANCE;
         departureText.setText((CharSequence)dateUtils.formatTime(this.connectionItem.getDeparture()));
         this.binding.titleText.setText((CharSequence)dateUtils.formatTime(this.connectionItem.getArrival()));
      }

   }

   /**
    * Pokazuje informację o niedostępności ceny.
    *
    * Obejmuje:
    * - Ukrycie progress bara i etykiety ceny
    * - Tekst o niedostępnej cenie w miejscu ceny
    * - Ukrycie oznaczenia najtańszego połączenia
    */
   private final void showPriceLoading() {
      // This shows the price row in its not-available state: the progress bar, price label and
      // cheapest marker are hidden, and the price text says the price is not available.
      LinearLayout firstLinear = this.binding.thirdRow;
      UiExtensionsKt.showView(firstLinear);
      ProgressBar priceProgress = this.binding.progressBar;
      UiExtensionsKt.goneView((View)priceProgress);
      TextView priceLabel = this.binding.thirdValue;
      UiExtensionsKt.goneView((View)priceLabel);
      // The color is reset on every call because a recycled holder may still carry the accent
      // color set by showPrice.
      int warningColor = ContextCompat.getColor(this.context, Colors.defaultText);
      this.binding.secondValue.setTextColor(warningColor);
      this.binding.secondValue.setText((CharSequence)this.context.getString(StringIds2.priceNotAvailable));
      TextView cheapestText = this.binding.firstValue;
      UiExtensionsKt.goneView((View)cheapestText);
   }

   /**
    * Pokazuje informację o cenie połączenia.
    *
    * Logika wyświetlania:
    * - Jeśli kupowalne → etykieta "do kupienia" w kolorze wyróżnienia
    * - Jeśli cena niepewna → etykieta ceny niepewnej
    * - W pozostałych przypadkach → zwykła etykieta ceny
    * - Jeśli kupowalne i najtańsze → oznaczenie najtańszego połączenia
    *
    * @param price Cena w formacie string
    */
   private final void showPrice(String price) {
      TextFormatter textFormatter = TextFormatter.instance;
      Context context = this.context;
      String formattedPrice = textFormatter.formatMoneyString(price, context);
      TextView priceLabel = this.binding.thirdValue;
      // The label, row and progress bar visibility is set on every call, since a recycled holder
      // may be left in the loading or not-available state.
      UiExtensionsKt.showView(priceLabel);
      LinearLayout priceContainer = this.binding.thirdRow;
      UiExtensionsKt.showView(priceContainer);
      TextView priceText = this.binding.secondValue;
      priceText.setText((CharSequence)formattedPrice);
      ProgressBar priceProgress = this.binding.progressBar;
      UiExtensionsKt.goneView((View)priceProgress);
      int color;
      // Purchasable takes priority over the uncertain flag, so a purchasable connection with an
      // uncertain price still gets the purchasable label.
      if (this.connectionItem != null && this.connectionItem.getPurchasable()) {
         this.binding.thirdValue.setText((CharSequence)this.context.getString(StringIds2.purchasableLabel));
         color = ContextCompat.getColor(this.context, Colors.accent);
         this.binding.thirdValue.setTextColor(color);
         this.binding.secondValue.setTextColor(color);
      } else {
         if (this.connectionItem != null && this.connectionItem.getPriceUncertain()) {
            this.binding.thirdValue.setText((CharSequence)this.context.getString(StringIds2.priceUncertainLabel));
         } else {
            this.binding.thirdValue.setText((CharSequence)this.context.getString(StringIds2.priceLabel));
         }

         // Both texts are recolored so an accent color from an earlier purchasable bind does not
         // remain.
         color = ContextCompat.getColor(this.context, Colors.defaultText);
         this.binding.thirdValue.setTextColor(color);
         this.binding.secondValue.setTextColor(color);
      }

      // The cheapest marker needs both flags. A cheapest connection that is not purchasable shows
      // no marker.
      if (this.connectionItem != null && this.connectionItem.getPurchasable() && this.connectionItem.isCheapest()) {
         TextView cheapestText = this.binding.firstValue;
         UiExtensionsKt.showView(cheapestText);
      } else {
         TextView cheapestText = this.binding.firstValue;
         UiExtensionsKt.goneView(cheapestText);
      }

   }

   /**
    * Ukrywa informację o cenie i pokazuje progress bar.
    *
    * Stosuje się gdy cena nie jest jeszcze znana.
    */
   private final void hidePrice() {
      // Only the progress bar stays visible. The price row and the cheapest marker are hidden.
      ProgressBar priceProgress = this.binding.progressBar;
      UiExtensionsKt.showView(priceProgress);
      LinearLayout priceContainer = this.binding.thirdRow;
      UiExtensionsKt.goneView(priceContainer);
      TextView cheapestText = this.binding.firstValue;
      UiExtensionsKt.goneView(cheapestText);
   }

   /**
    * Aktualizuje wyświetlanie ceny.
    *
    * Decyduje czy pokazać:
    * - Informację o niedostępności ceny (gdy cena niedostępna)
    * - Progress bar (gdy brak ceny)
    * - Cenę (gdy dostępna)
    */
   private final void updatePrice() {
      String price;
      if (this.connectionItem != null) {
         price = this.connectionItem.getPrice();
      } else {
         price = null;
      }

      // Order matters here. The not-available flag is checked first, so it wins even when a price
      // string is present. Otherwise a null price means it is still loading.
      if (this.connectionItem != null && this.connectionItem.getPriceNotAvailable()) {
         this.showPriceLoading();
      } else if (price == null) {
         this.hidePrice();
      } else {
         this.showPrice(price);
      }

   }

   /**
    * Wiąże dane połączenia z viewHolder'em.
    *
    * Aktualizuje wszystkie elementy UI:
    * - Ceny i dostępność
    * - Czasy odjazdu i przyjazdu
    * - Czas podróży i przesiadki
    * - Logotypy przewoźników
    * - Akcja kliknięcia
    *
    * @param connectionItem Model danych połączenia do wyświetlenia
    * @param selectionListener Callback wybrania połączenia
    */
   public final void bind(ConnectionListItem.ConnectionListConnectionItem connectionItem, IdSelectionListener selectionListener) {
      // This is stored first because every update method reads the field, not the parameter.
      this.connectionItem = connectionItem;
      this.updatePrice();
      this.updateStations();
      this.updateDuration();
      this.updateBrandRow();
      // The lambda captures the parameters, so a click reports the item bound at that time. Each
      // rebind replaces the listener.
      this.binding.contentLayout.setOnClickListener((v) -> {
         onConnectionClick(connectionItem, selectionListener, v);
      });
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
