/*
 * Contract for a named component that describes itself, can be marked persistent, and loads,
 * stores or resets its settings.
 */
package com.dravera.ie.common.runtime;

public interface IPilzComponent
{
    public String printComponentInformation();
    public String getComponentName();
    public void setIsPersistant(boolean persistant);
    public boolean getIsPersistant();
    public void load();
    public void store();
    public void restoreDefaults();
}
