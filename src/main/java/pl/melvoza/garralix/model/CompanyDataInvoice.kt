/*
 * Company invoice details as five non-null strings, with data-class equality and copy.
 */
package pl.melvoza.garralix.model

data class CompanyDataInvoice(val companyName: String,
                              val companyNumber: String,
                              val companyAddress: String,
                              val postalCode: String,
                              val city: String)
