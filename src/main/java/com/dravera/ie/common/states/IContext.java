package com.dravera.ie.common.states;

/**
 * A context defines a basic lookup algorithm that returns true if a key can be
 * found in the context.
 */
public interface IContext {

  /**
   * lookup
   *
   * @param name String     Name of the object that is searched for
   * @return boolean       true if the object was found
   */
  public boolean lookup(String name);
}
