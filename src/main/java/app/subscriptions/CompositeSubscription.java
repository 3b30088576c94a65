/*
 * Groups subscriptions so that one unsubscribe ends them all. Once that happens, anything added is
 * unsubscribed at once instead of being stored.
 */
package app.subscriptions;

import rx.Subscription;
import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeSubscription implements Subscription {

    public volatile boolean unsubscribed;
    public Set<Subscription> subscriptions;

    public void add(Subscription subscription) {
        // A child that is already unsubscribed is skipped rather than stored.
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Checked again under the lock, because unsubscribe may have run since the first
                // check; on that path the child is unsubscribed below.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        // Made on first add; a HashSet keeps a child added twice only once.
                        subscriptions = new HashSet<>(4);
                    }
                    subscriptions.add(subscription);
                    return;
                }
            }
        }
        subscription.unsubscribe();
    }

    public void remove(Subscription subscription) {
        if (!unsubscribed) {
            boolean unsubcribe;
            synchronized (this) {
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                unsubcribe = subscriptions.remove(subscription);
            }
            // Only a child actually found in the set is unsubscribed, and that call runs outside
            // the lock.
            if (unsubcribe) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        final Set<Subscription> curr;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            // The flag is set and the set detached under the lock, so a racing add sees the flag
            // and unsubscribes its own child; the children are then unsubscribed outside the lock.
            unsubscribed = true;
            curr = subscriptions;
            subscriptions = null;
        }
        unsubscribeAll(curr);
    }

    public static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        // A failing child does not stop the loop; all errors are collected and rethrown together
        // after every child has been tried.
        for (Subscription sub : subscriptions) {
            try {
                sub.unsubscribe();
            } catch (Throwable ex) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(ex);
            }
        }
        Exceptions.throwIfAny(es);
    }
}
