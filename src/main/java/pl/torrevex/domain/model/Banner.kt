/*
 * Serializable banner that sorts by position and can carry an image stream, which Java
 * serialization skips.
 */
package pl.torrevex.domain.model

import java.io.InputStream
import java.io.Serializable

data class Banner(val id: Long,
                  val name: String,
                  val slug: String,
                  val message: String,
                  val imageUrl: String,
                  val href: String,
                  val position: Int,
                  @Transient var imageStream: InputStream? = null) : Serializable, Comparable<Banner> {
    /**
     * Sorting is ascending by position, so lower positions come first, and equal positions compare
     * as 0 even when other fields differ.
     */
    override fun compareTo(other: Banner): Int {
        return position.compareTo(other.position)
    }

}
