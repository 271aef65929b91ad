/*
 * Holds a drawer title bar's text and the image currently shown with it. The constructor loads
 * both arrow images once, then starts with the given image, or with the up arrow when none is
 * given.
 */
package com.dravera.ie.swt.gui.framework.standard.palette;

import com.dravera.ie.common.logger.ILogger;

import images.ImageGetter;

import org.eclipse.swt.graphics.Image;

public class DrawerTitleBarData {
	
	private String _text;
	
	private Image _image;	
	
	private Image _downArrowImage;
	
	private Image _upArrowImage;
	
	protected static int UP_ARROW = 0;
	
	protected static int DOWN_ARROW = 1;
	
	public DrawerTitleBarData(String name, Image image) {
		 setText(name);
		 //Load the arrow images
		 ImageGetter imageGetter = new ImageGetter();
		 this._downArrowImage = imageGetter.getImage("palette/DownArrow.gif"); 
		 this._upArrowImage = imageGetter.getImage("palette/UpArrow.gif"); 	
		if(image != null) {
			setImage(image);
		} else {
			String imageName = "";
			setImage(UP_ARROW);			
		}
	}
	
	/**
	 * Only UP_ARROW selects the up arrow. Every other value, not just DOWN_ARROW, selects the down
	 * arrow.
	 */
	public void setImage(int imageName){
		try{
			if(imageName == UP_ARROW) {
				setImage(this._upArrowImage);
			} else {
				setImage(this._downArrowImage);
			}
		}catch(Exception e){
			// A failure is logged with the requested int, and the image stays unchanged.
			ILogger.Singleton.getInstance().log(4, "Cannot find Palette Drawer title image: "+ imageName +". See DrawerTitleBarData. "+e.getMessage());
		}
	}
		
	public void setText(String text){
		this._text = text;
	}
	
	public String getText(){
		return _text;
	}
	
	public void setImage(Image image){
		this._image = image;
	}
	
	public Image getImage(){
		return this._image;
	}
}
