package app.ads.bidding;

/**
 * Only touches its own class object while the class is initialized.
 */
public final class ClassLoadTrigger {
  static {
    // Runs once per class loader, not per instance or call.
    ClassLoadTrigger.class.toString();
  }
}
