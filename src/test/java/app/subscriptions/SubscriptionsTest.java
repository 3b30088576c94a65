/*
 * Checks the unsubscribe rules of CompositeSubscription and SerialSubscription by counting
 * callback calls. Removing a member unsubscribes it. Unsubscribing the composite twice and then a
 * member again still runs each action once, giving 2. A subscription added after the composite is
 * unsubscribed is unsubscribed at once, giving 3. A serial subscription passes unsubscribe to its
 * current member, and the empty subscription starts unsubscribed.
 */
package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

public class SubscriptionsTest {

    @Test
    public void compositeUnsubscribesWhatItHoldsOnceAndLateAdds() {
        AtomicInteger calls = new AtomicInteger();
        CompositeSubscription composite = new CompositeSubscription();
        Subscription a = Subscriptions.create(calls::incrementAndGet);
        Subscription b = Subscriptions.create(calls::incrementAndGet);
        composite.add(a);
        composite.add(b);
        composite.remove(b);
        assertTrue(b.isUnsubscribed());
        assertFalse(a.isUnsubscribed());

        composite.unsubscribe();
        composite.unsubscribe();
        a.unsubscribe();
        assertTrue(a.isUnsubscribed());
        assertEquals(2, calls.get());

        Subscription late = Subscriptions.create(calls::incrementAndGet);
        composite.add(late);
        assertTrue(late.isUnsubscribed());
        assertEquals(3, calls.get());
    }

    @Test
    public void serialUnsubscribesItsCurrentSubscription() {
        AtomicInteger calls = new AtomicInteger();
        SerialSubscription serial = new SerialSubscription();
        Subscription current = Subscriptions.create(calls::incrementAndGet);
        serial.replace(current);
        serial.unsubscribe();
        assertTrue(serial.isUnsubscribed());
        assertTrue(current.isUnsubscribed());
        assertEquals(1, calls.get());
        assertTrue(Subscriptions.empty().isUnsubscribed());
    }
}
