package crypto;

import D8.k_2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import r8.e_2;

public final class GcmSivCipherHolder implements p8.a_2 {
    // One cipher per thread; null when the obtained cipher does not pass the check
    public static final ThreadLocal cipherCache = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            try {
                Cipher cipher = k_2.b.a.a("AES/GCM-SIV/NoPadding");
                return e_2.a(cipher) ? cipher : null;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    };
}
