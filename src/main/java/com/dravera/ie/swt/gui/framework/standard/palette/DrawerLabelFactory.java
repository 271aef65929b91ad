package com.dravera.ie.swt.gui.framework.standard.palette;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;

public class DrawerLabelFactory {

	/*
	 * This factory creates the labels that can be accessed by your own
	 * implemented functions in the drawer. Do not pass in an array of menus
	 * for labelMenus if you do not want a popup menu.
	 * 
	 * If there is no image data, pass in null for labelImages
	 * 
	 * Returns the list of created drawer labels.
	 */
	public static DrawerLabel[] createDrawerLabels(String[] labelNames,
			Image[] labelImages, Drawer drawer, Menu labelMenus[]) {
		DrawerLabel[] labels = null;
		if(labelNames != null) {
			drawer.removeAllLabels();
			labels = new DrawerLabel[labelNames.length];
			for(int i=0; i< labelNames.length; i++) {
				if (labelImages != null) {
				  labels[i] = new DrawerLabel(drawer, labelImages[i], labelNames[i]);
				} else {
					labels[i] = new DrawerLabel(drawer, null, labelNames[i]);
				}
				if (labelMenus!= null) {
					labels[i].setPopupMenu(labelMenus[i]);
				}
				drawer.getLabelsContainer().registerLabel(labels[i]);
				updateDrawer(drawer);
			}
			drawer.setVisible(true);
			return labels; 
		} 
		return labels;
	}

	/*
	 * This creates a palette label and adds it to the given panel
	 * (the drawer). If no menu is required, pass in null.
	 */
	public static DrawerLabel createDrawerLabel(String labelName, Image labelImage,
			Drawer drawer, Menu labelMenu) {

		DrawerLabel drawerLabel = new DrawerLabel(drawer, labelImage, labelName);

		drawerLabel.setPopupMenu(labelMenu);

		drawer.getLabelsContainer().registerLabel(drawerLabel);

		updateDrawer(drawer);

		return drawerLabel;
	}

	/**
	 * Resizes the drawer after a label has been added.
	 */
	private static void updateDrawer(Drawer drawer) {
		if (drawer != null) 
			drawer.setPrefferedSize();
	}
}
