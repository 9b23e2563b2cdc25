package analytics

/**
 * Screen names sent through Analytics.logScreenView (the constant's name is the screen name).
 */
enum class AnalyticsScreen {
    roulette_home,
    roulette_list,
    roulette_editor,
    settings,
    settings_bgm,
    settings_sound,
    settings_effect,
    premium_paywall
}
