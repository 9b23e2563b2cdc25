/*
 * Shared constant lists; periodDays maps ISO 8601 period codes to days, counting a month as 30 and
 * a year as 365.
 */
package analytics

object PlanConstants {
    val roundIntervals = arrayListOf(3, 9, 15)
    val retryDelays = arrayListOf(2, 4, 8)
    val regionCodes = arrayListOf("CN", "SG","CHS")
    val periodDays = mapOf(
        "P1D" to 1,
        "P3D" to 3,
        "P1W" to 7,
        "P1M" to 30,
        "P3M" to 90,
        "P6M" to 180,
        "P1Y" to 365
    )
}
