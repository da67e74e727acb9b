/*
 * Shows a bottom sheet where the user picks brands for a connection filter, sends each user action
 * to the presenter and draws whatever the presenter sends back through the view callbacks. Two
 * lists each get their own BrandsAdapter with this sheet as the check listener, and a header row
 * shows or hides the expandable list while rotating a separator. The starting filter comes from
 * the arguments, or is a default one. On apply, the presenter calls showFilter, which returns the
 * filter as a fragment result and closes the sheet.
 */
package app.filter.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.binding.ListScreenBinding
import app.mvp.MvpBottomSheetFragment
import app.resources3.StringIds2
import app.ui.UiUtils
import app.ui.util.goneView
import app.ui.util.showView
import brands.presentation.BrandFilterInteraction
import brands.presentation.BrandFilterPresenter
import brands.presentation.BrandFilterView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.torrevex.domain.model.Brand
import pl.torrevex.domain.model.ConnectionFilter

class BrandFilterBottomSheet : MvpBottomSheetFragment<ConnectionFilterParcelable, BrandFilterView, BrandFilterPresenter>(), BrandFilterView,
    BrandCheckListener {
    /**
     * Null until onCreateView inflates it; every use goes through safe calls, so callbacks that
     * arrive before inflation change nothing.
     */
    private var binding: ListScreenBinding? = null

    // Sets the sheet's peek height to the content's measured height once laid out
    private class BottomSheetLayoutListener(
        private val view: View,
        private val behavior: CoordinatorLayout.Behavior<*>,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes it run once, so later layout passes, such as
            // showing the expandable list, do not reset the peek height.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val peekHeight = view.measuredHeight
            (behavior as BottomSheetBehavior<*>).peekHeight = peekHeight
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetBehavior(view)
    }

    private fun setupBottomSheetBehavior(view: View) {
        val parent = view.parent as View
        val layoutParams = parent.layoutParams
        // The behavior is read from the parent's CoordinatorLayout params; if it is not a
        // BottomSheetBehavior, no listener is added and the peek height stays as it was.
        val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior

        if (behavior is BottomSheetBehavior<*>) {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetLayoutListener(view, behavior)
            )
        }
    }

    private fun bindClickListeners() {
        binding?.relativeLayout?.setOnClickListener {
            // A visible list means the section is open, so this branch hides it and rotates the
            // separator from 180 back to 0.
            if  (binding?.primaryList?.isVisible == true) {
                UiUtils.instance.createRotationAnimator(
                    binding?.separator,
                    180f,
                    0f,
                    100
                ).start()
                binding?.primaryList?.let { it.goneView() }
            } else {
                binding?.primaryList?.let { it.showView() }
                // The sheet opens up to its new height, so apply and cancel stay on the screen.
                (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                UiUtils.instance.createRotationAnimator(
                    binding?.separator,
                    0f,
                    180f,
                    100
                ).start()
            }
        }

        binding?.checkBox?.setOnClickListener {
            // The presenter decides the result and answers with showSelectAll or showDeselectAll,
            // which set the checkbox text and state.
            presenter.handleInteraction(BrandFilterInteraction.ToggleAllInteraction.INSTANCE)
        }

        binding?.secondButton?.setOnClickListener { dismiss() }

        // This also fires when setOnlyDirect changes the switch from code, so the presenter gets
        // its own value back.
        binding?.switchCompat?.setOnCheckedChangeListener { _, state ->
            presenter.handleInteraction(BrandFilterInteraction.OnlyDirectInteraction(state))
        }
    }

    override fun showFilter(filter: ConnectionFilter) {
        val bundle = Bundle()
        // The receiving screen must read the same result key and bundle key to get the filter.
        bundle.putSerializable("FilterBottomSheetDialogFilterKey", filter)
        setFragmentResult("FilterBottomSheetDialogResultKey", bundle)
        dismiss()
    }

    override fun setExpandableBrands(expandableBrands: List<Brand>) {
        // A new adapter on each call replaces the old one, so the list starts over from the given
        // brands.
        binding?.primaryList?.adapter = BrandsAdapter(
            expandableBrands,
            this,
        )
    }

    override fun setVisibleBrands(visibleBrands: List<Brand>) {
        binding?.secondaryList?.adapter = BrandsAdapter(
            visibleBrands,
            this,
        )
    }

    override fun refreshSelectionState() {
        // Both lists are redrawn so their check marks match the presenter's selection; any
        // throwable is caught and dropped.
        try {
            binding?.secondaryList?.adapter?.notifyDataSetChanged()
            binding?.primaryList?.adapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
        }
    }

    override fun onBrandChecked(brand: Brand, isChecked: Boolean) {
        presenter.handleInteraction(BrandFilterInteraction.BrandToggleInteraction(brand, isChecked))
    }

    override fun createSavedState() = ConnectionFilterParcelable(
        arguments?.let { it.getSerializableCompat("connectionFiltersKey", ConnectionFilter::class.java) } ?: ConnectionFilter()
    )

    override fun showDeselectAll() {
        binding?.checkBox?.isChecked = false
        binding?.checkBox?.text = getString(StringIds2.notAllSelectedLabel)
    }

    override fun showSelectAll() {
        binding?.checkBox?.isChecked = true
        binding?.checkBox?.text = getString(StringIds2.allSelectedLabel)
    }

    override fun setAnyChecked(state: Boolean) {
        // The apply button has no action until the presenter calls this. With at least one brand
        // checked it sends ApplyInteraction; otherwise it only shows a toast, and the sheet stays
        // open.
        if (state) binding?.firstButton?.setOnClickListener { presenter.handleInteraction(BrandFilterInteraction.ApplyInteraction.INSTANCE) }
        else binding?.firstButton?.setOnClickListener {
            Toast.makeText(
                requireContext(),
                StringIds2.nothingSelectedMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun setOnlyDirect(onlyDirect: Boolean) {
        binding?.switchCompat?.isChecked = onlyDirect
    }
}
