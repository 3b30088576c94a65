/*
 * Subscription that runs an Action0 at most once, on the first unsubscribe. The shared
 * UNSUBSCRIBED no-op marks the done state. A subscription made with no action still moves to done,
 * but runs nothing.
 */
package app.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 类功能描述 --- 实现 Subscription 接口，当 取消订阅 时，能够回调一个接口
 */
public final class ActionSubscription implements Subscription {

    public final AtomicReference<Action0> action;

    public static final Action0 UNSUBSCRIBED = new Action0() {
        @Override
        public void call() {
        }
    };

    public static ActionSubscription create(Action0 action) {
        return new ActionSubscription(action);
    }

    public ActionSubscription(Action0 action) {
        this.action = new AtomicReference<>(action);
    }

    public ActionSubscription() {
        this.action = new AtomicReference<>();
    }

    @Override
    public boolean isUnsubscribed() {
        // True only once unsubscribe has swapped in the marker.
        return action.get() == UNSUBSCRIBED;
    }

    @Override
    public void unsubscribe() {
        // A plain read first avoids the write when already done. getAndSet then lets exactly one
        // racing caller get the original action and run it.
        Action0 action0 = action.get();
        if (action0 != UNSUBSCRIBED) {
            action0 = action.getAndSet(UNSUBSCRIBED);
            if (action0 != null && action0 != UNSUBSCRIBED) {
                action0.call();
            }
        }
    }
}
