package analytics

/**
 * Event names sent through Analytics.logEvent (the constant's name is the event name).
 */
enum class AnalyticsEvent {
    roulette_created,
    roulette_edited,
    roulette_spin_started,
    roulette_spin_completed,
    spin_milestone_reached,
    setting_selected,
    premium_banner_shown,
    paywall_viewed,
    paywall_plan_selected,
    paywall_purchase_tapped,
    paywall_purchased,
    paywall_dismissed,
    trial_started
}
