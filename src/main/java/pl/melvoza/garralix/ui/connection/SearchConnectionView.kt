/*
 * Builds a connection-search form: start and end station rows, four optional via-station rows and
 * a date label that opens a date-time picker. On construction it injects its dependencies,
 * inflates its layout and starts loading the station keywords. show2 then stores the search
 * parameters, starts loading the stations if they are not in memory, waits until both lists are
 * set, and binds every row with them. Via-row visibilities live in an array that is handed to a
 * listener on each show or hide, and that array can be passed back into show2 to restore the rows.
 * Callers read the result through startStation, endStation, viaStationIds and validateInputs.
 */
package pl.melvoza.garralix.ui.connection

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.domain.core.model.ConnectionData
import app.domain.core.model.Station
import app.mobile.common.data.DisposableHolder
import app.mobile.common.utils.DateFormatter
import app.mobile.common.utils.MoneyFormatter
import i.b.i_2
import i.b.m_2
import javax.inject.Inject
import org.threeten.bp.r
import pl.melvoza.garralix.app.GarralixApp
import pl.melvoza.garralix.view.BaseFragment
import pl.melvoza.garralix.view.datepicker.DateTimePickerDialog
import pl.melvoza.garralix.view.datepicker.DateTimePickerDialog.LocationPermissionCallback
import pl.garralix.data.database.AppDatabase
import pl.torrevex.R

/**
 * Every row bound here gets this view as its StationRow listener, so all row action clicks arrive
 * at onRowActionClick.
 */
class SearchConnectionView(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs), StationRow.StationRowListener {

  private val disposables = i.b.t.a()
  /**
   * Four slots filled by bindViaStationRows; a slot is null if findViewById finds no view with
   * that id.
   */
  private lateinit var mViaStations: Array<StationRow?>
  /**
   * Uses the same indices as mViaStations and holds GONE or VISIBLE for each row. It is assigned
   * only in show2, so reading it earlier throws. The listener receives this same array object, not
   * a copy.
   */
  private lateinit var mViaStationsVisibilities: IntArray
  private var container: LinearLayout? = null
  private var startStationRow: StationRow? = null
  private var endStationRow: StationRow? = null
  private var addViaStationButton: TextView? = null
  private var dateTextView: TextView? = null
  private var mViaStationsListener: ViaStationsVisibilityListener? = null
  private var dateTime: r? = null
  private var maxDate: r? = null
  private var isArrivalTime = false
  private var startStationText: String? = null
  private var endStationText: String? = null
  private var viaStationText: String? = null
  private var fragment: LocationPermissionCallback? = null
  /**
   * Written by the load callbacks and polled by the wait loop in show2; volatile makes a write
   * from another thread visible to that loop.
   */
  @Volatile private var stations: List<Station>? = null
  /**
   * Passed only to the start and end rows, never to the via rows.
   */
  private var savedStations: List<Station>? = null
  @Volatile private var stationKeywords: List<ConnectionData>? = null
  private var locationButtonListener: LocationButtonListener? = null

  @Inject
  lateinit var appDatabase: AppDatabase

  @Inject
  lateinit var mSharedPreferencesDataHelper: DisposableHolder

  init {
    initViews()
  }

  /**
   * Injection has to run first, because loadStationKeywords reads appDatabase, a lateinit field
   * that throws until it is set.
   */
  private fun initViews() {
    (context.applicationContext as GarralixApp).garralixAppComponent.inject(this)

    val view = FrameLayout.inflate(context, R.layout.view_search_connection, this)
    bindViaStationRows(view)
    container = view.findViewById(R.id.search_view_container)
    startStationRow = view.findViewById(R.id.search_start_station)
    endStationRow = view.findViewById(R.id.search_end_station)
    addViaStationButton = view.findViewById(R.id.search_add_via_station_button)
    dateTextView = view.findViewById(R.id.search_date_text_view)

    startStationText = context.getString(R.string.search_start_station)
    endStationText = context.getString(R.string.search_end_station)
    viaStationText = context.getString(R.string.search_via_station)
    loadStationKeywords()
  }

  /**
   * Uses the application's in-memory connections when present, otherwise the database search
   * stations mapped to ConnectionData. Each keyword is normalized and rebuilt with its id and
   * stationId unchanged, and the resulting list is stored in stationKeywords.
   */
  private fun loadStationKeywords() {
    val connections = (context.applicationContext as GarralixApp).connections
    val inMemorySourceObservable = if (connections != null) {
      m_2.q(connections)
    } else {
      // If station keywords are not in memory, fetch them from the database
      appDatabase.searchStationDao()
          .getSearchStations()
          .r { it.map { searchStation -> searchStation.toConnectionData() } }
    }

    val disposable = inMemorySourceObservable
        .n { it }
        .q { stationKeyword ->
          val newStationKeyword = MoneyFormatter.normalize(stationKeyword.keyword)
          ConnectionData(stationKeyword.id, newStationKeyword, stationKeyword.stationId)
        }
        .D()
        .D()
        .z(i.b.z.a.c())
        .v({ stationKeywords = it }, { stationKeywords = emptyList() })

    disposables.c(disposable)
  }

  private fun bindViaStationRows(view: View) {
    mViaStations = arrayOfNulls(4)
    mViaStations[0] = view.findViewById(R.id.search_via_station_0)
    mViaStations[1] = view.findViewById(R.id.search_via_station_1)
    mViaStations[2] = view.findViewById(R.id.search_via_station_2)
    mViaStations[3] = view.findViewById(R.id.search_via_station_3)
  }

  private fun resetViaStationVisibilities() {
    // Every via row starts hidden when the caller gives no saved visibilities.
    mViaStationsVisibilities = IntArray(mViaStations.size) { GONE }
  }

  /**
   * Only a row found in the array is hidden and reported; any other row leaves the state alone and
   * the listener is not called.
   */
  private fun hideViaStation(row: StationRow) {
    for (i in mViaStations.indices) {
      if (mViaStations[i] == row) {
        mViaStations[i]?.setRowVisibility(GONE, true)
        mViaStationsVisibilities[i] = GONE

        mViaStationsListener?.onViaStationsVisibilityChanged(mViaStationsVisibilities)
        return
      }
    }
  }

  private fun bindSearchParams(
    dateTime: r,
    isArrivalTime: Boolean,
    maxDate: r,
    fragment: LocationPermissionCallback
  ) {
    this.dateTime = dateTime
    this.isArrivalTime = isArrivalTime
    this.maxDate = maxDate
    this.fragment = fragment
    setDateClickListener()
    updateDateText()
    // Stations held in memory are preferred. Otherwise they come from the database and are
    // assigned later, when that load delivers, or set empty if it fails.
    stations = (context.applicationContext as GarralixApp).stations
    // Only when the application holds no stations does the database load start; its callbacks then
    // set stations, and the wait in show2 depends on that.
    if (stations == null) {
      appDatabase.stationDao()
          .getStations()
          .r { it.map { stationEntity -> stationEntity.toStation() } }
          .A(i.b.z.a.c())
          .y({ stations = it }, { stations = emptyList() })
    }
    // Saved stations are read again on each call, so a new show2 picks up changes.
    savedStations = mSharedPreferencesDataHelper.getSavedStations()

    val layoutTransition: LayoutTransition? = null
    container?.layoutTransition = layoutTransition
  }

  fun setDateClickListener() {
    dateTextView?.setOnClickListener { showDateTimePicker() }
  }

  fun removeDateClickListener() {
    dateTextView?.setOnClickListener(null)
  }

  /**
   * fragment must also be a BaseFragment; any other LocationPermissionCallback makes the cast
   * throw ClassCastException.
   */
  private fun showDateTimePicker() {
    val picker = DateTimePickerDialog.newInstance(fragment, dateTime, maxDate, isArrivalTime)
    picker.v1((fragment as BaseFragment).parentFragmentManager, null)
  }

  private fun updateDateText() {
    dateTextView?.text = DateFormatter.formatDateTime(dateTime, isArrivalTime)
  }

  private fun bindViaStations() {
    for (i in mViaStations.indices) {
      // Via rows get the minus icon and no saved stations, and each row takes the visibility
      // stored at its index.
      mViaStations[i]?.bind(viaStationText, null, R.drawable.via_station_minus, this, stations, null, stationKeywords)
      mViaStations[i]?.setRowVisibility(mViaStationsVisibilities[i], false)
    }
  }

  fun show2(
    dateTime: r,
    isArrivalTime: Boolean,
    maxDate: r,
    fragment: LocationPermissionCallback,
    listener: ViaStationsVisibilityListener?,
    locationButtonListener: LocationButtonListener,
    visibilities: IntArray?
  ) {
    // This runs first so that the station load has started before the loop below waits for it.
    showSearchInputs(dateTime, isArrivalTime, maxDate, fragment, locationButtonListener)

    // Polls every 10 ms on the calling thread until both lists are set. The failure handlers set
    // empty lists, so a failed load also ends the wait.
    while (stations == null || stationKeywords == null) {
      Thread.sleep(10)
    }

    startStationRow?.bind(
        startStationText,
        null,
        R.drawable.ic_geolocation,
        this,
        stations,
        savedStations,
        stationKeywords
    )
    endStationRow?.bind(
        endStationText,
        null,
        R.drawable.ic_swap_stations,
        this,
        stations,
        savedStations,
        stationKeywords
    )

    mViaStationsListener = listener
    // Given visibilities are used as they are, so the caller and the listener share the array this
    // view changes.
    if (visibilities == null) resetViaStationVisibilities() else mViaStationsVisibilities = visibilities

    bindViaStations()
    addViaStationButton?.setOnClickListener { showNextViaStation() }
  }

  private fun showSearchInputs(
    dateTime: r,
    isArrivalTime: Boolean,
    maxDate: r,
    fragment: LocationPermissionCallback,
    locationButtonListener: LocationButtonListener
  ) {
    bindSearchParams(dateTime, isArrivalTime, maxDate, fragment)
    this.locationButtonListener = locationButtonListener
    startStationRow?.visibility = VISIBLE
    endStationRow?.visibility = VISIBLE
  }

  /**
   * The start row's action asks for the location, the end row's action swaps stations, and any
   * other row is a via row, which gets hidden.
   */
  override fun onRowActionClick(stationRow: StationRow) {
    if (stationRow == startStationRow) {
      locationButtonListener?.onLocationButtonClicked()
    } else if (stationRow == endStationRow) {
      swapStations()
    } else {
      hideViaStation(stationRow)
    }
  }

  private fun swapStations() {
    // Copies the end row's station into the start row; this method leaves the end row as it is.
    startStationRow?.copyStationFrom(endStationRow)
  }

  /**
   * Shows the first via row that reports GONE. For example, with rows 0 and 1 visible, row 2 is
   * shown and the array becomes VISIBLE, VISIBLE, VISIBLE, GONE. With all four shown, nothing
   * changes and the listener is not called.
   */
  private fun showNextViaStation() {
    for (i in mViaStations.indices) {
      val row = mViaStations[i]
      if (row != null) {
        val visibility = row.visibilityForViaStation

        if (visibility == GONE) {
          row.setRowVisibility(VISIBLE, true)
          mViaStationsVisibilities[i] = VISIBLE

          mViaStationsListener?.onViaStationsVisibilityChanged(mViaStationsVisibilities)
          return
        }
      }
    }
  }

  /**
   * Unlike bindSearchParams, this accepts a null date and formats whatever it receives.
   */
  fun onDateTimeChanged(dateTime: r?) {
    this.dateTime = dateTime
    dateTextView?.text = DateFormatter.formatDateTime(dateTime, isArrivalTime)
  }

  val endStation: Station?
    get() = endStationRow?.stationPicker?.station

  val startStation: Station?
    get() = startStationRow?.stationPicker?.station

  val viaStationIds: List<Long>
    get() {
      val ids = ArrayList<Long>()
      // The lambdas keep rows that are visible and hold a valid station, then add each kept row's
      // station id, or 0 if none, in row order.
      i_2.n<StationRow>(*mViaStations)
          .h { viaStation: StationRow -> viaStation.visibilityForViaStation == VISIBLE }
          .h { viaStation: StationRow -> viaStation.stationPicker.hasValidStation() }
          .f { row -> ids.add(row?.stationPicker?.station?.id ?: 0L) }
          .x()
      return ids
    }

  fun validateInputs(): Boolean {
    // A missing row or picker makes the comparison null rather than false, so it passes this
    // check.
    if (startStationRow?.stationPicker?.hasValidStation() == false) return false
    if (endStationRow?.stationPicker?.hasValidStation() == false) return false
    // Equal stations, or two null stations, show the error toast and fail validation.
    if (startStationRow?.stationPicker?.station == endStationRow?.stationPicker?.station) {
      Toast.makeText(context, R.string.search_inputs_equals_error, Toast.LENGTH_SHORT).show()
      return false
    }
    return true
  }

  fun setStartStationText(text: String?) {
    startStationRow?.stationPicker?.setText(text)
  }

  fun setEndStationText(text: String?) {
    endStationRow?.stationPicker?.setText(text)
  }

  interface ViaStationsVisibilityListener {
    /**
     * Receives the shared visibilities array after each show or hide of a via row.
     */
    fun onViaStationsVisibilityChanged(visibilities: IntArray?)
  }

  interface LocationButtonListener {
    fun onLocationButtonClicked()
  }
}
