/*
 * Contract for a component with a start, stop, pause and resume lifecycle, adjustable sleep time,
 * priority and debug level, and a replaceable state machine; priorities run from 1 (high) to 3
 * (low).
 */
package com.dravera.ie.common.runtime;

import com.dravera.ie.common.runtime.state.IPilzStateMachine;

public interface IPilzActiveComponent
{
    public final static int HIGH_PRIORITY   = 1;
    public final static int MEDIUM_PRIORITY = 2;
    public final static int LOW_PRIORITY    = 3;
    
    public void startup();
    public void shutdown();
    public void pause();
    public void resume();
    public int debugLevel();
    public void setDebugLevel(int debugLevel);
    public boolean stubOnly();
    public void setSleepTime(long sleepTime);
    public long getSleepTime();
    public void setPriority(int priority);
    public int getPriority();
    public void setStateMachine(IPilzStateMachine psm);
    public IPilzStateMachine getStateMachine();
}
