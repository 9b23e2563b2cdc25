package keyset;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An {@link w8.e_2} that checks that AES-CMAC can be used with a given {@link Provider}.
 */
public final class AesCmacKeyManager implements w8.e_2 {

  public static AesCmacKeyManager create(w8.a_2 format, Provider provider)
      throws GeneralSecurityException {
    AesCmacKeyManager aesCmacKeyManager = new AesCmacKeyManager();
    // The FIPS check runs first, so in that mode creation fails before the provider is probed.
    if (!u8.a_2.a_3.ALGORITHM_NOT_FIPS.a()) {
      throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
    }
    try {
      // This only checks that the provider supplies AESCMAC; the Mac instance is discarded.
      Mac.getInstance("AESCMAC", provider);
    } catch (NoSuchAlgorithmException existing) {
      throw new GeneralSecurityException(
          "AES-CMAC not available.", existing);
    }

    // Reads the parameters and builds the AES key from the key material; results are not kept.
    format.c.b();
    new SecretKeySpec(((E8.a_2) format.b.a).b(), "AES");
    return aesCmacKeyManager;
  }

}
