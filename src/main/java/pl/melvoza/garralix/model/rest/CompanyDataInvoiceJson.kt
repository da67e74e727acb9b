/*
 * Parses a Gson response holding an optional company object and turns it into a CompanyDataInvoice
 * whose fields are never null.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

import pl.melvoza.garralix.model.CompanyDataInvoice

data class CompanyDataInvoiceJson(
    @SerializedName("company")
    val company: Details?
) {
    data class Details(
        var name: String? = null,
        var nip: String? = null,
        var street: String? = null,
        @SerializedName("postal_code") var postalCode: String? = null,
        var city: String? = null
    )

    fun toCompanyDataInvoice(): CompanyDataInvoice {
        /**
         * A missing company yields five empty strings, and any absent detail becomes empty. For
         * example, a company with only name "X" gives companyName "X" and the other four blank.
         */
        return if (company != null)
            CompanyDataInvoice(
                companyName = company.name ?: "",
                companyNumber = company.nip ?: "",
                companyAddress = company.street ?: "",
                postalCode = company.postalCode ?: "",
                city = company.city ?: ""
            )
        else CompanyDataInvoice("", "", "", "", "")
    }
}
