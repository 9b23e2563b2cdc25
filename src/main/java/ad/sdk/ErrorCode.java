/*
 * Empty abstract type, parameterised by a code type and marked with KeepForSdk.
 */
package ad.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class ErrorCode<CodeT> {
}
