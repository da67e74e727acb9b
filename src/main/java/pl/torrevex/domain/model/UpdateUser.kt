/*
 * Holds a user update in which every field may be null, meaning it is left empty. The two
 * secondary constructors copy from a User or from another UpdateUser. While copying they turn
 * blank strings, empty card lists, documentType -1, discountId 26 and companyCode 0 into null.
 * equals and hashCode are written by hand over the same ten fields, so they agree with each other.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class UpdateUser(
    var agreedToTerms: Boolean? = null,
    val privacyAccepted: Boolean? = null,
    var name: String? = null,
    var surname: String? = null,
    val documentNumber: String? = null,
    val documentType: Int? = null,
    var birthday: String? = null,
    var discountId: Int? = null,
    var discountCardIds: List<Int>? = null,
    var email: String? = null,
    val partialUpdate: Boolean? = true,
    var companyCode: Int? = null
) : Serializable {

  /**
   * partialUpdate is always true here, even for a null user, whose other fields all become null.
   * For example, a User with name " " and discountId 26 gives name null and discountId null, while
   * a discountId of 3 is kept.
   */
  constructor(user: User?) : this(
      user?.agreedToTerms,
      user?.privacyAccepted,
      user?.name?.takeUnless(String?::isNullOrBlank),
      user?.surname?.takeUnless(String?::isNullOrBlank),
      user?.documentNumber?.takeUnless(String?::isNullOrBlank),
      user?.documentType?.takeIf { it != -1 },
      user?.birthday?.takeUnless(String?::isNullOrBlank),
      user?.discountId?.takeIf { it != 26 },
      user?.discountCardIds?.takeIf(List<Int>::isNotEmpty),
      user?.email?.takeUnless(String?::isNullOrBlank),
      true,
      user?.companyCode?.takeIf { it != 0 })

  /**
   * Applies the same normalisation again, so copying an already normalised object gives an equal
   * one. partialUpdate is copied as it is, so a null source gives partialUpdate null, not the
   * default true.
   */
  constructor(user: UpdateUser?) : this(
      user?.agreedToTerms,
      user?.privacyAccepted,
      user?.name?.takeUnless(String?::isNullOrBlank),
      user?.surname?.takeUnless(String?::isNullOrBlank),
      user?.documentNumber?.takeUnless(String?::isNullOrBlank),
      user?.documentType?.takeIf { it != -1 },
      user?.birthday?.takeUnless(String?::isNullOrBlank),
      user?.discountId?.takeIf { it != 26 },
      user?.discountCardIds?.takeIf(List<Int>::isNotEmpty),
      user?.email?.takeUnless(String?::isNullOrBlank),
      user?.partialUpdate,
      user?.companyCode?.takeIf { it != 0 })

  // documentType and partialUpdate are not compared
  override fun equals(other: Any?): Boolean =
      other is UpdateUser &&
          agreedToTerms == other.agreedToTerms &&
          privacyAccepted == other.privacyAccepted &&
          name == other.name &&
          surname == other.surname &&
          documentNumber == other.documentNumber &&
          birthday == other.birthday &&
          discountId == other.discountId &&
          discountCardIds == other.discountCardIds &&
          email == other.email &&
          companyCode == other.companyCode

  /**
   * Hashes the list of the same fields that equals compares. Two objects that differ only in
   * documentType or partialUpdate are equal and have the same hash.
   */
  override fun hashCode(): Int =
      listOf(
              agreedToTerms,
              privacyAccepted,
              name,
              surname,
              documentNumber,
              birthday,
              discountId,
              discountCardIds,
              email,
              companyCode)
          .hashCode()
}
