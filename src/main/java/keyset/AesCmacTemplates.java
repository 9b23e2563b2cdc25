/*
 * Sets up the AES-CMAC key template, manager, parameters registry and factory once in a static
 * block, and converts between key variants and output prefix types in both directions.
 */
package keyset;

import A.a0_2;

import A8.O_2;

import B0.H_2;

import java.security.GeneralSecurityException;

import v8.B_2;
import v8.D_2;
import v8.U_2;
import v8.k_2;
import v8.m;

/**
 * Serialization helpers for AES CMAC keys: maps between key variants and output prefix types.
 */
public final class AesCmacTemplates {

  public static final D_2 keyTemplate;

  public static final B_2 keyManager;

  public static final m paramsRegistry;

  public static final k_2 keyFactory;

  static {
    // Both keyManager and keyFactory use this same type URL.
    E8.a_2 typeUrl = U_2.c("type.googleapis.com/google.crypto.tink.AesCmacKey");
    keyTemplate = new D_2(w8.d_2.class, new H_2(3));
    keyManager = new B_2(typeUrl, new C8.a_2(3));
    paramsRegistry = new m(w8.a_2.class, new C8.b_2(6));
    keyFactory = new k_2(typeUrl, new a0_2(6));
  }

  /**
   * Maps b to TINK, c to CRUNCHY, e to RAW and d to LEGACY; any other variant throws
   * GeneralSecurityException.
   */
  public static O_2 outputPrefixTypeOf(w8.d_2.b_2 variant)
      throws GeneralSecurityException {
    if (w8.d_2.b_2.b.equals(variant)) {
      return O_2.TINK;
    } else if (w8.d_2.b_2.c.equals(variant)) {
      return O_2.CRUNCHY;
    } else if (w8.d_2.b_2.e.equals(variant)) {
      return O_2.RAW;
    } else if (w8.d_2.b_2.d.equals(variant)) {
      return O_2.LEGACY;
    } else {
      throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
  }

  /**
   * Inverse of outputPrefixTypeOf over the same four pairs, so a round trip returns its input; any
   * other prefix type throws with its number.
   */
  public static w8.d_2.b_2 variantOf(O_2 outputPrefixType)
      throws GeneralSecurityException {
    switch (outputPrefixType) {
      case TINK:
        return w8.d_2.b_2.b;
      case CRUNCHY:
        return w8.d_2.b_2.c;
      case RAW:
        return w8.d_2.b_2.e;
      case LEGACY:
        return w8.d_2.b_2.d;
      default:
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
  }
}
