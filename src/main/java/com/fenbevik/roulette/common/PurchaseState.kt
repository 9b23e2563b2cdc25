/*
 * Purchase status: not bought, restorable, or bought.
 */
package com.fenbevik.roulette.common

enum class PurchaseState {
    NotPurchase,
    PurchaseCanRestore,
    Purchase
}
