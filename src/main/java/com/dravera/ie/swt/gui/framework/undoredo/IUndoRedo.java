package com.dravera.ie.swt.gui.framework.undoredo;

/**
 * All commands that are to become part of the UndoRedo stack should implement IUndoRedo.
 */
public interface IUndoRedo {

	/**
	 * This way the code to be executed when a command is undone is provided. 
	 */
	public void undo();

	/**
	 * This way the code to be executed when a command is redone is provided. 	 
	 */
	public void redo();

	
	/**
	 * This <code>execute</code> is provided in case similar code should be run
	 * at both redo and run. If not, using it is not necessary. 
	 *
	 */
	public void execute();
	
}
