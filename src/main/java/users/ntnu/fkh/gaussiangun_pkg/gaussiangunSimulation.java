package users.ntnu.fkh.gaussiangun_pkg;

import org.colos.ejs.library.Simulation;

class gaussiangunSimulation extends Simulation {

  /**
   * Makes the view of the given model and keeps it as this simulation's view.
   */
  public gaussiangunSimulation(gaussiangun _model) {
    super(_model);
    setView(new gaussiangunView(this, "gaussiangunView", null));
  }

}
