/*
 * Declares lookup of a formatted localized message by numeric ID; SingleTon.get() creates the
 * bundle-backed implementation on its first call and returns that same object afterwards.
 */
package com.dravera.ie.common.resources;

public interface IModelToViewMessageMap {
    public static class SingleTon{
        private static IModelToViewMessageMap _soleInstance = null;
            
        public static IModelToViewMessageMap get ()
        {
            if(_soleInstance == null){
                _soleInstance = new ModelToViewMessageMap();
            }
            return _soleInstance;
        }

    }
    public String getLocalizedMessage(long pMessageID, Object[] pParams )throws ExceptionErrorDescriptionNotFound;
}
