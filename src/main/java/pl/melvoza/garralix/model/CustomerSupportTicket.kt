/*
 * Carries a support message's sender details, subject and body; every field is optional.
 */
package pl.melvoza.garralix.model

data class CustomerSupportTicket(
    val customerEmailAddress: String = "",
    val customerName: String = "",
    val subject: String = "",
    val body: String = ""
)
