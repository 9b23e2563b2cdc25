/*
 * Builds an A9.b_2 with a time to live of one day, using no module.
 */
package factories;

import O8.v_2;

import java.util.concurrent.TimeUnit;

public final class TimeToLiveFactory implements n9.e_2<A9.b_2> {
  @Override
  public A9.b_2 get() {
    long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
    // Bit flags of the properties that are set: 1 = limit, 2 = timeToLiveMillis.
    byte setProperties = (byte) ((byte) 1 | 2);
    // 1 | 2 is 3, so this check always holds and the A9.b_2 gets 86,400,000 ms.
    if (setProperties == 3) {
      return new A9.b_2(timeToLiveMillis);
    }
    // Collects the name of each property whose bit is clear, each with a leading space.
    StringBuilder missing = new StringBuilder();
    if ((setProperties & 1) == 0) {
      missing.append(" limit");
    }
    if ((setProperties & 2) == 0) {
      missing.append(" timeToLiveMillis");
    }
    throw new IllegalStateException(v_2.c(missing, "Missing required properties:"));
  }
}
