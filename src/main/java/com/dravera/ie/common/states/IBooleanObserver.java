package com.dravera.ie.common.states;

/**
 * The subject itself is passed, so implementations read the new value through getState.
 */
public interface IBooleanObserver {

    /**
         * This method is used to update the state of the observer when
         * it has been notified by the boolean subject of a change
         * in state (represented by this boolean subject object.)
         *
         * @param boolSubject The IBooleanSubject
         */
        void update(IBooleanSubject boolSubject);
}
