package keyset;

import p8.h_2;

/**
 * Wraps a single {@link h_2}.
 */
public final class ForwardingPrimitive implements h_2 {
  public final h_2 delegate;

  /**
   * Stores primitive as given; null is not rejected here.
   */
  public ForwardingPrimitive(h_2 primitive) {
    delegate = primitive;
  }

}
