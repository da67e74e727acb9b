/*
 * Hosts a multi-step creator as a pager of step fragments. The presenter picks the steps by
 * calling loadFragments (five steps) or loadDiscountFragments (birthday and profile only). Swiping
 * and tab taps are both turned off, so the visible step changes only when the presenter calls
 * selectPage. The back key and the toolbar home item both go to the presenter's navigateBack,
 * which ends the screen through closeScreen.
 */
package pl.melvoza.garralix.ui.creator.container

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.common.ui.base.BaseMvpActivity
import app.common.ui.extensions.makeVisible
import com.google.android.material.tabs.TabLayoutMediator
import e.h.e.a
import e.h.m.t
import kotlinx.android.synthetic.main.activity_creator.*
import pl.melvoza.garralix.ui.creatorsteps.birthday.BirthdayFragment
import pl.melvoza.garralix.ui.creatorsteps.cards.CardsFragment
import pl.melvoza.garralix.ui.creatorsteps.discounts.DiscountsFragment
import pl.melvoza.garralix.ui.creatorsteps.profile.ProfileFragment
import pl.melvoza.garralix.ui.creatorsteps.terms.TermsFragment
import pl.melvoza.garralix.view.utils.activity.ActivityUtils
import pl.torrevex.R

class CreatorActivity : BaseMvpActivity<CreatorView, CreatorState, CreatorPresenter>(), CreatorView {

    /**
     * Assigned in setupViewPager. Because it is lateinit, reading it before either load method has
     * run throws.
     */
    private lateinit var adapter: CreatorPagerAdapter

    override fun getLayoutId(): Int = R.layout.activity_creator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.u(false)
            it.s(true)
        }
        ActivityUtils.setUp(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is routed to the presenter the same way as the back key, but super is
        // still asked for the return value.
        if(item.itemId == android.R.id.home) getPresenter().navigateBack()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fragments and icons are paired by index, so both lists must share length and order. A
     * fragment with no matching icon gets a tab with no icon set.
     */
    private fun setupViewPager(fragments: List<Fragment>, iconIds: List<Int>) {
        adapter = CreatorPagerAdapter(
            this,
            fragments)

        creatorViewPager.adapter = adapter
        // Swiping is disabled here. Together with the non-clickable tabs below, this leaves
        // selectPage as the only way to move between steps.
        creatorViewPager.isUserInputEnabled = false
        creatorViewPager.g(object: ViewPager2.OnPageChangeCallback() {

            override fun c(position: Int) {
                super.c(position)
                // Position 0 reads the page-one dimension and every later position reads the
                // shared one. For example, moving from step 0 to step 1 changes the value passed
                // along with creatorAppBarLayout.
                if(position == 0) t.s0(creatorAppBarLayout, resources.getDimension(R.dimen.creator_page_one_elevation_height))
                else t.s0(creatorAppBarLayout, resources.getDimension(R.dimen.creator_page_others_elevation_height))
            }
        })
        creatorViewPager.setPageTransformer(FadePageTransformer)

        // For each tab position, the loop scans iconIds and uses only the entry whose index
        // matches. In the full flow, position 2 gets creator_discount_card. That tab's view is
        // then made non-clickable and non-focusable, so tapping a tab cannot change the step.
        TabLayoutMediator(creatorTabLayout,
            creatorViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                iconIds.forEachIndexed { index, id ->
                    if(index == position) {
                        tab.setIcon(a.f(this, id))
                        tab.view.isClickable = false
                        tab.view.isFocusable = false
                    }
                }

            }).a()
    }

    /**
     * Full flow: discounts, birthday, cards, terms, profile, each with its icon in the same order.
     */
    override fun loadFragments() {

        setupViewPager(listOf(
            DiscountsFragment(),
            BirthdayFragment(),
            CardsFragment(),
            TermsFragment(),
            ProfileFragment()), listOf(
            R.drawable.creator_discount,
            R.drawable.creator_birthday,
            R.drawable.creator_discount_card,
            R.drawable.creator_tick,
            R.drawable.creator_user))
    }

    /**
     * Shorter flow with only the birthday and profile steps, reusing their icons from the full
     * flow.
     */
    override fun loadDiscountFragments() {
        setupViewPager(listOf(
            BirthdayFragment(),
            ProfileFragment()), listOf(
            R.drawable.creator_birthday,
            R.drawable.creator_user))
    }

    /**
     * Called by the presenter; this is the only path that changes the visible step.
     */
    override fun selectPage(position: Int) {
        creatorViewPager.j(position, false)
    }

    fun onRefreshRequested() {
        getPresenter().refresh()
    }

    /**
     * super is not called, so the default finish is skipped. The presenter decides, and it calls
     * closeScreen when the screen should end.
     */
    override fun onBackPressed() {

        getPresenter().navigateBack()
    }

    override fun closeScreen() {
        finish()
    }

    private object FadePageTransformer: ViewPager2.PageTransformer {

        /**
         * Runs for each attached page on every scroll update, whatever the position. Each call
         * resets alpha to 0 and starts a fresh 250 ms fade back to 1.
         */
        override fun transformPage(view: View, position: Float) {
            view.alpha = 0f
            view.makeVisible()

            // Start Animation for a short period of time
            view.animate()
                .alpha(1f)
                .setDuration(250)
                .start()
        }
    }
}
