/*
 * Edit target contract: CopyController calls each action only after its matching can-method
 * returns true.
 */
package com.dravera.ie.swt.cutcopypaste;

public interface ICutCopyPaste {

    public boolean canCut();
    public boolean canCopy();
    public boolean canPaste();
    public boolean canDelete();

    public void cut();
    public void copy();
    public void paste();
    public void delete();


}
