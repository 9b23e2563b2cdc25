/*
 * Top-level helpers for picking random sound ordinals, formatting prices, building a user-ID
 * suffix and checking strings and timestamps. The RouletteUtils object forwards two of them under
 * the names the screens call.
 */
package analytics

import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.SoundStatus
import com.fenbevik.roulette.common.SoundType
import com.fenbevik.roulette.models.SoundModel
import com.revenuecat.purchases.Purchases
import app.callbacks.PredicateDispatcher
import app.serialization.ModuleLambda
import app.text.FontSizeLambda
import app.text.MixedLambda
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Returns a BackgroundMusic ordinal for BG_MUSIC, otherwise a DecisionSound ordinal; an unlisted
 * binding gives 0.
 */
fun pickOption(state: SoundModel, isBackground: Boolean): Int {
    // Each filtering branch works on a fresh mutable copy of values(), so removeAll never changes
    // the enum. An isBackground draw uses an inclusive ordinal range: if Cheerful1 were 3 and
    // Physical5 were 7, the result is one of 3 to 7.
    return if (state.type == SoundType.TypeBackgroundMusic) BackgroundMusic.values().toMutableList().let { list ->
        when {
            isBackground -> Random.nextInt(
                BackgroundMusic.Cheerful1.ordinal..BackgroundMusic.Physical5.ordinal
            )
            else -> {
                list.removeAll { ModuleLambda(2)(it) as Boolean }
                // random() throws NoSuchElementException if the filter removed every entry.
                list.random().ordinal
            }
        }
    } else DecisionSound.values().toMutableList().let { l ->
        when(state.binding) {
            DecisionSoundType.TypeFunny -> when {
                isBackground -> Random.nextInt(
                    DecisionSound.Funny1.ordinal..DecisionSound.FunnyLast.ordinal
                )
                else -> {
                    l.removeAll { MixedLambda(2)(it) as Boolean }
                    l.random().ordinal
                }
            }
            DecisionSoundType.TypeSFX -> when {
                isBackground -> Random.nextInt(DecisionSound.SFX1.ordinal..DecisionSound.SFXLast.ordinal)
                else -> {
                    // Keeps only unflagged TypeSFX sounds whose mode is neither RANDOM nor NONE.
                    // The TypeFail branch applies the same rule to TypeFail.
                    l.removeAll { it.state.flag == true || it.state.mode == SoundStatus.RANDOM || it.state.mode == SoundStatus.NONE || it.state.binding != DecisionSoundType.TypeSFX }
                    l.random().ordinal
                }
            }
            DecisionSoundType.TypeFail -> when {
                isBackground -> Random.nextInt(
                    DecisionSound.AllFirst.ordinal..DecisionSound.AllLast.ordinal
                )
                else -> {
                    l.removeAll { it.state.flag == true || it.state.mode == SoundStatus.RANDOM || it.state.mode == SoundStatus.NONE || it.state.binding != DecisionSoundType.TypeFail }
                    l.random().ordinal
                }
            }
            DecisionSoundType.TypeWin -> when {
                isBackground -> Random.nextInt(
                    DecisionSound.PresetFirst.ordinal..DecisionSound.PresetLast.ordinal
                )
                else -> {
                    l.removeAll { PredicateDispatcher(1)(it) as Boolean }
                    l.random().ordinal
                }
            }
            DecisionSoundType.TypeOther -> when {
                isBackground -> {
                    // TypeOther is the only binding that filters in both cases.
                    l.removeAll { FontSizeLambda(1)(it) as Boolean }
                    l.random().ordinal
                }
                else -> {
                    l.removeAll(RandomOrNoneFilter())
                    l.random().ordinal
                }
            }
            else -> 0
        }
    }
}

fun formatCurrency(price: Double, currencyCode: String, monetizationSettings: Boolean): String {
    // Uses the first available locale whose currency matches the code, or the default locale.
    // Currency.getInstance throws for locales without a country, so those count as no match.
    val locale = Locale.getAvailableLocales().find { locale ->
        try { Currency.getInstance(locale).currencyCode == currencyCode } catch (e: Exception) { false }
            }
            ?: Locale.getDefault()
    val fmt = NumberFormat.getCurrencyInstance(locale) as? DecimalFormat
    val symbols = fmt?.decimalFormatSymbols
    val currencySymbol = symbols?.currencySymbol
    // Blanking the symbol makes format return the bare number. The saved symbol then goes in front
    // when monetizationSettings is true and behind otherwise, e.g. "$9.99" or "9.99$".
    symbols?.currencySymbol = ""
    fmt?.decimalFormatSymbols = symbols
    val formatted = fmt?.format(price)?.trim()
    return if (monetizationSettings) "$currencySymbol$formatted" else "$formatted$currencySymbol"
}

/**
 * Keeps the text after the first colon, or the whole ID if there is none, so "a:b:c" gives ", ID:
 * b:c".
 */
fun userIdSuffix(): String = if (Purchases.isConfigured) Purchases.sharedInstance.appUserID.let { ", ID: " + it.substringAfter(":", it) } else ""

fun String.startsWithNonDigit() : Boolean {
    // Checks the first character after trimming: " x1" gives true and "7x" gives false.
    return "^\\D".toPattern().matcher(this.trim()).find()
}

val Long.isOlderThanDay : Boolean get() {
    // True once now is past the stamp plus 24 hours, so a 09:00 stamp counts as older from just
    // after 09:00 the next day.
    val dayLater = Calendar.getInstance().apply { timeInMillis = this@isOlderThanDay; add(Calendar.HOUR_OF_DAY, 24) }
    return Calendar.getInstance().after(dayLater)
}

/** The helpers above in the form the screens call them: RouletteUtils.x(...). */
object RouletteUtils {
    /**
     * isPurchased becomes pickOption's isBackground flag.
     */
    fun randomSoundIndex(state: SoundModel, isPurchased: Boolean) = pickOption(state, isPurchased)
    fun isReviewTimeReached(time: Long) = time.isOlderThanDay
}
