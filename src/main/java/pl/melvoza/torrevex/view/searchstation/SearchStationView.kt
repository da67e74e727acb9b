/*
 * Shows a search row with a station field and a weekday date, keeping the chosen station and date
 * in a parcelable StationSearchModel. setStation and updateDate change both the model and the
 * bound views, including accessibility descriptions built from the displayed text. The model is
 * saved in a Bundle next to the superclass state and read back on restore, so the station and date
 * are shown again after recreation. Callers wire behaviour through setCallbacks and
 * setupDateTimeClickListener after construction.
 */
package pl.melvoza.torrevex.view.searchstation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.StationRowBinding
import app.ui.appComponent
import java.util.Calendar
import app.resources3.ColorIds
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.StringIds2
import app.model.search.StationItem
import app.ticketlist.DebouncedClickListener
import app.util.DateUtils
import viewmodel.StationSearchModel

class SearchStationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var locationCallback: (Function0<Unit>)? = null
    private var viewModel: StationSearchModel = StationSearchModel()
    private var binding: StationRowBinding? = null

    init {
        context.appComponent.injectSearchStation(this)

        val view = LayoutInflater.from(context).inflate(
            LayoutIds.searchStationView,
            this,
            true
        )
        binding = StationRowBinding.bind(view)

        isFocusable = true
        isFocusableInTouchMode = true

        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, StringIds.stringId4)
        val padding = resources.getDimensionPixelSize(ColorIds.colorId3)
        setPadding(padding, padding, padding, padding)
        // Starts on the current date and time until updateDate or a restore replaces it.
        setupDate(Calendar.getInstance())
    }

    private fun setupDate(calendar: Calendar) {
        viewModel.setDate(calendar)
        binding?.apply {
            titleText?.text = DateUtils.INSTANCE.formatWeekday(
                calendar,
                true,
            )

            // The description reuses the formatted text just set, so screen readers announce the
            // same weekday that is shown.
            titleText?.contentDescription = context.getString(
                StringIds2.dateContentDescription,
                titleText?.text ?: ""
            )
        }
    }

    fun setCallbacks(callback: () -> Unit, onLocationCallback: () -> Unit) {
        locationCallback = onLocationCallback
        binding?.apply {
            // The station field's right-click handler triggers the location lambda, and its
            // general listener triggers callback.
            stationText?.setOnRightClickListener { onLocationCallback() }
            stationText?.setListener { callback() }
        }
    }

    fun updateDate(dateTime: Calendar) {
        viewModel.setDate(dateTime)
        setupDate(dateTime)
    }

    fun setStation(station: StationItem) {
        binding?.apply {
            // The text changes with an animation here, unlike the restore path, which sets it
            // directly.
            stationText?.setStationTextWithAnimation(station.name)
        }
        binding?.stationText?.contentDescription =
            context.getString(StringIds2.stationContentDescription, station.name)
        // Kept in the model so the station survives onSaveInstanceState.
        viewModel.stationState.setStation(station)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Two fixed keys, which onRestoreInstanceState reads back.
        val bundle = Bundle().apply {
            putParcelable("viewModelKey", viewModel)
            putParcelable("viewStateKey", super.onSaveInstanceState())
        }
        return bundle
    }

    /**
     * The incoming state must be the Bundle built by onSaveInstanceState; null or any other
     * Parcelable fails the cast.
     */
    override fun onRestoreInstanceState(state: Parcelable?) = with(state as Bundle) {
        // API 33 and later use the typed getParcelable, and earlier levels use the deprecated
        // untyped call with a cast.
        val viewModel: StationSearchModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable("viewModelKey", StationSearchModel::class.java)
        } else {
            @Suppress("DEPRECATION") getParcelable("viewModelKey") as StationSearchModel?
        }
        // With no saved model, the current model and views are kept, but the superclass state is
        // still restored.
        if (viewModel != null) {
            this@SearchStationView.viewModel = viewModel
            binding?.apply {
                stationText?.setStationText(viewModel.stationState.stationName)
                // An empty name leaves the field's existing description in place.
                if (viewModel.stationState.stationName.isNotEmpty()) {
                    stationText?.contentDescription =
                        context.getString(StringIds2.stationContentDescription, viewModel.stationState.stationName)
                }
                titleText?.text = DateUtils.INSTANCE.formatWeekday(
                    viewModel.date,
                    true,
                )
                titleText?.contentDescription = context.getString(
                    StringIds2.dateContentDescription,
                    titleText?.text ?: ""
                )
            }
        }
        // The superclass receives its own nested state, not the wrapping Bundle.
        super.onRestoreInstanceState(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("viewStateKey", Parcelable::class.java)
            else
                @Suppress("DEPRECATION") getParcelable("viewStateKey")
        )
    }

    fun setupDateTimeClickListener(onDateTimeClick: (Long) -> Unit) {
        binding?.apply {
            titleText?.setOnClickListener(
                DateTimeClickListener(onDateTimeClick, this@SearchStationView),
            )
        }
    }

    /**
     * Debounced listener that reports the model's date as epoch milliseconds, reading it at click
     * time so a replaced or restored model is used.
     */
    private class DateTimeClickListener(private val onDateTimeClick: (Long) -> Unit, private val view: SearchStationView)
        : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            onDateTimeClick(view.viewModel.date.toInstant().toEpochMilli())
        }
    }

    companion object
}
