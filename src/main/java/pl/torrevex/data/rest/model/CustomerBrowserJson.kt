package pl.torrevex.data.rest.model

import u3.c_2

/**
 * Every field is a string, numbers included; user agent, accept header, colour depth and challenge
 * window size have fixed defaults.
 */
internal data class CustomerBrowserJson(
	@c_2("browser_screen_height")
	val browserHeightPx: String,
	@c_2("browser_screen_width")
	val browserWidthPx: String,
	@c_2("browser_t_z")
	val tz: String,
	@c_2("user_agent")
	val userAgent: String = "Android WebView",
	@c_2("browser_accept_header")
	val acceptHeader: String = "*/*",
	@c_2("browser_color_depth")
	val colorDepth: String = "32",
	@c_2("challenge_window_size")
	val challengeWindowSize: String = "05"
)
