// Stand-in for the simulation library the view uses.
package org.colos.ejs.library;

/** What a simulation calls on its view. */
public interface View {
  void update();

  void reset();
}
