/*
 * Gson body for a customer support ticket, where every field except the recipient is nullable.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Customer support ticket; [to] defaults to the support address.
 */
data class CustomerSupportTicketJson(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String = TO_ADDRESS_EMAIL
) {
    companion object {
        /**
         * Default for to, so a ticket built without a recipient still carries this address.
         */
        private const val TO_ADDRESS_EMAIL = "support@helpdesk.example"
    }
}
