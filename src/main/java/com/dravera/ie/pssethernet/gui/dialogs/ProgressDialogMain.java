package com.dravera.ie.pssethernet.gui.dialogs;

public class ProgressDialogMain
{

    static public void main(String[] argv)
    {

        new ProgressDialog(10);
    }

}
