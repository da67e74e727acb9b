/*
 * Gson request body that nests company details under a "company" key; postalCode is written as
 * "postal_code" and every field may be null.
 */
package pl.melvoza.garralix.model

import com.google.gson.annotations.SerializedName

data class CompanyDataInvoiceRequestApiModel(
    @SerializedName("company")
    val company: Details
) {
    data class Details(
        var name: String? = null,
        var nip: String? = null,
        var street: String? = null,
        @SerializedName("postal_code")
        var postalCode: String? = null,
        var city: String? = null
    )
}
