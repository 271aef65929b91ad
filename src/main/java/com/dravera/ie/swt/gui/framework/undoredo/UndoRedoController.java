package com.dravera.ie.swt.gui.framework.undoredo;

import com.dravera.ie.common.states.PilzStateManager;

import java.util.Stack;

/**
 * Singleton holding the undo and redo stacks of IUndoRedo actions.
 */
public class UndoRedoController {
	// stacks for undo and redo
	Stack undoStack = new Stack();
	Stack redoStack = new Stack();

	static private UndoRedoController instance;

	private UndoRedoController() {

	}

	/**
	 * Get instance of UndoRedoController Class
	 */
	static public UndoRedoController getInstance() {
		if (instance == null)
			instance = new UndoRedoController();
		return instance;
	}

	public void undo()
	{
		// remove most recent thing from undo and put into redo stack

		IUndoRedo ur = (IUndoRedo) undoStack.pop();
		// pop() on an empty stack throws EmptyStackException, so undo may only be called while
		// UNDO is enabled. UNDO is switched off as soon as the last entry is taken.
		if (undoStack.empty())
			PilzStateManager.getSoleInstance().getState("UNDO").setState(false);

		// perform undo

		ur.undo();
		// add object on to redostack

		redoStack.push(ur);
		if (!redoStack.empty())
			PilzStateManager.getSoleInstance().getState("REDO").setState(true);
	}

	public void redo()
	{
		// remove most recent thing from redo and put into undo stack

		IUndoRedo ur = (IUndoRedo) redoStack.pop();
		// Same rule as undo: calling this with an empty redo stack throws. REDO is cleared when
		// its last entry is taken.
		if (redoStack.empty())
			PilzStateManager.getSoleInstance().getState("REDO").setState(false);
		// perform redo
		ur.redo();
		// add object on to undostack
		undoStack.push(ur);
		if (!undoStack.empty())
			PilzStateManager.getSoleInstance().getState("UNDO").setState(true);
	}



	public void addAction(IUndoRedo ur)
	{

		//  add object to undostack
		undoStack.push(ur);
		//	clear redo list
		redoStack.clear();
		// Any new action makes the redo history invalid. The redo stack is cleared and REDO
		// disabled even when it was already empty.
		PilzStateManager.getSoleInstance().getState("UNDO").setState(true);
        PilzStateManager.getSoleInstance().getState("REDO").setState(false);
	}



}
