/*
 * Tracks the in-view check lifecycle and lets each move through only if its (from, to) pair is in
 * a fixed table. transitionToIfNeeded looks the pair up. When the pair is allowed or forced, it
 * runs the exit callback saved by the previous transition, switches state, saves the new exit
 * callback, then runs the enter and execute callbacks in that order. A refused transition changes
 * nothing and runs no callback. The class holds no lock, so concurrent calls are not coordinated.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

/**
 * 状態遷移ルールを管理するクラス
 *
 * @param currentState 初期状態を指定する
 */
class InViewStateMachine(currentState: InViewStateChange.InViewEventState) {
    private var state: InViewStateChange.InViewEventState
    /**
     * The exit callback registered by the transition that entered the current state. It runs when
     * that state is left and stays pending while no transition is accepted.
     */
    private var exitCallback: Callback? = null
    init {
        state = currentState
    }

    fun transitionToIfNeeded(newState: InViewStateChange.InViewEventState, enterCallback: Callback?, executeCallback: Callback?, exitCallback: Callback?, isForceTransition: Boolean) {
        // The lookup relies on InViewStateChange's equals and hashCode, because allowedTransitions
        // is a HashSet.
        val newTransition = InViewStateChange(state, newState)
        val isTransitionAllowed = allowedTransitions.contains(newTransition)
        // Staying in the same state is not in the table, so, for example, IN_VIEW_TO_EMIT to
        // IN_VIEW_TO_EMIT is ignored unless isForceTransition is true.
        if (isForceTransition || isTransitionAllowed) {
            this.exitCallback?.callback()
            state = newState
            // The new exit callback is stored before the enter callback runs. If enterCallback or
            // executeCallback triggers another transition, it is this new exit callback that
            // fires.
            this.exitCallback = exitCallback
            enterCallback?.callback()
            executeCallback?.callback()
        }
    }

    companion object {
        /**
         * Covers the cycle CHECK_STARTED → IN_VIEW_TO_EMIT → in-view success or failure →
         * OUT_VIEW_TO_EMIT → out-view success or failure → IN_VIEW_TO_EMIT. Each failed state may
         * also retry its own emit state. INITIALIZING can only go to CHECK_STARTED, and nothing
         * leads back to it. CHECK_STOPPED is reachable only from CHECK_STARTED or one of the two
         * succeeded states, and it can only return to CHECK_STARTED.
         */
        private val allowedTransitions = HashSet(listOf(
            InViewStateChange(InViewStateChange.InViewEventState.INITIALIZING, // インビュー/アウトビューチェック開始
                InViewStateChange.InViewEventState.CHECK_STARTED
            ), InViewStateChange(InViewStateChange.InViewEventState.CHECK_STARTED, // インビュー時の処理開始
                InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT, // インビュー時の実行成功
                InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_SUCCEEDED
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT, // インビュー時の実行失敗
                InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_FAILED
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_FAILED, // インビュー時の処理の再実行
                InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_FAILED, // アウトビュー時の実行準備
                InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_SUCCEEDED, // アウトビュー時の実行準備
                InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT, // アウトビュー時の処理成功
                InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_SUCCEEDED
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT, // アウトビュー時の処理失敗
                InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_FAILED
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_FAILED, // アウトビュー時の処理の再実行
                InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_FAILED, // インビュー時の実行準備
                InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_SUCCEEDED, // インビュー時の実行準備
                InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT
            ), InViewStateChange(InViewStateChange.InViewEventState.CHECK_STARTED, // インビュー/アウトビューチェック停止
                InViewStateChange.InViewEventState.CHECK_STOPPED
            ), InViewStateChange(InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_SUCCEEDED, // インビュー/アウトビューチェック停止
                InViewStateChange.InViewEventState.CHECK_STOPPED
            ), InViewStateChange(InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_SUCCEEDED, // インビュー/アウトビューチェック停止
                InViewStateChange.InViewEventState.CHECK_STOPPED
            ), InViewStateChange(InViewStateChange.InViewEventState.CHECK_STOPPED, // インビュー/アウトビューチェック開始
                InViewStateChange.InViewEventState.CHECK_STARTED
            )
        ))
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed wherever a Callback is expected.
     */
    fun interface Callback {
        fun callback()
    }
}
