/*
 * Holds a full user profile. @JvmOverloads also creates a constructor without loginMethod, which
 * then defaults to "TORREVEX".
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class User @JvmOverloads constructor(
    var agreedToTerms: Boolean,
    val privacyAccepted: Boolean,
    val email: String,
    val name: String,
    val surname: String,
    var documentNumber: String,
    var documentType: Int,
    var birthday: String,
    var discountId: Int,
    val discountCardIds: List<Int>,
    val affiliateCode: String?,
    val passengerId: Long,
    val moneyBack: Boolean,
    val locale: String,
    val companyCode: Int,
    var loginMethod: String = "TORREVEX"
) : Serializable {

  /**
   * Checks only length for name and surname, so " " passes them, while a blank email or birthday
   * fails. discountId must be positive and not 26, so 0 or 26 fails.
   */
  fun isCorrect() =
      email.isBlank().not() &&
          birthday.isBlank().not() &&
          agreedToTerms &&
          discountId > 0 &&
          discountId != 26 &&
          name.length > 0 &&
          surname.length > 0
}
