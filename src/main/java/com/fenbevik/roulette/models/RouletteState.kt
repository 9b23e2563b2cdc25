/*
 * Holds the mutable state of one roulette: its items, their angles, the current rotation, the
 * result text, the reset text and the linked setting and roulette entities.
 */
package com.fenbevik.roulette.models

import androidx.annotation.Keep
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity

@Keep
class RouletteState(
    var arrItemRouletteEntity: ArrayList<ItemRouletteEntity> = arrayListOf(),
    var buttonStart: Int = 100,
    var idItemDeleted: Int = 0,
    var arrDegree: ArrayList<Float> = arrayListOf(),
    var rotate: Float = 0f,
    var tvRes: String = "",
    var tvReset: String = "",
    var degreeDeleteItem: Float = 0f,
    var degreeStartFirstItem: Float = 0f,
    var mStartTemplate: Float = 0f,
    var countRotating: Int?,
    var settingEntity: SettingRouletteEntity?,
    var rouletteEntity: RouletteEntity?
)
