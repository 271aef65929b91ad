package com.dravera.ie.common.states;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The Subject' class state maintains boolean values
 */
public class BooleanSubject implements IBooleanSubject {
  /**
   * Constructor
   *
   */
  public BooleanSubject(String pStateType) {
      _stateType = pStateType;
  }

  /**
   * Attach an observer to the subject.
   */
  public void attach(IBooleanObserver observer) {

    // Attaching the same observer twice makes it notified twice; detach removes only the first
    // occurrence.
    _observersVector.addElement(observer);
  }

  /**
   * Detach an observer from the subject.
   */
  public void detach(IBooleanObserver observer) {

    _observersVector.removeElement(observer);
  }

  /**
   * Sets the subject's state.
   */
  public void setState(boolean pState) {

    // Observers are informed on every call, even when the value does not change.
    _bState = pState;

    // notify all observers of a change in the subject's state
    inform();
  }

  /**
   * Returns the subject's state.
   */
  public boolean getState() {

    return _bState;
  }

  /**
   * Returns the type of the subjects state as a string.
   */
  public String getStateType() {    
    return _stateType;
  }

  /**
   * Notify all observers of a state change
   */
  private void inform() {

    // Observers are called in attach order and read the new value through the subject passed to
    // update.
    Enumeration enumeration = _observersVector.elements();

    while (enumeration.hasMoreElements()) {

      ((IBooleanObserver)enumeration.nextElement()).update(this);
    }
  }

  /**
   * The observer list
   */
  private Vector _observersVector = new Vector();

  /**
   * A private class attribute representing the subject's state
   */
  private boolean _bState = false;

  /**
   * A private class attribute of type string to identify the subjects state
   */
  private String _stateType;

    public boolean toggleState() {
        // Goes through setState so observers are notified before the new value is returned.
        this.setState(!_bState);
        return this.getState();
    }
}
