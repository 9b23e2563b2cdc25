package callbacks

/**
 * A confirm dialog's cancel action (kind 2, the only kind the app uses): nothing more to do, the
 * dialog closes itself.
 */
class DialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
