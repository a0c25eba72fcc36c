/*
 * Checks how Publisher passes items, errors and completion on to its subscribers, and how
 * cancelling a subscription stops delivery. Recorder turns each callback into a string in one
 * list, so a test can compare the whole sequence at once. The second test swaps System.err to
 * catch what a cancelled SafeSubscriber does with a late error.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PublisherTest {

    /**
     * Errors are stored as the text error: followed by the message, so the expected lists can hold
     * every kind of event as plain strings.
     */
    static class Recorder implements Subscriber<String> {
        final List<String> events = new ArrayList<String>();

        public void onNext(String item) {
            events.add(item);
        }

        public void onError(Throwable error) {
            events.add("error:" + error.getMessage());
        }

        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void deliversToSubscribersUntilTheyCancel() {
        Publisher<String> publisher = new Publisher<String>();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        publisher.subscribe(first);
        Subscription subscription = publisher.subscribe(second);

        publisher.onNext("a");
        // Only the second subscription is cancelled. The first keeps receiving b, the error and
        // the completion, which also shows onComplete still arrives after onError, while the
        // second stops after a.
        subscription.cancel();
        publisher.onNext("b");
        publisher.onError(new IllegalStateException("boom"));
        publisher.onComplete();

        assertEquals(List.of("a", "b", "error:boom", "complete"), first.events);
        assertEquals(List.of("a"), second.events);
    }

    @Test
    public void anErrorAfterCancelGoesToTheErrorHandler() {
        Recorder recorder = new Recorder();
        // The cast relies on subscribe returning the SafeSubscriber that wraps the recorder as its
        // Subscription.
        SafeSubscriber<String> subscriber = (SafeSubscriber<String>) new Publisher<String>().subscribe(recorder);
        subscriber.cancel();

        // System.err is global, so the original stream is restored in finally even if onError
        // throws, and later output goes where it normally would.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            subscriber.onError(new IllegalStateException("late"));
        } finally {
            System.setErr(err);
        }
        // Nothing reaches the recorder after cancel. The error goes to standard error instead,
        // written with its class name and message.
        assertTrue(recorder.events.isEmpty());
        assertTrue(captured.toString().contains("IllegalStateException: late"));
    }
}
