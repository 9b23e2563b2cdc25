/*
 * Returns a new z9.b_2 on every call, using no module or state.
 */
package factories;

public final class MessageFactory implements n9.e_2<z9.b_2> {
  @Override
  public z9.b_2 get() {
    return new z9.b_2();
  }
}
