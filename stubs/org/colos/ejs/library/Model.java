// Stand-in for the simulation library the view uses.
package org.colos.ejs.library;

/** A model that a simulation resets and steps. */
public abstract class Model {
  public abstract void reset();

  public abstract void step();
}
