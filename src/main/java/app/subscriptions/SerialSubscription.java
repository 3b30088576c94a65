/*
 * Subscription that holds one current inner subscription, kept in RxJava's SequentialSubscription;
 * replace puts a new one in its place and rejects null, and unsubscribe ends the holder.
 */
package app.subscriptions;

import rx.Subscription;

import rx.internal.subscriptions.SequentialSubscription;

public final class SerialSubscription implements Subscription {

    public final SequentialSubscription subscription = new SequentialSubscription();

    public void replace(Subscription next) {
        if (next == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscription.replace(next);
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
