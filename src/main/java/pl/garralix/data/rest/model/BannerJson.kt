package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.garralix.domain.model.Banner

data class BannerJson(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("href")
    val href: String? = null,

    @SerializedName("position")
    val position: Int? = 0,
) {
    /**
     * Null ids and positions become 0 and null text fields become empty strings, so a banner with
     * id null and position null maps to id 0 and position 0.
     */
    companion object {
        @JvmStatic
        fun toDomains(banners: List<BannerJson>): List<Banner> = banners.map { banner ->
            Banner(
                id = banner.id ?: 0,
                name = banner.name.orEmpty(),
                slug = banner.slug.orEmpty(),
                message = banner.message.orEmpty(),
                imageUrl = banner.imageUrl.orEmpty(),
                href = banner.href.orEmpty(),
                position = banner.position ?: 0,
            )
        }
    }
}
