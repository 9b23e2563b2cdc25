package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import java.util.Locale

/**
 * The Pfx strings.
 * You can get a localized message from the key.
 *
 */
object PFXStrings {
    /**
     * 次のCMへの切り替えを知らせるメッセージのKEY
     */
    const val MSG_NEXT_CM: String = "msgNextCm"

    /**
     * CMの開始を知らせるメッセージのKEY
     */
    const val MSG_START_CM: String = "msgStartCm"

    /**
     * LIVEの再開を知らせるメッセージのKEY
     */
    const val MSG_RESUME_LIVE: String = "msgResumeLive"

    /**
     * Get localized message.
     *
     * @param text String
     * @return String
     */
    fun getStrings(text: String): String {
        // displayLanguage is named in the default locale's own language, so a Japanese locale
        // yields "日本語" and English yields "English".
        val lang: String = Locale.getDefault().displayLanguage ?: "English"
        // 日本語の場合は日本語の文言を返す
        return if (lang.equals("日本語")) {
            // An unknown key returns an empty string, both here and in the English table.
            when (text) {
                "msgNextCm" -> "まもなく次のCMに切り替わります。"
                "msgResumeLive" -> "まもなくLIVEが再開します。"
                "msgStartCm" -> "まもなくCMが始まります。"
                else -> ""
            }
        } else if (lang.equals("English")) {
            // Every language other than Japanese, English included, gets the English text.
            getEnglishString(text)
        } else {
            getEnglishString(text)
        }
    }

    /**
     * Get english string
     *
     * @param key String
     * @return String
     */
    private fun getEnglishString(key: String): String {
        return when (key) {
            "msgNextCm" -> "Switching to the next CM shortly."
            "msgResumeLive" -> "The Live will resume soon."
            "msgStartCm" -> "The CM starts soon."
            else -> ""
        }
    }
}
