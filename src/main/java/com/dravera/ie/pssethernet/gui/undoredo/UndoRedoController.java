package com.dravera.ie.pssethernet.gui.undoredo;

import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

import java.util.Stack;

/**
 * This class is reponsible to deal with the actions concerning undo and redo.
 */

public class UndoRedoController {
	
	/**
	 * Undo stack.
	 */
	protected Stack _undoStack;
	
	/**
	 * Redo stack.
	 */
	protected Stack _redoStack;
	
	/**
	 * Default stack size.
	 */
	protected int _stackSize = -1;
	
	/**
	 * This class is a singleton so we need to remember who we are.
	 */
	private static UndoRedoController instance;
	
	/**
	 * Private constructor which initialises the undo and redo stacks.
	 */
	private UndoRedoController() {
		_undoStack = new Stack();
    	_redoStack = new Stack();
	}

	/**
	 * Returns the sole instance of this class.
	 * @return	the sole instance of this class.
	 */
	public static UndoRedoController getInstance() {
		if (instance == null) {
			instance = new UndoRedoController();
		}
		return instance;
	}
	
	/**
	 * Method which implements what happens when undo is called.
	 */
	public void undo() {
		
		// Undo is only valid while the undo stack has entries, because Stack.pop throws
		// EmptyStackException on an empty stack. Callers rely on the UNDO state being disabled
		// once the stack is empty.
		IUndoRedo ur = (IUndoRedo) _undoStack.pop();
		
		// The UNDO state is updated from the entries that remain after the pop, before the action
		// runs.
		if (_undoStack.empty()) {
			/** change the button state to greyed out */
			PilzStateManager.getSoleInstance().getState("UNDO").setState(false);
		}
		
		ur.undo();
		// addToStack always pushes, so the redo stack is never empty after this call and REDO is
		// always enabled.
		addToStack(_redoStack, ur);
		
		if (!_redoStack.empty()) {
			/** change the button state to enabled */
			PilzStateManager.getSoleInstance().getState("REDO").setState(true);
		}
	}
	
	/**
	 * Method which implements what happens when redo is called.
	 */
	public void redo() {
		
		IUndoRedo ur = (IUndoRedo) _redoStack.pop();
		
		if (_redoStack.empty()) {
			/** change the button state to greyed out */
			PilzStateManager.getSoleInstance().getState("REDO").setState(false);
		}
		
		ur.redo();
		addToStack(_undoStack, ur);
		
		if (!_undoStack.empty()) {
			/** change the button state to enabled */
			PilzStateManager.getSoleInstance().getState("UNDO").setState(true);
		}
	}
	
	/**
	 * Method to add a redo-undo event to the undo stack.
	 * @param ur
	 */
	public void addAction(IUndoRedo ur) {
		
		/*
		 *the action must be added to the undo stack.
		 *before adding, make sure the stack size has not reached the default max
		 *if so, then delete an entry from the stack, from the bottom.
		 */
		System.out.println("Adding an action to the undo stack");
		// A new action goes through the same size cap as undo and redo. The redo stack is then
		// emptied, because redoing an older branch after a new action no longer applies.
		addToStack(_undoStack, ur);
		System.out.println("_undoStack size is : "+_undoStack.size());
		
		/** clear redo stack */
		_redoStack.clear();		
		
		/** change the button state to enabled */
		PilzStateManager.getSoleInstance().getState("UNDO").setState(true);
		/** change the button state to greyed out */
		PilzStateManager.getSoleInstance().getState("REDO").setState(false);
	}
	
	/**
	 * Convienice method to add an entry to the correct stack bearing in mind the stack size.
	 * @param stack
	 * @param ur
	 */
	protected void addToStack(Stack stack, IUndoRedo ur) {
		/** default stack size is set */
		if (!(_stackSize == -1)) {
			// The default of -1 means unlimited. With a cap, the push happens while the stack is
			// below the cap; otherwise the bottom entry is dropped first. For example, with a cap
			// of 3 and three entries, a fourth push removes the oldest entry and the size stays 3.
			if (stack.size() < _stackSize) {
				stack.push(ur);
			} else {	
				/** delete the first entry and push the undo */
				stack.remove(0);
				stack.push(ur);
			}
		} else {
			/** dont care about the size */
			stack.push(ur);
		}
	}
	
	/**
	 * Set the default undo stack size.
	 * @param stackSize	the default undo stack size.
	 */
	public void setStackSize(int stackSize) {
		// A smaller size does not trim existing entries. Each later push removes only one entry.
		// For example, going from 5 entries to a cap of 3 still leaves 5 entries after the next
		// push.
		_stackSize = stackSize;
	}
	
	/**
	 * Clear the stacks.
	 */
	public void clearStacks() {
		_undoStack.clear();
		_redoStack.clear();
		/** change the button states to greyed out */
		PilzStateManager.getSoleInstance().getState("UNDO").setState(false);
		PilzStateManager.getSoleInstance().getState("REDO").setState(false);
	}
}
