package com.dravera.ie.common.states;

public interface IPilzStateManager {

    public void registerStates();

    /**
     * lookup is what StateLogicTreeWalker calls for each identifier of a state expression.
     */
    public void registerState(String name, IBooleanSubject state);


    /**
     * Returns the BooleanSubject object with the type specified or null.
     *
     * @param type String
     * @return IBooleanSubject
     */
    public IBooleanSubject getState(String type);

    /**
     * Looks up the state and returns true if it's active.
     *
     * @param state String
     * @return boolean
     */
    public boolean lookup(String state);

    /**
     * This is used in case the license state changes.
     */
    public void licenseStateChanged();
}
