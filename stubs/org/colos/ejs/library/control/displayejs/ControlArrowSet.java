// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.displayejs;

/** A set of arrows. */
public class ControlArrowSet extends ControlParticleSet {
  /** Makes the set draw arrows. */
  public ControlArrowSet() { set.arrows = true; }
}
