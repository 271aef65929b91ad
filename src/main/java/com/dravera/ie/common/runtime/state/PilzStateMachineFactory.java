/*
 * Builds a state machine whose start state is OFF; its current state is left at zero.
 */
package com.dravera.ie.common.runtime.state;

public class PilzStateMachineFactory {

    public static IPilzStateMachine createStateMachine() {
        PilzStateMachine psm = new PilzStateMachine(IPilzStateMachine.OFF);

        return psm;
    }
}
