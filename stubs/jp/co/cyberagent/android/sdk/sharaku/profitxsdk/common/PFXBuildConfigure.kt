// Stand-in for the ProFitX SDK's build configuration (absent here), written from its callers: a release (PRD) build.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

object PFXBuildConfigure {
    enum class PFXBuildEnv { DEV, STG, PRD }

    @JvmField
    val PFX_NATIVE_AD_ENV = PFXBuildEnv.PRD
}
