/*
 * Exception that adds the name of the component it concerns to the level and context held by the
 * base exception; the name can be replaced later through its setter.
 */
package com.dravera.ie.common.runtime;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzComponentException extends APilzException
{
    private String _componentName;
    
    public PilzComponentException(int exceptionLevel, String context, String componentName)
    {
        super(exceptionLevel, context);
        
        this.setComponentName(componentName);
    }

    public void setComponentName(String componentName) {
        _componentName = componentName;
    }

    public String getComponentName() {
        return _componentName;
    }
}
