/*
 * Factory helpers: create wraps an action that runs once on the first unsubscribe, and empty
 * returns one shared subscription that always reports itself unsubscribed and does nothing.
 */
package app.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

public final class Subscriptions {

    public static final EmptySubscription EMPTY = new EmptySubscription();

    public static Subscription create(Action0 action) {
        return ActionSubscription.create(action);
    }

    public static Subscription empty() {
        return EMPTY;
    }

    public static final class EmptySubscription implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }

    }
}
