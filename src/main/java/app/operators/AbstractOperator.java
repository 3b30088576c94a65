/*
 * Base for an Observable of R that also subscribes to a source of T, built from the given
 * subscribe function.
 */
package app.operators;

import rx.Observable;
import rx.Observer;

public abstract class AbstractOperator<T, R> extends Observable<R> implements Observer<T> {

    public AbstractOperator(Observable.OnSubscribe<R> childState) {
        super(childState);
    }
}
