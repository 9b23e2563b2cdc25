/*
 * Callback that appends one byte at a time, URL-encoded, to a shared StringBuilder, so it must be
 * given the bytes in order. Bytes in either safe set are appended as characters, and a space
 * becomes '+' when spaceAsPlus is set. Every other byte goes through UrlEncoding.percentEncode.
 */
package functions.suppliers;

import functions.Callback;

import runtime.KotlinUnit;

public final class UrlEncodeByteAction implements Callback {
    public final boolean spaceAsPlus;
    public final StringBuilder builder;

    public UrlEncodeByteAction(StringBuilder sb, boolean spaceAsPlus) {
        this.builder = sb;
        this.spaceAsPlus = spaceAsPlus;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Byte boxed = (Byte) obj;
        byte byteValue = boxed;
        boolean passThrough = true;
        StringBuilder sb = this.builder;
        if (!UrlEncoding.URL_SAFE_BYTES.contains(boxed) && !UrlEncoding.EXTRA_SAFE_BYTES.contains(boxed)) {
            passThrough = false;
        }
        if (passThrough) {
            // Only bytes found in one of the safe sets reach this cast.
            sb.append((char) byteValue);
        } else if (this.spaceAsPlus && byteValue == 32) {
            sb.append('+');
        } else {
            sb.append(UrlEncoding.percentEncode(byteValue));
        }
        return KotlinUnit.INSTANCE;
    }
}
