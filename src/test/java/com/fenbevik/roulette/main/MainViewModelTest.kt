package com.fenbevik.roulette.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.roulette.data.ItemRouletteEntity
import com.fenbevik.roulette.common.SpecialEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import roulette.viewmodel.MainViewModel

/** The spin's rules: weighted pick, target angle inside the winning segment, shift effects. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private fun item(rate: Int) = ItemRouletteEntity(1, "x", 0, 0, false, rate)

    // Five equal items as the wheel lays them out: item i owns [72i, 72i + 72) in rotation degrees,
    // stored as its end at 2i and its start at 2i + 1.
    private val degrees = arrayListOf<Float>().apply {
        for (i in 0 until 5) {
            add((72f * (i + 1)) % 360f)
            add(72f * i)
        }
    }

    private fun viewModel(): MainViewModel {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        return MainViewModel(RuntimeEnvironment.getApplication(), owner.lifecycle).apply {
            repeat(5) { angles.add(72f) }
        }
    }

    @Test
    fun weightedPickFollowsTheWeightsAndNeverPicksAZeroWeight() {
        val items = arrayListOf(item(1), item(0), item(3))
        val counts = IntArray(3)
        repeat(20000) { counts[MainViewModel.pickRandomIndex(4, items)]++ }
        assertEquals(0, counts[1])
        val ratio = counts[2].toDouble() / counts[0]
        assertTrue("ratio $ratio", ratio in 2.8..3.2)
    }

    @Test
    fun targetAngleLiesInsideTheWinningSegmentAfterEightTurns() {
        repeat(200) {
            val index = it % 5
            val angle = MainViewModel.degreeOfIndex(index, degrees) - 2880f
            assertTrue("$index: $angle", angle > 72f * index + 1f && angle < 72f * index + 71f)
        }
        // A segment across 0: start 350, end 10 gives an angle in (351, 369).
        val angle = MainViewModel.degreeOfIndex(0, arrayListOf(10f, 350f)) - 2880f
        assertTrue("$angle", angle > 351f && angle < 369f)
    }

    @Test
    fun shiftsMoveTheResultByTheirStepsAcrossTheWrapAndFakeShiftKeepsIt() {
        val model = viewModel()
        model.resultIndex = 4
        model.targetDegree = MainViewModel.degreeOfIndex(4, degrees)
        // Before: +2 from the last item wraps to index 1, and the wheel turns back (a lower angle).
        val before = model.shiftDegree(true, 2, degrees)
        assertEquals(1, model.resultIndex)
        assertTrue(before < model.targetDegree)
        assertTrue(((before % 360f) + 360f) % 360f in 73f..143f)

        model.resultIndex = 1
        val after = model.shiftDegree(false, 3, degrees)
        assertEquals(3, model.resultIndex)
        assertTrue(after > model.targetDegree)

        model.effectType = SpecialEffect.FakeShift.ordinal
        model.resultIndex = 0
        model.shiftDegree(true, 3, degrees)
        assertEquals(0, model.resultIndex)
    }
}
