/*
 * Fixed set of first-occurrence event identifiers for analytics logging.
 */
package com.fenbevik.roulette.common

enum class EventLogAnalytics {
    first_open_create_new_roulette,
    first_tap_done_new_roulette,
    first_tap_start_and_spin,
    first_open_settings_screen,
    first_open_premium_pack_screen
}
