package app.adapters

import android.view.View

/**
 * Tap on a language row: moves the check mark to it and hands the language to the screen's
 * listener, which saves and applies it.
 */
internal class LanguageClickListener(
    private val position: Int,
    private val adapter: LanguageAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
        adapter.listener?.invoke(adapter.languages[position])
    }
}
