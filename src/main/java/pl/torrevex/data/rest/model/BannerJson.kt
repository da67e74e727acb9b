package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Banner
import com.google.gson.annotations.SerializedName

data class BannerJson(
    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("slug")
    val slug: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("href")
    val href: String? = null,

    @field:SerializedName("position")
    val position: Int? = 0
) {
    /**
     * Every field falls back to a non-null value, so a banner without an id gets 0L and an
     * explicit null position becomes 0.
     */
    fun toDomain() = Banner(
        id = id ?: 0L,
        name = name ?: "",
        slug = slug ?: "",
        message = message ?: "",
        imageUrl = imageUrl ?: "",
        href = href ?: "",
        position = position ?: 0
    )
}
