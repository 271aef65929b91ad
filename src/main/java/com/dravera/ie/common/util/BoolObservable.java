/*
 * A boolean holder built on java.util.Observable; it notifies observers, passing its Integer id,
 * only when the value actually changes.
 */
package com.dravera.ie.common.util;

import java.util.Observable;

public class BoolObservable extends Observable {

  private boolean _state;
  private Integer _id;

  public BoolObservable(boolean state, Integer id) {
    super();
    _state = state;
    _id    = id;
  }

  public void changeState() {
    setState(!_state);
  }

  public void forceStState() {
  }

  public boolean getState() {
    return _state;
  }

  public void setState(boolean state) {
    // Setting the same value does nothing; setChanged is needed or notifyObservers sends nothing.
    if (_state != state) {
      _state = state;
      setChanged();
      notifyObservers(_id);
    }
  }

}
