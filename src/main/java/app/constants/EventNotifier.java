/*
 * Broadcasts data to all observers, marking itself changed so delivery happens.
 */
package app.constants;

import java.util.Observable;

public class EventNotifier extends Observable {


    public void notifyChanged(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
