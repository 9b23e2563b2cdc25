package analytics

/**
 * User property names set through Analytics.setUserProperty (the constant's name is the property).
 */
enum class PremiumKey {
    is_premium,
    premium_plan,
    total_spin_count,
    last_spin_date,
    roulette_count
}
