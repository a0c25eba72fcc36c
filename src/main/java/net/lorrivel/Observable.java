/*
 * A source of T items; subscribing returns a Subscription that can be cancelled.
 */
package net.lorrivel;

public abstract class Observable<T> {
   public abstract Subscription subscribe(Subscriber<? super T> subscriber);
}
