// Stand-in for the simulation library the view uses.
package org.colos.ejs.library;

import javax.swing.Timer;

/** Runs a model and shows it in a view: play steps it every 20 ms. */
public class Simulation {
  private final Model model;
  private View view;
  private final Timer timer = new Timer(20, _e -> step());

  protected Simulation(Model _model) { model = _model; }
  protected void setView(View _view) { view = _view; }
  public View getView() { return view; }
  public Model getModel() { return model; }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** Steps the model once and shows it. */
  public void step() {
    model.step();
    view.update();
  }

  /** Pauses, then resets the model and the view. */
  public void reset() {
    pause();
    model.reset();
    view.reset();
  }

  /** Returns the default, since no translations ship. */
  public String translateString(String _key, String _default) { return _default; }
}
