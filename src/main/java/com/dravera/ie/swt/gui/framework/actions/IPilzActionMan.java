/*
 * Contract for an action registry: it looks up actions and method or class names by key, and
 * stores Method and Class objects per action.
 */
package com.dravera.ie.swt.gui.framework.actions;

import java.lang.reflect.Method;

public interface IPilzActionMan {
    public SwtAction getAction(String key);
    public String getMethodName(String key);
    public Class getClass(String action);
    public String getClassName(String key);
    public Method getMethod(String action);
    public void addMethod(String action, Method method);
    public void addClass(String action, Class cls);
}
