/*
 * Serializable price plan record whose defaulted fields let missing values decode as zero or
 * empty.
 */
package com.fenbevik.roulette.models

import kotlinx.serialization.Serializable

@Serializable
data class PricePlanData(
  val price: Double = 0.0,
  val formattedPrice: String = "",
  val currencyCode: String = "",
  val freeTrialDay: Int = 0,
  val offerIdToken: String = ""
)
