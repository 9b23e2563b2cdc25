/*
 * A stateless callback object serves four interfaces. It forwards JSON parsing to
 * AddRouletteAdapter.parse, ignores listener notifications, and turns a serialized KmsAeadKey
 * record into a key object. It also writes an XChaCha20Poly1305 key out as a key record. Parsing
 * checks the type URL first, then requires version 0, and reports protobuf parse errors as
 * GeneralSecurityException.
 */
package adapter;

import A8.K_2;
import A8.d0_2;

import O3.h_2;

import android.util.JsonReader;

import com.google.crypto.tink.shaded.protobuf.A_2;
import com.google.crypto.tink.shaded.protobuf.p_2;

import d2.l_2;

import java.security.GeneralSecurityException;

import p8.i_2;

import q8.F_2;
import q8.G_2;
import q8.T_2;

import r8.t_2;

import v8.E_2;
import v8.M_2;
import v8.N_2;

public final class KeySerializationCallbacks implements AddRouletteAdapter.JsonParser, l_2.a_2, v8.l_2.a_2, E_2.a_2 {

  /**
   * Returns the builder rather than a String, so the caller can keep appending.
   */
  public static StringBuilder concat(String first, String second, String third) {
    return new StringBuilder(first).append(second).append(third);
  }

  @Override
  public Object parseJson(JsonReader jsonReader) {
    return AddRouletteAdapter.parse(jsonReader);
  }

  @Override
  public void invoke(Object listener) {
    // Nothing to notify.
  }

  @Override
  public h_2 b(M_2 typedSerializedKey) throws GeneralSecurityException {
    // A type URL mismatch is reported as IllegalArgumentException, not GeneralSecurityException,
    // so callers catching only the checked exception will not see it.
    if (!typedSerializedKey.a.equals(ROULETTE_KEY)) {
      throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
    }
    try {
      // Any parse failure surfaces as A_2 and is rewrapped by the catch below.
      K_2 roulette = K_2.A(typedSerializedKey.c, p_2.a());
      // Any nonzero version, for example 1, is rejected before any field is read.
      if (roulette.y() != 0) {
        throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + roulette);
      }
      String aead = roulette.x().y();
      F_2.a_2 g = G_2.b(typedSerializedKey.e);
      return q8.E_2.g(new F_2(aead, g), typedSerializedKey.f);
    } catch (A_2 e) {
      throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
    }
  }

  private static final String ROULETTE_KEY =
      "type.googleapis.com/google.crypto.tink.KmsAeadKey";

  private static final String XCHACHA_KEY_TYPE_URL =
      "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";

  @Override
  public N_2 e(i_2 roulette) throws GeneralSecurityException {
    // The cast throws ClassCastException for any key that is not a T_2.
    T_2 xChaChaKey = (T_2) roulette;
    A8.G_2.a_2 xChaCha = A8.G_2.D();
    xChaCha.i(XCHACHA_KEY_TYPE_URL);
    xChaCha.j(d0_2.v().toByteString());
    xChaCha.h(t_2.a(xChaChaKey.a));

    // The record is built only after all three fields are set.
    return N_2.a(xChaCha.c());
  }

}
