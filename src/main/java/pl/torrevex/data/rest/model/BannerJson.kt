package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Banner
import u3.c_2

data class BannerJson(
    @field:c_2("id")
    val id: Long? = null,

    @field:c_2("name")
    val name: String? = null,

    @field:c_2("slug")
    val slug: String? = null,

    @field:c_2("message")
    val message: String? = null,

    @field:c_2("image_url")
    val imageUrl: String? = null,

    @field:c_2("href")
    val href: String? = null,

    @field:c_2("position")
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
