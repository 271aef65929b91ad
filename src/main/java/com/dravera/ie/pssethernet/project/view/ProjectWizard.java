package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.wizards.WizardImageDescriptor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Project wizard dialog, using the wizard implementor class.
 */
public class ProjectWizard extends WizardDialog{
    
    /** image for blank wizard background */
    private ImageDescriptor _blankWizardImage;
    private Shell _win;
    
    /** The Wizard Implementor */
    private static WizardImp _wizard;
    
    /**
	 * constructor: creates and opens the project wizard
	 */
    public ProjectWizard(Shell parent,  WizardImp newWizard) {
        super(parent, newWizard);
        // The implementor is held in a static field, so each new wizard replaces it and
        // getWizardImp returns the one from the most recent constructor.
        _wizard =  newWizard;
        _wizard.setWindowTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE") );
        
        //create a blank image for the background
        _blankWizardImage = ImageDescriptor.createFromFile(this. getClass(), "images/Cut.gif");
        
        // The page image and window title must be set before open() below, because the dialog is
        // opened from inside the constructor.
        _wizard.setDefaultPageImageDescriptor(new WizardImageDescriptor());
        
        open();        
    }    
    
    /**
	 * This method returns the wizard implementor class
	 */
    public static WizardImp getWizardImp(){
        // This is null until a ProjectWizard has been constructed.
        return _wizard;
    }
}
