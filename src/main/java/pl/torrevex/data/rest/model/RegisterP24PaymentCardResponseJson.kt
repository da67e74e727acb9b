package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse

data class RegisterP24PaymentCardResponseJson(
    @SerializedName("data")
    val data: RegisterP24PaymentCardJson? = null,

    @SerializedName("responseCode")
    val responseCode: Int? = null
) {

    /**
     * A missing responseCode becomes -1, while missing data stays null instead of getting a
     * default.
     */
    fun toDomain(): RegisterP24PaymentCardResponse =
        RegisterP24PaymentCardResponse(
            data = data?.toDomain(),
            responseCode = responseCode ?: -1
        )
}
