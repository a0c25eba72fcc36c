/*
 * Receives each item, and also error and completion signals, from a publisher.
 */
package net.lorrivel;

public interface Subscriber<T> {
   void onNext(T item);

   void onError(Throwable error);

   void onComplete();
}
