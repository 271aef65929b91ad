/*
 * Base for components that are driven through numeric lifecycle states held in a state machine
 * made by the factory. Each lifecycle call checks a bit of the current state and picks one of two
 * target states. Within each pair the targets differ only by the value 2, so the choice carries
 * that bit forward. Sleep time, priority and debug level are plain settings; restoreDefaults
 * resets them and printComponentInformation appends them to the base description.
 */
package com.dravera.ie.common.runtime;

import com.dravera.ie.common.runtime.state.IPilzStateMachine;
import com.dravera.ie.common.runtime.state.PilzStateMachineFactory;
import com.dravera.ie.common.util.dconverter.DataConverter;

/**
 * Base class for an active component of the system
 */
public abstract class APilzActiveComponent extends APilzComponent implements IPilzActiveComponent
{
    /**
     * Zero until set; restoreDefaults sets it to 5000.
     */
    private long _sleepTime;
    private int _debugLevel;
    private String _componentName;
    private IPilzStateMachine _stateMachine;
    /**
     * Assigned only by restoreDefaults, which sets it to false.
     */
    private boolean _stubOnly;
    /**
     * Starts at 0, which matches no priority constant, so the printout shows "No priority
     * assigned" until a priority is set.
     */
    private int _priority;
    
    private final static long DEFAULT_SLEEP_TIME = 5000;
    
    public APilzActiveComponent(String componentName)
    {
        super(componentName);
        
        
        _stateMachine = PilzStateMachineFactory.createStateMachine();
        // Starting state is 2; startup, shutdown, pause and resume later replace it.
        _stateMachine.setCurrentState(2);
    }
 
    /**
     * Picks state 6 or 4, the same pair that resume uses, so starting and resuming end in the same
     * state.
     */
    public void startup() 
    {
        // bit 1 of the current state selects the single step variant
        if (DataConverter.bitDecode(_stateMachine.getCurrentState(), 1))
        {
            _stateMachine.setCurrentState(6);
        }
        else
        {
            _stateMachine.setCurrentState(4);
        }
    }
    
    /**
     * Moves to state 3 or 1, using the same bit test as startup.
     */
    public void shutdown()
    {
        if (DataConverter.bitDecode(_stateMachine.getCurrentState(), 1))
        {
            _stateMachine.setCurrentState(3);
        }
        else
        {
            _stateMachine.setCurrentState(1);
        }
    }
    
    public long getSleepTime() 
    {
        return _sleepTime;
    }
    
    public void setSleepTime(long sleepTime) 
    {   
        _sleepTime = sleepTime;
    }
    
    /**
     * Moves to state 10 or 8; resume goes back to 6 or 4.
     */
    public void pause()
    {
        if (DataConverter.bitDecode(_stateMachine.getCurrentState(), 1))
        {
            _stateMachine.setCurrentState(10);
        }
        else
        {
            _stateMachine.setCurrentState(8);
        }
    }
    
    public void resume()
    {
        if (DataConverter.bitDecode(_stateMachine.getCurrentState(), 1))
        {
            _stateMachine.setCurrentState(6);
        }
        else
        {
            _stateMachine.setCurrentState(4);
        }
    }
    
    public void setPriority(int priority) 
    {
        _priority = priority;
    }
    
    public int getPriority() 
    {
        return _priority;
    }
   
    /**
     * Set the state machine
     *
     * @param psm The state machine to be set 
     */
    public void setStateMachine(IPilzStateMachine psm)
    {
        // Replaces the machine made in the constructor; later lifecycle calls read and write this
        // one, whatever state it holds.
        _stateMachine = psm;
    }
    
    /**
     * Get the state machine
     *
     * @return The state machine 
     */
    public IPilzStateMachine getStateMachine()
    {
        // Returns the field itself, so callers see and change the same machine the lifecycle
        // methods use.
        return _stateMachine;
    }
    
    /**
     * set the debug level
     */
    
    public void setDebugLevel(int debugLevel)
    {
        _debugLevel = debugLevel;
    }
    
    public int debugLevel() 
    {
        return _debugLevel;
    }
    
    public boolean stubOnly()
    {
        return _stubOnly;
    }
    
    public String printComponentInformation()
    {
        String componentInformation = null;
        StringBuffer strbuf = null;
        
        // Extends the base class text; each setting is appended as "Label : value" on its own
        // line, e.g. "Priority : Medium".
        componentInformation = super.printComponentInformation();
        strbuf = new StringBuffer(componentInformation);
        strbuf.append("Priority : ");
        
        switch(_priority)
        { 
            case HIGH_PRIORITY: 
                {
                    strbuf.append("High");  
                    break;
                }
            case MEDIUM_PRIORITY:
                {
                    strbuf.append("Medium");
                    break;
                }
            case LOW_PRIORITY:
                {
                    strbuf.append("Low");    
                    break;
                }
            default:
                {
                    strbuf.append("No priority assigned");
                    break;
                }
        }
        
        strbuf.append("\n");
        strbuf.append("Sleep Time : ");
        strbuf.append(_sleepTime);
        strbuf.append("\n");
        strbuf.append("Debug Level : ");
        strbuf.append(_debugLevel);
        strbuf.append("\n");
        strbuf.append("Stub Only : ");
        strbuf.append(_stubOnly);
        strbuf.append("\n");
        
        return strbuf.toString();
    }
    
    /**
     * Runs the base reset first, then sets sleep time 5000, medium priority (2) and stub-only
     * false.
     */
    public void restoreDefaults()
    {
        super.restoreDefaults();
        this.setSleepTime(DEFAULT_SLEEP_TIME);
        this.setPriority(MEDIUM_PRIORITY);
        _stubOnly = false;
    }

    public void store()
    {
        super.store();
    }
}
