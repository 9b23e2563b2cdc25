/*
 * Declares a w8.e_2 implementation that adds no members of its own.
 */
package keyset;

public final class NoopKeyManager implements w8.e_2 {
}
