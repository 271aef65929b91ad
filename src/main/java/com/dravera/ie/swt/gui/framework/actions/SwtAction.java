package com.dravera.ie.swt.gui.framework.actions;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.IBooleanObserver;
import com.dravera.ie.common.states.IBooleanSubject;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateLogicLexer;
import com.dravera.ie.common.states.StateLogicParser;
import com.dravera.ie.common.states.StateLogicTreeWalker;
import com.dravera.ie.common.util.StringUtil;
import com.dravera.ie.swt.SWTApplicationFrame;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Observable;
import java.util.StringTokenizer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * SwtAction contains the declaration for a SWT Action
 */
public class SwtAction extends Observable implements IBooleanObserver {

    protected String _key; // suffix of the CMD_ resource keys of this action
    protected String _action; // should be a unique action
    protected String _name;
    protected Image _image;
    protected String _shortDesc;
    protected String _longDesc;
    protected String[] _method;
    protected String[] _class;
    protected Shell _shell;
    protected boolean _selection;
    protected String[] _modes;
    protected StateLogicTreeWalker _walker;
    protected StateLogicParser _parser;
    protected boolean _enabled = true;
    /**
     * SWT key code built from CMD_ACCELERATOR_; 0 when there is none.
     */
    protected int _accelerator;

    public SwtAction(String key) {
        _key = key;
        // CMD_ACCELERATOR_ is read twice: here for the menu text, and below for the key code.
        _name = AcceleratorManager.getTextWithAccelerator(
                PilzResourceManager.instance().getResourceString(
                        "CMD_NAME_" + key),
                PilzResourceManager.instance().getResourceString(
                        "CMD_ACCELERATOR_" + key));
        // Passing false returns null for a missing resource, so _action and strImage may be null.
        _action = PilzResourceManager.instance().getResourceString(
                "CMD_ACTION_" + key, false);

        String strImage = PilzResourceManager.instance().getResourceString(
                "CMD_SMALL_ICON_" + key, false);

        _shortDesc = PilzResourceManager.instance().getResourceString(
                "CMD_SHORT_DESCRIPTION_" + key);

        // Method and class names come from public constants on the manager. Only the first token
        // of each is used.
        String method = (SwtActionManager.instance()).getMethodName(key);
        _accelerator = AcceleratorManager.getAcceleratorValue(PilzResourceManager.instance().getResourceString(
                "CMD_ACCELERATOR_" + key));

        if (method != null) {
            _method = StringUtil.tokenize(method);
        }

        String cls = SwtActionManager.instance().getClassName(key);

        if (cls != null) {
            _class = StringUtil.tokenize(cls);
        }

        if (strImage != null && !strImage.equals("")) {
            strImage = strImage.trim();
            // The icon path is resolved relative to images.ImageGetter, whose class is loaded once
            // and cached. Display.getCurrent() gives the calling thread's display.
            _image = new Image(Display.getCurrent(), (imageGetterClass == null ? (imageGetterClass = loadClass("images.ImageGetter"))
                    : imageGetterClass).getResourceAsStream(strImage));
        }

        Class c;

        try {
            // A missing method name leaves _method null. The exception that follows is caught
            // below, no method is registered, and run() then does nothing.
            if (_method.length > 0) {
                // Looks up a public no-argument method. run() invokes it on
                // SWTApplicationFrame.getInstance(), so it must be callable on that object.
                c = Class.forName(_class[0]);

                // Get the method
                Method m = c.getMethod(_method[0], null);

                //add the method into the action manager.
                (SwtActionManager.instance()).addMethod(_action, m);
                (SwtActionManager.instance()).addClass(_action, c);
            }
        } catch (NoSuchMethodException e) {
            System.err.println("Could not find Method " + _method[0]
                    + " in class " + _class[0]);
            System.err.println("Check the class");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //if this action requires a state to be on in order to work...
        //then list the states here.
        setModes();
    }

    /**
     * Actions are observers of the state of the application. So if any of the 
     * modes which it needs in order to function changes - then act appropriately
     */
    public void update(IBooleanSubject pSubject) {

        PilzStateManager.getSoleInstance();

        //evaluate the expression.
        try {
            // The whole expression is re-evaluated from the AST parsed in setModes, whichever
            // state changed.
            setEnabled(_walker.expr(_parser.getAST()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        clearChanged();
        // Without setChanged, notifyObservers does nothing. Observers are told even when the
        // enabled value stayed the same.
        setChanged();
        notifyObservers();
    }

    /**
     * Call this to set the tool tip on your gui element. MUST override this func.
     */
    public void setTooltipText(String text) {
    }

    public String getAction() {
        return _action;
    }

    public Image getImage() {
        return _image;
    }

    public String getKey() {
        return _key;
    }

    public String getLongDesc() {
        return _longDesc;
    }

    public String getName() {
        return _name;
    }

    public String getShortDesc() {
        return _shortDesc;
    }

    public void run() {
        // Dispatch goes through the manager by _action, so actions that share an action string run
        // the method registered last.
        Method m = (SwtActionManager.instance()).getMethod(_action);
        SwtActionManager.instance().getClass(_action);

        Object obj = null;
        obj = SWTApplicationFrame.getInstance();

        if (m != null && obj != null) {
            try {
                // Exceptions from the invoked method, or a receiver of the wrong type, are printed
                // and swallowed.
                m.invoke((SWTApplicationFrame.getInstance()), null);
            } catch (java.lang.Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isEnabled() {
        return _enabled;
    }

    public boolean getSelection() {
        return _selection;
    }

    public void setSelection(boolean b) {
        _selection = b;
        // Observers are notified on every call, even if the value did not change.
        setChanged();
        notifyObservers();
    }

    /**
     * Reads the CMD_MODES_ expression of this action and attaches to the states it names
     */
    protected void setModes() {
        //get the parsing script for this action
        String boolExp = PilzResourceManager.instance().getResourceString(
                "CMD_MODES_" + _key, false); // return null if string does not exist

        //set the enabled state.
        if (boolExp == null) {
            return;
        }

        // With no expression, or an empty one, the action stays enabled and observes no state.
        if (boolExp.length() < 1) {
            return;
        }

        //parse the boolean expression
        try {
            //first find out the states of interest ie which observers to attach to.
            StateLogicLexer lexer = new StateLogicLexer(new StringReader(
                        boolExp));
            _parser = new StateLogicParser(lexer);
            // Parsing comes before attaching, so a malformed expression attaches to nothing.
            _parser.expr();
            _walker = new StateLogicTreeWalker();

            // Each character of the delimiter string is a separator, so only state names remain,
            // e.g. "edit & !readonly" yields edit and readonly.
            StringTokenizer tokenizer = new StringTokenizer(boolExp,
                    " | ! & ()");

            //attach to subjects of interest - and then init the state of this button
            attachToSubjects(tokenizer);
            // Sets the initial enabled state once the subjects are attached.
            update(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches this boolean observer to subjects contained in an iterator.
     * IBooleanObservers attach themselves to boolean subjects in order to see when
     * internal state changes. i.e. this button might be affected by 2 other states in the application
     * ex. edit mode and selected an edited node and select a valid element and ...
     * etc. etc.
     */
    private void attachToSubjects(Iterator pReleventSubjects) {
        String subjectKey;
        IBooleanSubject subject;

        while (pReleventSubjects.hasNext()) {
            subjectKey = (String) pReleventSubjects.next();
            subject = PilzStateManager.getSoleInstance().getState(subjectKey);
            subject.attach(this);
        }
    }

    private void attachToSubjects(StringTokenizer tokenizer) {
        String subjectKey;
        IBooleanSubject subject;

        while (tokenizer.hasMoreElements()) {
            subjectKey = (String) tokenizer.nextElement();
            subject = PilzStateManager.getSoleInstance().getState(subjectKey);
            subject.attach(this);
        }
    }

    public void setEnabled(boolean flag) {
        _enabled = flag;
    }

    public int getAccelerator() {
        return _accelerator;
    }

    static Class imageGetterClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, which escapes the constructor rather than being
            // printed like the reflection failures.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
