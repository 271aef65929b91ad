package com.dravera.ie.pssethernet.gui.wizards;

import com.dravera.ie.pssethernet.gui.standard.help.IHelpHandler;

import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard page which holds the help tag and help location of its page.
 */
public abstract class HelpWizardPage extends WizardPage implements IHelpHandler {

    // id of the page in the help file.
    private String _helpTag;
    // name, including the relative location, of the help file.
    private String _helpLocation;

    protected HelpWizardPage(String pageName) {
        super(pageName);
    }

    public String getHelpTag() {
        return _helpTag;
    }

    public void setHelpTag(String helpTag) {
        _helpTag = helpTag;
    }

    public String getHelpLocation() {
        return _helpLocation;
    }

    public void setHelpLocation(String helpLocation) {
        _helpLocation = helpLocation;
    }
}
