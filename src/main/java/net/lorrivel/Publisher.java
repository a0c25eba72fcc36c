/*
 * A fan-out hub: each item, error or completion it receives through its own onNext, onError and
 * onComplete goes to every wrapper added by subscribe.
 */
package net.lorrivel;

import java.util.concurrent.CopyOnWriteArrayList;

/** Passes every item, error and completion on to each subscriber that has not cancelled. */
public class Publisher<T> extends BaseSubscriber<T> {
   /**
    * The copy-on-write list lets subscribers be added or removed while a delivery loop runs; each
    * loop works on a snapshot, so the change shows from the next call.
    */
   private final CopyOnWriteArrayList<SafeSubscriber<T>> subscribers = new CopyOnWriteArrayList<SafeSubscriber<T>>();

   @Override
   public Subscription subscribe(Subscriber<? super T> subscriber) {
      // Each call adds a new wrapper, so subscribing the same subscriber twice delivers every item
      // to it twice.
      SafeSubscriber<T> safe = new SafeSubscriber<T>(subscriber, this);
      this.subscribers.add(safe);
      return safe;
   }

   void remove(SafeSubscriber<T> subscriber) {
      this.subscribers.remove(subscriber);
   }

   @Override
   public void onNext(T item) {
      for(SafeSubscriber<T> subscriber : this.subscribers) {
         subscriber.onNext(item);
      }
   }

   @Override
   public void onError(Throwable error) {
      for(SafeSubscriber<T> subscriber : this.subscribers) {
         subscriber.onError(error);
      }
   }

   @Override
   public void onComplete() {
      for(SafeSubscriber<T> subscriber : this.subscribers) {
         subscriber.onComplete();
      }
   }
}
