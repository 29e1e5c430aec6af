package users.ntnu.fkh.gaussiangun_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;

public class gaussiangun extends Model {
  public double range, xmin, xmax, ymin, ymax, t, dt, size, zero, vi, B, Bcst, tmp, r;
  public String label, l_play, l_pause, l_reset, l_init;
  public int n, n1, n2, id;
  public double[] x, vx;
  public Object[] clr;
  final gaussiangunSimulation _simulation;

  /**
   * Starts the program: the window opens, paused.
   */
  public static void main(String[] _args) {
    new gaussiangun();
  }

  /**
   * Makes the simulation, which makes the view.
   */
  public gaussiangun() {
    _simulation = new gaussiangunSimulation(this);
  }

  /**
   * Sets the starting values: n1 magnets, n2 balls behind each, one ball coming in at vi.
   */
  public void reset() {
    range = 10; xmin = -range; xmax = range; ymin = -range/4; ymax = range/4;
    t = 0; dt = 0.02; size = 1; zero = 0;
    l_play = "play"; l_pause = "pause"; l_reset = "reset"; l_init = "init"; label = l_play;
    n1 = 3; n2 = 2; n = n1*(n2+1)+1; Bcst = 2; vi = -1;
    place();
  }

  /**
   * Puts every particle at its starting place; only the incoming ball moves.
   */
  void place() {
    t = 0;
    x = new double[n]; vx = new double[n]; clr = new Object[n];
    for (int i=0; i<n; i++) clr[i] = Color.gray;
    for (int s=0; s<n1; s++) {
      int magnet = s*(n2+1)+n2;
      x[magnet] = xmin+(s+1)*(xmax-xmin)/(n1+1);
      clr[magnet] = Color.red;
      for (int k=0; k<n2; k++) x[s*(n2+1)+k] = x[magnet]-(n2-k)*size;
    }
    x[n-1] = xmax-size;
    vx[n-1] = vi;
  }

  /**
   * Tells whether particle i is a magnet.
   */
  boolean magnet(int _i) { return _i%(n2+1)==n2; }

  /**
   * Advances by dt: magnets pull the balls they don't touch, touching balls that close in swap
   * velocities, magnets stay put.
   */
  public void step() {
    for (int i=0; i<n; i++) {
      if (magnet(i)) continue;
      for (id=n2; id<n-1; id+=n2+1) {
        r = x[i]-x[id];
        if (Math.abs(r)<=size) continue;
        B = Bcst/(r*r);
        tmp = r>0 ? -B : B;
        vx[i] += tmp*dt;
      }
    }
    for (int i=0; i<n-1; i++) collide(i);
    for (int i=n-2; i>=0; i--) collide(i);
    for (int i=0; i<n; i++) {
      if (magnet(i)) vx[i] = 0;
      x[i] += vx[i]*dt;
    }
    t += dt;
  }

  /**
   * Swaps the velocities of particles i and i+1 when they touch and close in.
   */
  void collide(int _i) {
    if (x[_i+1]-x[_i]>size || vx[_i]<=vx[_i+1]) return;
    double v = vx[_i]; vx[_i] = vx[_i+1]; vx[_i+1] = v;
  }

  /**
   * Resets the simulation.
   */
  public void _method_for_reset_action() { _simulation.reset(); }

  /**
   * Steps the simulation once.
   */
  public void _method_for_step_action() { _simulation.step(); }

  /**
   * Plays when paused, else pauses; the button shows what a next click does.
   */
  public void _method_for_playpause_action() {
    if (_simulation.isPaused()) { _simulation.play(); label = l_pause; }
    else { _simulation.pause(); label = l_play; }
  }

  /**
   * The velocity of the ball shot out last.
   */
  public double _method_for_V0_variable() { return vx[0]; }

  /**
   * The lowest incoming velocity.
   */
  public double _method_for_Vn_minimum() { return -range/5; }

  /**
   * The highest incoming velocity.
   */
  public double _method_for_Vn_maximum() { return 0; }

  /**
   * Puts the balls back at the start, the incoming one at the new vi.
   */
  public void _method_for_Vn_dragaction() { place(); }

  /**
   * Pauses the simulation when the window closes.
   */
  public void _onExit() { _simulation.pause(); }

}
