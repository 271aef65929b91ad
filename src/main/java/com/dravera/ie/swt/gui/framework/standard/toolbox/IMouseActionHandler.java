package com.dravera.ie.swt.gui.framework.standard.toolbox;

/**
 * UnImplemented.
 * <p>
 * An Interface that takes care of the various mouse events on the toolbutton
 * </p> 
 * <p>
 * @see org.eclipse.swt.widgets.Event
 */
public interface IMouseActionHandler {
	
	/**
	 * handles mouse clicked event
     */

	public void  mouseClicked();

	/**
	 * handles mouse double clicked event
     */
	
	public void  mouseDoubleClicked();
	
	/**
	 * handles mouse hover event
     */
	
	public void  mouseHover();
	
	/**
	 * handles mouse enter event
     */
	
	public void  mouseEnter();
	
	/**
	 * handles mouse exit event
     */
	
	public void  mouseExit();
}
