package org.cybebex.swt.events;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * A SafeEventListenerList is a list of registered EventListeners
 */

public abstract class SafeEventListenerList {

    private Class m_listenerClass;
    protected List m_listeners;
    /**
     * Stays null unless set elsewhere; while it is non-null, add and remove copy the list instead
     * of changing it.
     */
    protected List m_firingListeners;

    /**
     * Create a new SafeEventListenerList which will contain only listeners of
     * the specified type, which must extend java.util.EventListener
     * @param listenerClass class that extends java.util.EventListener
     */
    public SafeEventListenerList(Class listenerClass) {
        if(null == listenerClass)
            throw new IllegalArgumentException("Listener class cannot be null");
        m_listenerClass = listenerClass;
        // m_firingListeners starts null, so changes go straight into this list until firing
        // begins.
        m_listeners = new ArrayList(3);
    }

    /**
     * Returns the Class object representing the class of this kind of listeners
     */
    public Class getListenerClass() {
        return m_listenerClass;
    }

    /**
     * Add a listener to this collection, if it is not already in the list
     * @param l EventListener to add
     * @return true if the listener list changed
     */
    public boolean addListener(EventListener l) {
        // check type
        if(!m_listenerClass.isInstance(l))  // also checks null
            throw new IllegalArgumentException("Invalid type of listener");

        // if we are currently firing events
        // clone the event listener list
        if(!m_listeners.contains(l)) {
            // Swap in a copy rather than changing the current list object, so a list captured
            // before firing keeps its contents. Five spare slots leave room for more additions
            // without regrowth.
            if(m_firingListeners != null) {
                List listeners = new ArrayList(m_listeners.size() + 5);
                listeners.addAll(m_listeners);
                m_listeners = listeners;
            }
            // add the listener to the list
            m_listeners.add(l);
            return true;
        }
        // Duplicates are rejected; contains() compares with equals(), so an equal listener counts
        // as already registered.
        return false;
    }

    /**
     * Remove a listener from this collection
     * @param l EventListener to remove
     * @return true if the listener list changed
     */
    public boolean removeListener(EventListener l) {
        // check type
        if(!m_listenerClass.isInstance(l))  // also checks null
            throw new IllegalArgumentException("Invalid type of listener");

        // if we are currently firing events
        // clone the event listener list
        if(m_listeners.contains(l)) {
            if(m_firingListeners != null) {
                // Copy first for the same reason as in addListener; removing an absent listener
                // changes nothing and returns false.
                List listeners = new ArrayList(m_listeners);
                m_listeners = listeners;
            }

            // remove the listener from the list
            m_listeners.remove(l);

            return true;
        }
        return false;
    }

    /**
     * Gets the number of listeners in this collection
     */
    public int getListenerCount() {
        return m_listeners.size();
    }

    /**
     * Gets an array of EventListeners held in this collection
     * @return the EventListener objects for this collection
     */
    public EventListener[] getListeners() {
        // Returns a new array each call; changing it does not affect the registered listeners.
        EventListener[] listeners = new EventListener[m_listeners.size()];
        m_listeners.toArray(listeners);
        return listeners;
    }

}
