package com.dravera.ie.common.states;

/**
 * In BooleanSubject every setState or toggleState call notifies all attached observers, changed or
 * not.
 */
public interface IBooleanSubject {
    /** Attach an observer to the BooleanSubject. */
    public void attach(IBooleanObserver observer);

    /** Detach an observer from the subject. */
    public void detach(IBooleanObserver observer);

    /** Set the BooleanSubjects state. */
    public void setState(boolean state);

    /** Toggle the BooleanSubjects state and return the new state. */
    public boolean toggleState();

    /** Get the BooleanSubjects state. */
    public boolean getState();

    /**
     * Returns the type of the subjects state as a string.
     *
     * @return String
     */
    public String getStateType();

}
