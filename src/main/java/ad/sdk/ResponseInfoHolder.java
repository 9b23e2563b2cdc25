/*
 * Interface for objects that return response info of type y_2, which is declared non-null.
 */
package ad.sdk;

import org.jetbrains.annotations.NotNull;

import ad.sdk.y_2;

public interface ResponseInfoHolder {
    @NotNull
    y_2 getResponseInfo();
}
