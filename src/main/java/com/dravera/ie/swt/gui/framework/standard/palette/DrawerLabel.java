/*
 * A palette drawer entry: an SWT composite that lays out an optional image label beside a text
 * label, both on the drawer background colour. The constructor builds both children, attaches
 * mouse-over, click and underline-paint listeners to the text label, then lays out the drawer
 * again. setLabelUnderlined stores a flag and redraws the text label, and underLineLabel exposes
 * that flag for painting.
 */
package com.dravera.ie.swt.gui.framework.standard.palette;

import com.dravera.ie.common.logger.ILogger;
import com.dravera.ie.swt.gui.framework.standard.palette.actions.LabelMouseClickListener;
import com.dravera.ie.swt.gui.framework.standard.palette.actions.LabelMouseOverListener;
import com.dravera.ie.swt.gui.framework.standard.palette.actions.UnderlinePaintListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;

/**
 * This is a composite class that contains an image for the label and a label
 * that contains the text.
 * 
 */
public class DrawerLabel extends Composite{

	private Label _imageLabel;
	private Label _label;

	private Image _image;

	private int _id;
	
	private boolean _underline;
	
	private Drawer _drawer;
	
	public DrawerLabel(Drawer drawer, Image image, String text) {
		super(drawer.getLabelsContainer(), SWT.WRAP);
		// The id is the drawer's label count at the moment this label is built, so a drawer
		// reporting two labels gives this one id 2.
		this._id = drawer.getLabelCount();
		this._image = image;
		designLabel(text);
		_underline = false;
		this._label.addMouseTrackListener(new LabelMouseOverListener(this));
		this._label.addMouseListener(new LabelMouseClickListener(this));
		this._label.addPaintListener(new UnderlinePaintListener(this));
		drawer.layout();
		this.setDrawer(drawer);
	}

	/*
	 * Place the image and the text side by side.
	 */
	private void designLabel(String text) {
		setBackground(new Color(getDisplay(), PaletteColours.DRAWER_BACKGROUND));
		RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
		this.setLayout(rowLayout);

		this._imageLabel = new Label(this, SWT.LEFT);
		_imageLabel.setBackground(new Color(getDisplay(),
				PaletteColours.DRAWER_BACKGROUND));
		if(this._image != null) {
			// The image is copied from its pixel data, and the dispose listener below frees only
			// this copy, not the image the caller passed in.
			_image = new org.eclipse.swt.graphics.Image(getDisplay(), _image.getImageData());
			_imageLabel.setImage(_image);     
			_imageLabel.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					_imageLabel.getImage().dispose(); // the copy made above
				}
			});
		}
		
		_label = new Label(this, SWT.LEFT);
		_label.setText(text);
		_label.setBackground(new Color(getDisplay(),
				PaletteColours.DRAWER_BACKGROUND));
		_label.setForeground(new Color(getDisplay(),
				PaletteColours.DRAWER_FONT_COLOUR));

	}
	
	public Drawer getDrawer() {
		return _drawer;
	}

	private void setDrawer(Drawer drawer) {
		_drawer = drawer;
	}

	public Image getImage() {
		return this._image;
	}

	public void setImage(Image image) {
		if(image != null) {
			// Only the field changes; the image label keeps showing the copy made at construction.
			// A null image is logged at level 4 and ignored.
			this._image = image;
		} else {
			ILogger.Singleton.getInstance().log(4, "Image set on DraggablePaletteLabel is null. Image not set.");
		}
	}

	public int getId() {
		return this._id;
	}

	public void setText(String text) {
		this._label.setText(text);
	}
	
	public void setFont(Font font) {
		this._label.setFont(font);
	}
	
	public String getText() {
		return this._label.getText();
	}

	public void setLabelUnderlined(boolean underline) {
		_underline = underline;
		// Redrawing makes the text label repaint so the underline paint listener sees the new
		// flag.
		_label.redraw();
	}
	
	public void  setPopupMenu(Menu popupMenu) {
		// A null menu leaves any menu already on the text label in place.
		if (popupMenu != null) {
			_label.setMenu(popupMenu);
		}
	}
	
	public boolean underLineLabel() {
		return _underline;
	}

}
