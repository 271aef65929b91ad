package com.dravera.ie.common.runtime.state;

/**
 * State constants are single-bit masks built from the bit positions below, so OFF is 1, REGISTERED
 * 2, RUNNING 4 and PAUSED 8.
 */
public interface IPilzStateMachine {
    /**
     * The state machine interface's constants.  Note: The values are
     * chosen to match the respectivly set bits:
     */
    public static final int OFF         = (0x01<<IPilzStateMachine.OFF_BIT_POS);
    public static final int REGISTERED  = (0x01<<IPilzStateMachine.REG_BIT_POS);
    public static final int RUNNING     = (0x01<<IPilzStateMachine.RUN_BIT_POS);
    public static final int PAUSED      = (0x01<<IPilzStateMachine.PAUSED_BIT_POS);

    /**
     * Definition of used bits of the state bit field.  Note: Its important that this values are NOT
     * the bit mask, but the respective bit positions inside the mask!
     */
    public static final int OFF_BIT_POS     = 0;
    /**
     * Positions must stay distinct and below 32, or two masks collide or the shift wraps around
     * within an int.
     */
    public static final int REG_BIT_POS     = 1;
    public static final int RUN_BIT_POS     = 2;
    public static final int PAUSED_BIT_POS  = 3;

    public int getCurrentState();

    public void setCurrentState(int state);

    public int getStartState();

    public void setStartState(int startState);
}
