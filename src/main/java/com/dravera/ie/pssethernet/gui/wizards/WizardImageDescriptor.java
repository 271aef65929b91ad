package com.dravera.ie.pssethernet.gui.wizards;

import images.ImageGetter;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

/**
 * Image descriptor that supplies the blank wizard image data.
 */
public class WizardImageDescriptor extends ImageDescriptor {
    /**
     * Constructor
     */
    public WizardImageDescriptor() {
        super();
    }

    /**
     * @see org.eclipse.jface.resource.ImageDescriptor#getImageData()
     */
    public ImageData getImageData() {
        Image swtImage = new ImageGetter().getImage("blankWizardImage.gif"); //$NON-NLS-1$
        return swtImage.getImageData();
    }
}
