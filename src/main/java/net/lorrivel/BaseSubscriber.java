/*
 * Abstract base that combines Observable behavior with the Subscriber contract and adds no members
 * of its own.
 */
package net.lorrivel;

public abstract class BaseSubscriber<T> extends Observable<T> implements Subscriber<T> {
}
