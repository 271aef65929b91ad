package com.dravera.ie.pssethernet.options.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class creates the GUI for Application Options.
 */
public class ApplicationOptions extends BaseDialog {

    private Text _broadcast;
    private Combo _language;
    private Text _port;
    private Group _languageGroup;
    private Group _scanGroup;
    private TextFocusListener _textFocusListener;
    private SelListener _selectionListener;
    private ComponentModifyListener _modifyListener;
    private Text _portNum;
    private TabFolder _tab;
    private Button _download;
    private Button _deleteJob;
    private Button _deleteConn;
    /**
     * Stays false until a language selection differs from the main frame's current locale. It
     * alone decides whether OK shows the restart notice.
     */
    private boolean _localeChanged;
    /**
     * Stays null until the user picks a language. processCancelAction uses that null to decide
     * whether anything must be reverted.
     */
    private Locale _selectedLocale;
    private Locale _originalLocale;
    private String _originalLanguage;
    /**
     * This initializer and the two below run only after super(...) returns, so anything reached
     * from the BaseDialog constructor sees them as null. The English locale has an empty country,
     * and equals needs language and country to match exactly, so en_US is not equal to it.
     */
    private Locale _englishLocale = new Locale("en", "");
    private Locale _germanLocale = new Locale("de", "DE");
    private MainFrame _mainFrameInstance = (MainFrame) MainFrame.getInstance();

    
    /**
     * 
     * Constructor.
     * @param win a Shell object.
     */
    public ApplicationOptions (Shell win)
    {
        super (win, 43104,
                PilzResourceManager.instance().getResourceString("APP_OPTIONS_DIALOG_TITLE"),
                (short) 0,
                true,
                PilzResourceManager.instance().getResourceString("HELPTAG_APP_OPTIONS", false),
                PilzResourceManager.instance().getResourceString("HELPLOCATION_APP_OPTIONS", false)
               );
        // loadPreferences dereferences controls that only createInputPane assigns, so those
        // controls must already exist here. It also uses _mainFrameInstance, which is set only
        // after super(...) returns. It runs before open() so the dialog shows the stored values.
        loadPreferences();
        open();
    }
    
    /**
     * 
     * A override of 
     * {@link BaseDialog#createInputPane}
     * to create the GUI controls on the dialog.
     * @return composite composite of the input pane.
     */
    public Composite createInputPane()
    {
        _textFocusListener = new TextFocusListener();
        _selectionListener = new SelListener();
        _modifyListener = new ComponentModifyListener();

        Composite panel = new Composite(getShell(), SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        panel.setLayout(gridLayout);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        panel.setLayoutData(data);

        GridLayout panelLayout = new GridLayout();
        panel.setLayout(panelLayout);
        panelLayout.horizontalSpacing = 6;
        panelLayout.verticalSpacing = 12;
        panelLayout.marginHeight = 6;
        panelLayout.marginWidth = 6;
        panelLayout.numColumns = 1;
        
        createTab(panel);
        return panel;
    }

    /**
     * Method is used to create the tab for the Options.
     * @param panel the composite panel.
     */
    private void createTab(Composite panel) {

        _tab = new TabFolder (panel, SWT.NONE);
        GridLayout layout     = new GridLayout ();
        layout.marginHeight   = 12;
        layout.marginWidth    = 12;
        layout.horizontalSpacing = 12;
        layout.verticalSpacing = 12;
        _tab.setLayout (layout);
        GridData data = new GridData();
        data.heightHint = 230;
        data.horizontalSpan = 3;
        _tab.setLayoutData (data);

        // The explicit indexes keep General as the first tab and Settings as the second.
        TabItem app = new TabItem (_tab, SWT.NONE, 0);
        app.setText (PilzResourceManager.instance().getResourceString("APP_OPTIONS_GENERAL_TAB"));
        Composite macPanel = createAppPage (_tab);
        app.setControl (macPanel);

        
        TabItem settings = new TabItem (_tab, SWT.NONE, 1);
        settings.setText (PilzResourceManager.instance().getResourceString("APP_OPTIONS_SETTINGS_TAB"));
        Composite settingsPanel = createUserOptionsPage (_tab);
        settings.setControl (settingsPanel);

    }


    /**
     * Used to populate the General tab with appropriate controls.
     * @param tab -  TabFolder to attach the controls to.     
     * @return composite -  a composite object to contain all controls.
     */
    private Composite createAppPage (TabFolder tab)
    {
      PilzCombo language;  // for creating language combo
        Composite panel = new Composite (tab, SWT.NONE);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        panel.setLayoutData(data);
        GridLayout layout = new GridLayout();
        panel.setLayout(layout);
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 7;
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        layout.numColumns = 1;
        
        // Language
        Label lang = new Label(panel, SWT.NONE);
        lang.setText(PilzResourceManager.instance().getResourceString("APP_OPTIONS_LANGUAGE_LABEL"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        lang.setLayoutData(data);

      language = new PilzCombo (getShell (), panel, SWT.BORDER | SWT.READ_ONLY, "HELPTAG_OPTIONS_LANGUAGE_COMBO", "HELPLOCATION_OPTIONS_LANGUAGE_COMBO");
      _language = (Combo) language.getControl ();
      data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
      data.grabExcessHorizontalSpace = true;
      // The add order fixes the indexes that loadPreferences selects, with 0 for English and 1 for
      // German. Reordering these lines breaks that mapping.
      _language.add(PilzResourceManager.instance().getResourceString(
                                     "APP_OPTIONS_LANGUAGE_ENGLISH"));
      _language.add(PilzResourceManager.instance().getResourceString(
                                     "APP_OPTIONS_LANGUAGE_GERMAN"));
      _language.setLayoutData(data);
      _language.addSelectionListener(_selectionListener);
      _language.setFocus();

        return panel;
    }

    /**     
     * This method returns a composite containing control required
     * to set User Options Settings.
     * @param tab - TabFolder to attach the controls to.
     * @return composite - a composite object containing all controls.
     */
    private Composite createUserOptionsPage (TabFolder tab) {
        PilzButton confirmDownload;  // for creating confirmDownload checkbox
        PilzButton confirmDeleteJob; // for creating confirmDeleteJob checkbox
        PilzButton confirmDeleteConnection;
        // for creating confirmDeleteConnection checkbox
        
        Composite panel = new Composite(tab, SWT.NONE);
        GridLayout layout = new GridLayout();
        panel.setLayout(layout);
        layout.marginHeight = 8;
        layout.marginWidth = 8;
        layout.numColumns = 1;


        // Create the group for confirmation dialog related options
        Group prompt = new Group (panel, SWT.NONE);
        prompt.setText (PilzResourceManager.instance().getResourceString ("APP_OPTIONS_GROUP3_TITLE"));
        layout = new GridLayout ();
        layout.numColumns = 1;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        prompt.setLayout (layout);
        prompt.setLayoutData (data);

        confirmDownload = new PilzButton (getShell (), prompt, SWT.CHECK, "HELPTAG_OPTIONS_CONFIRM_DOWNLOAD", "HELPLOCATION_OPTIONS_CONFIRM_DOWNLOAD");
        _download = (Button) confirmDownload.getControl ();
        data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _download.setText (PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_CONFIRM_DOWNLOAD"));
        _download.setLayoutData (data);
        _download.setFocus();
        _download.addSelectionListener(_selectionListener);

        confirmDeleteJob = new PilzButton (getShell (), prompt, SWT.CHECK, "HELPTAG_OPTIONS_CONFIRM_JOB_DELETE", "HELPLOCATION_OPTIONS_CONFIRM_JOB_DELETE");
        _deleteJob = (Button) confirmDeleteJob.getControl ();
        data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _deleteJob.setText (PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_CONFIRM_JOB_DELETE"));
        _deleteJob.setLayoutData (data);
        _deleteJob.setFocus();
        _deleteJob.addSelectionListener(_selectionListener);

        confirmDeleteConnection = new PilzButton (getShell (), prompt, SWT.CHECK, "HELPTAG_OPTIONS_CONFIRM_CONN_DELETE", "HELPLOCATION_OPTIONS_CONFIRM_CONN_DELETE");
        _deleteConn = (Button) confirmDeleteConnection.getControl ();
        data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _deleteConn.setText (PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_CONFIRM_CONN_DELETE"));
        _deleteConn.setLayoutData (data);
        _deleteConn.setFocus();
        _deleteConn.addSelectionListener(_selectionListener);
        
        return panel;
    }


    /**
     * Validates the settings entered on the dialog.
     * @return boolean always true
     */
    private boolean validateSettings() {
        return true;
    }

    /**
     * Internal method to load and display the preferences from the Preference
     * Store.
     */
    private void loadPreferences() {
        System.out
                .println("RLogue - ApplicationOptions.java - loadPreferences: in load Prefs");
        // Captured before any selection can call PilzResourceManager.setLocale, so Cancel has the
        // pre-dialog locale and language to restore.
        _originalLocale = _mainFrameInstance.getCurrentLocale();
        _originalLanguage = PSSEthernetPreferences.getInstance().getPreferences().getLanguage();
        // The stored language is display text (the combo text or a localized resource string), so
        // it may be in either UI language. Both spellings therefore map to index 1, and any other
        // value falls back to index 0.
        if ((PSSEthernetPreferences.getInstance().getPreferences().getLanguage()
                .equals("German"))
                || (PSSEthernetPreferences.getInstance().getPreferences().getLanguage()
                        .equals("Deutsch")))

        {
            _language.select(1);
        } else {
            _language.select(0);
        }

      _download.setSelection (PSSEthernetPreferences.getInstance().getPreferences().getConfirmDownload());
      _deleteJob.setSelection (PSSEthernetPreferences.getInstance().getPreferences().getConfirmJobDeletion());
      _deleteConn.setSelection (PSSEthernetPreferences.getInstance().getPreferences().getConfirmConnDeletion());

    }

    /**
     * Internal method to store the values on the dialog in the Preference
     * Store.
     */
    private void savePreferences() {
        // This saves the combo's display text, not a locale code, which is why loadPreferences
        // matches both "German" and "Deutsch".
        PSSEthernetPreferences.getInstance().getPreferences().setLanguage(_language.getText());
        PSSEthernetPreferences.getInstance().getPreferences().setConfirmDownload(_download.getSelection());
        PSSEthernetPreferences.getInstance().getPreferences().setConfirmJobDeletion(_deleteJob.getSelection());
        PSSEthernetPreferences.getInstance().getPreferences().setConfirmConnDeletion(_deleteConn.getSelection());
    }

    
    /**
     * 
     * This class implements the FocusListener on the
     * text controls on this dialog.
     * It selects all the text in the control when a 
     * focus gained event is generated.
     */
    private class TextFocusListener implements FocusListener
    {
        /**
         * FocusListener method.
         * @param evt a FocusEvent object that triggered the listener.
         */
        public void focusGained (FocusEvent evt) 
        {
            // The cast requires the listener to be attached only to Text controls. Any other
            // source throws ClassCastException.
            Text txt = (Text) evt.getSource ();
            txt.selectAll ();
        }
        
        /**
         * FocusListener method.
         * @param evt a FocusEvent object that triggered the listener.
         */
        public void focusLost (FocusEvent evt)
        {
        }
    }
    
    /**
     * 
     * This class implements the SelectionListener on the
     * controls on this dialog.
     * When a language is selected in the language combo it
     * switches the locale, stores the language in the preferences
     * and records whether the locale has changed.
     */
    private class SelListener implements SelectionListener 
    {
        /**
         * SelectionListener method.
         * Generated whenever a SelectionEvent occurs on a control.
         * @param evt a SelectionEvent object that generated the listener.
         */
        public void widgetSelected (SelectionEvent evt) {
            // The same listener is added to the three checkboxes. Only events from the language
            // combo act, and checkbox clicks are ignored here.
            if (evt.getSource ().equals (_language))
            {
                if (_language.getText().equals(
                    PilzResourceManager.instance().getResourceString(
                        "APP_OPTIONS_LANGUAGE_GERMAN")))
                {
                    System.out.println("About to set the locale to German");
                    // Recomputed on every selection, so picking German and then English again
                    // clears it while the main frame is still English. It is true only when the
                    // current locale exactly equals the other of the two locales here. A current
                    // locale matching neither leaves it false.
                    if (_mainFrameInstance.getCurrentLocale().equals(_englishLocale))
                    {
                        System.out.println
                            ("Setting _localeChanged to true");
                        _localeChanged = true;
                    }
                    else
                    {
                        System.out.println
                            ("Setting _localeChanged to false");
                         _localeChanged = false;
                    }
                    _selectedLocale =  _germanLocale;
                    // The resource locale and the stored language switch as soon as the combo
                    // changes, before OK. processCancelAction undoes both only when
                    // _selectedLocale is set, so this assignment must stay with the switch.
                    PilzResourceManager.setLocale(_germanLocale);
                    
                    PSSEthernetPreferences.getInstance().getPreferences().setLanguage
                        (
                        PilzResourceManager.instance().getResourceString
                            ("APP_OPTIONS_LANGUAGE_GERMAN")
                        );
                }
                else if (_language.getText().equals(
                    PilzResourceManager.instance().getResourceString(
                        "APP_OPTIONS_LANGUAGE_ENGLISH")))
                {
                    System.out.println("About to set the locale to English");
                    if (_mainFrameInstance.getCurrentLocale().equals(_germanLocale))
                    {
                        System.out.println
                        ("Setting _localeChanged to true");
                        _localeChanged = true;
                    }
                    else
                    {
                        System.out.println
                            ("Setting _localeChanged to false");
                        _localeChanged = false;
                    }
                    _selectedLocale = _englishLocale;
                    PilzResourceManager.setLocale(_englishLocale);
                    
                    PSSEthernetPreferences.getInstance().getPreferences().setLanguage
                    (
                    PilzResourceManager.instance().getResourceString
                        ("APP_OPTIONS_LANGUAGE_ENGLISH")
                    );
                }
            }
        }
        
        /**
         * SelectionListener method.
         * Generated when default selection occurs on a control.
         * @param evt a SelectionEvent object that generated the listener.
         */
        public void widgetDefaultSelected (SelectionEvent evt) 
        {
        }
    }
    
    /**
     * 
     * This class implements the Modify listener for the
     * controls on this Dialog. It does nothing.
     */
    private class ComponentModifyListener implements ModifyListener 
    {
         /**
          * ModifyListener method.
          * Invoked when text is modified in a text control.
          * @param evt a ModifyEvent object that triggered the listener.
          */
         public void modifyText (ModifyEvent evt) 
         {
         }
    }
    
    /**
     * 
     * The <code>processCancelAction()</code> method overrides the default
     * implementation for the Cancel action to execute whenever this action is 
     * invoked. 
     * In this case, any language selection is reverted and the dialog is disposed.
     */
    public void processCancelAction()
    {
        // If the language combo never fired a selection, Cancel leaves the locale and stored
        // language untouched. Otherwise both go back to the values captured in loadPreferences.
        if (_selectedLocale != null)
        {
            PilzResourceManager.setLocale(_originalLocale);
            PSSEthernetPreferences.getInstance().getPreferences().setLanguage(_originalLanguage);
        }
        getShell().dispose();
    }

    /**
     * 
     * This method overrides the method
     * {@link com.dravera.ie.swt.gui.BaseDialog#processHelpAction
     * processHelpAction} to invoke the default help action.
     */
    public void processHelpAction()
    {
        super.processHelpAction ();
    }
    
    /**
     * 
     * This method is called when the OK button is pressed.
     * It saves the values and then disposes the dialog.
     */
    public void processOKAction()
    {
        // validateSettings always returns true in this class, so OK always saves and closes.
        if (validateSettings())
        {
            savePreferences();
            // Preferences are saved in every case. The restart notice appears only when the last
            // language selection differed from the main frame's locale.
            if (_localeChanged)
            {
            
            // Tell the user the application must be restarted

            MessageBox msgDialog = new MessageBox(getShell(),
                                                  SWT.ICON_INFORMATION | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                                                               "MESSAGE_RESTART_APP"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString(
                                                               "MESSAGE_TITLE"));
            msgDialog.open();
          

            }
            getShell().dispose();
        }
    }
}
