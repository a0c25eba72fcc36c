/*
 * Returned by subscribe; calling cancel ends the subscription.
 */
package net.lorrivel;

public interface Subscription {
   void cancel();
}
