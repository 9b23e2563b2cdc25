// Stand-in for the ProFitX SDK's in-view state pair (absent here), written from InViewStateMachine: a transition from one state to another, equal by both.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

data class InViewStateChange(val from: InViewEventState, val to: InViewEventState) {
    enum class InViewEventState {
        INITIALIZING, CHECK_STARTED, CHECK_STOPPED,
        IN_VIEW_TO_EMIT, IN_VIEW_CALLBACK_SUCCEEDED, IN_VIEW_CALLBACK_FAILED,
        OUT_VIEW_TO_EMIT, OUT_VIEW_CALLBACK_SUCCEEDED, OUT_VIEW_CALLBACK_FAILED
    }
}
