/*
 * Describes the client browser's screen, time zone and capabilities, with every value sent as a
 * string under the JSON keys shown.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors that drop trailing defaulted arguments, so only
 * height, width and tz must be passed; the other four fall back to fixed strings such as "05".
 */
data class CustomerBrowserJson @JvmOverloads constructor(
	@SerializedName("browser_screen_height")
	val browserHeightPx: String,
	@SerializedName("browser_screen_width")
	val browserWidthPx: String,
	@SerializedName("browser_t_z")
	val tz: String,
	@SerializedName("user_agent")
	val userAgent: String = "Android WebView",
	@SerializedName("browser_accept_header")
	val acceptHeader: String = "*/*",
	@SerializedName("browser_color_depth")
	val colorDepth: String = "32",
	@SerializedName("challenge_window_size")
	val challengeWindowSize: String = "05"
)
