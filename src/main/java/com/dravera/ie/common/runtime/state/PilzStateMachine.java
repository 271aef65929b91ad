/*
 * Holds two plain int fields, a current state and a start state, with no checks or transitions
 * between them. The constructors set only the start state, so the current state starts at zero
 * until setCurrentState is called.
 */
package com.dravera.ie.common.runtime.state;

public class PilzStateMachine implements IPilzStateMachine {
    private int _currentState;
    private int _startState;

    public PilzStateMachine(int startState) {
        super();

        setStartState(startState);
    }

    /**
     * Defaults the start state to OFF, which is bit position 0, value 1.
     */
    public PilzStateMachine() {
        super();

        setStartState(OFF);
    }

    public int getCurrentState() {
        return _currentState;
    }

    public void setCurrentState(int state) {
        _currentState = state;
    }

    public int getStartState() {
        return _startState;
    }

    public void setStartState(int startState) {
        _startState = startState;
    }
}
