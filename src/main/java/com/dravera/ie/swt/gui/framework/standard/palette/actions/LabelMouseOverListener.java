package com.dravera.ie.swt.gui.framework.standard.palette.actions;

import com.dravera.ie.swt.gui.framework.standard.palette.DrawerLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;

	/**
	 * Provides a mouse over listener for the labels.<BR>
	 * This class is used by <code>DrawerLabel</code> to register and execute actions at their end. 
	 */
	public class LabelMouseOverListener implements MouseTrackListener {

		// Reference to the label
		DrawerLabel _label = null;

		/**
		 * Constructs the listener's object with the instance of a label.
		 * @param label The DrawerLabel for which this listener is to be initialized.
		 */
		public LabelMouseOverListener(DrawerLabel label) {
			// Both handlers dereference the label, so it must not be null.
			_label = label;
		}

		/**
		 * Enter and exit must stay paired: exit restores the arrow cursor and clears the underline
		 * that enter sets.
		 */
		public void mouseEnter(MouseEvent e) {
			_label.setCursor(_label.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
			_label.setLabelUnderlined(true);

		}

		public void mouseExit(MouseEvent e) {
			_label.setCursor(_label.getDisplay().getSystemCursor(SWT.CURSOR_ARROW));		
			_label.setLabelUnderlined(false);

		}

		public void mouseHover(MouseEvent e) {
		}
	}
