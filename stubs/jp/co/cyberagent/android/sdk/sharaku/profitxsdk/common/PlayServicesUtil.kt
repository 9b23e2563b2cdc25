// Stand-in for the ProFitX SDK's Play services check (absent here), written from its caller: asks play-services-basement.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

object PlayServicesUtil {
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
