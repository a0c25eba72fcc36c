/*
 * Wraps a downstream Subscriber as a Subscription, using the inherited AtomicBoolean flag to mark
 * cancellation. Signals reach the downstream only while the flag is false. The first cancel
 * removes this wrapper from its parent Publisher.
 */
package net.lorrivel;

import java.util.concurrent.atomic.AtomicBoolean;

final class SafeSubscriber<T> extends AtomicBoolean implements Subscription {
   final Subscriber<? super T> downstream;
   final Publisher<T> parent;

   SafeSubscriber(Subscriber<? super T> downstream, Publisher<T> parent) {
      this.downstream = downstream;
      this.parent = parent;
   }

   @Override
   public void cancel() {
      // compareAndSet lets only the first of several cancel calls remove the wrapper from the
      // parent.
      if(this.compareAndSet(false, true)) {
         this.parent.remove(this);
      }

   }

   public boolean isCancelled() {
      return this.get();
   }

   public void onComplete() {
      if(!this.get()) {
         this.downstream.onComplete();
      }

   }

   public void onNext(T item) {
      if(!this.get()) {
         this.downstream.onNext(item);
      }

   }

   public void onError(Throwable error) {
      // Errors arriving after cancellation go to the global handler instead of the subscriber.
      if(this.get()) {
         ErrorHandler.onError(error);
      } else {
         this.downstream.onError(error);
      }

   }
}
