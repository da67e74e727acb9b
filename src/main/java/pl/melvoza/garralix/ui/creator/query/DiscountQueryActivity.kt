/*
 * Asks the user a yes/no question and forwards each button press to the presenter. The presenter
 * answers by opening CreatorActivity with or without the discounts flag, showing or hiding
 * progress, showing a success snackbar, or opening the terms dialog. Both creator launches share
 * ACTIVITY_REQUEST_CODE. A RESULT_OK coming back from either launch is passed on to whoever
 * started this screen, and then this screen closes. The terms dialog reports both agreement
 * options to the presenter on each selection callback and makes its save action usable only while
 * both are selected.
 */
package pl.melvoza.garralix.ui.creator.query

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.common.ui.base.BaseMvpActivity
import app.common.ui.extensions.disabled
import app.common.ui.extensions.enabled
import com.google.android.material.snackbar.Snackbar
import f.a.a.d_2
import f.a.a.m_2
import f.a.a.n.a
import f.a.a.s.b
import kotlinx.android.synthetic.main.activity_discount_query.*
import pl.melvoza.garralix.ui.creator.container.CreatorActivity
import pl.melvoza.garralix.view.DebouncedClickListener
import pl.torrevex.R

class DiscountQueryActivity : BaseMvpActivity<DiscountQueryView, DiscountQueryState, DiscountQueryPresenter>(), DiscountQueryView {

    override fun getLayoutId(): Int = R.layout.activity_discount_query

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each listener only forwards to the presenter from onDebouncedClick. The screen itself
        // keeps no state about the answer.
        discountQueryYesButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                getPresenter().onYesClicked()
            }
        })

        discountQueryNoButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                getPresenter().onNoClicked()
            }
        })

        discountQueryLogoutButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                getPresenter().onLogoutClicked()
            }
        })

    }

    override fun showProgress(message: String) {
        this.discountQueryProgressOverlayView.showMessage(message)
    }

    override fun showSuccessSnackbar() {
        Snackbar.make(this.discountQueryContainer,
            getString(R.string.data_update_success_information_text), Snackbar.LENGTH_LONG).N()
    }

    override fun hideProgress() {
        this.discountQueryProgressOverlayView.hide()
    }

    override fun openCreator() {
        val intent = Intent(this, CreatorActivity::class.java)
        // The false value under this key is the only difference from openCreatorWithDiscounts,
        // which sends true.
        intent.putExtra("creatorActivityDiscountsExtra", false)
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
    }

    override fun openCreatorWithDiscounts() {
        val intent = Intent(this, CreatorActivity::class.java)
        intent.putExtra("creatorActivityDiscountsExtra", true)
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold. A cancelled creator, or any other request code, leaves this
        // screen open. For example, RESULT_OK with code 255 sets RESULT_OK here and finishes.
        if(resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun showTermsDialog() {

        val title = R.string.login_terms_alert_title
        val items = listOf(
            getString(R.string.login_registration_agreed_to_terms),
            getString(R.string.login_registration_consent_to_privacy)
        )
        d_2(this).apply {
            x(title)
            d(8f)
            a(false)
            b(false)
            b(
                items = items,
                waitForPositiveButton = false) { dialog, indices, _ ->
                getPresenter().setOptionSelected(AgreementOption.TermsAgreementOption, indices.any { it == 0 })
                getPresenter().setOptionSelected(AgreementOption.PrivacyConsentOption, indices.any { it == 1 })
                dialog.a(m_2.POSITIVE).apply {
                    // Enabled only when every entry is selected. With two items, two indices
                    // enable it and apply color_accent, while one or zero indices disable it and
                    // turn it grey.
                    if(indices.size == items.size) {
                        this.enabled()
                        this.b(e.h.e.a.d(this.context, R.color.color_accent))
                    }
                    else {
                        this.disabled()
                        this.b(Color.GRAY)
                    }
                }
            }
            // On save, the POSITIVE view is greyed and the dialog is dismissed, and only then does
            // onSaveClicked run. By that point the selection callback has already stored both
            // options.
            u(R.string.save) {
                it.a(m_2.POSITIVE).b(Color.GRAY)
                it.dismiss()
                getPresenter().onSaveClicked()
            }
        }.show()
    }

    companion object {

        /**
         * Shared by both creator launches and matched in onActivityResult.
         */
        const val ACTIVITY_REQUEST_CODE = 255
    }
}
