/*
 * Builds, once in a static block, two lookup tables for HMAC keys, one keyed by output prefix type
 * and one by hash type, plus the key template, manager, info and factory objects.
 */
package keyset;

import A8.A_2;
import A8.O_2;

import C8.g_2;
import C8.h_2;
import C8.i_2;

import v8.B_2;
import v8.D_2;
import v8.U_2;
import v8.k_2;
import v8.m;

import w8.j_2;

/**
 * Serialization tables and helpers for HMAC keys.
 */
public final class HmacTemplates {
  // maps from OutputPrefixType to j_2.c_2
  public static final v8.f_2<O_2, j_2.c_2> hmacPrimitiveMap;

  // maps from A_2 to j_2.b_2
  public static final v8.f_2<A_2, j_2.b_2> hmacHashMap;

  public static final D_2 hmacKeyTemplate;

  public static final B_2 hmacKeyManager;

  public static final m hmacKeyInfo;

  public static final k_2 hmacKeyFactory;

  static {
    // Shared by hmacKeyManager and hmacKeyFactory.
    E8.a_2 typeUrl = U_2.c("type.googleapis.com/google.crypto.tink.HmacKey");
    // Four entries, one for each output prefix type: RAW, TINK, LEGACY and CRUNCHY.
    v8.f_2.a_2 outputPrefixBuilder = v8.f_2.a();
    outputPrefixBuilder.a(O_2.RAW, j_2.c_2.e);
    outputPrefixBuilder.a(O_2.TINK, j_2.c_2.b);
    outputPrefixBuilder.a(O_2.LEGACY, j_2.c_2.d);
    outputPrefixBuilder.a(O_2.CRUNCHY, j_2.c_2.c);
    hmacPrimitiveMap = outputPrefixBuilder.b();
    // Five entries, SHA1 through SHA512; any other hash type has no entry.
    v8.f_2.a_2 hashTypeBuilder = v8.f_2.a();
    hashTypeBuilder.a(A_2.SHA1, j_2.b_2.b);
    hashTypeBuilder.a(A_2.SHA224, j_2.b_2.c);
    hashTypeBuilder.a(A_2.SHA256, j_2.b_2.d);
    hashTypeBuilder.a(A_2.SHA384, j_2.b_2.e);
    hashTypeBuilder.a(A_2.SHA512, j_2.b_2.f);
    hmacHashMap = hashTypeBuilder.b();
    hmacKeyTemplate = new D_2(j_2.class, new C8.c_2());
    hmacKeyManager = new B_2(typeUrl, new g_2());
    hmacKeyInfo = new m(w8.g_2.class, new h_2());
    hmacKeyFactory = new k_2(typeUrl, new i_2());
  }
}
