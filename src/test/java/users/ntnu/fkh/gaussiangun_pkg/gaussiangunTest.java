/*
 * Tests drive the model through its view's Swing controls, then check the model's fields and what
 * the controls show. Each test gets a new model, and its view is taken from the model's
 * simulation. Clicks and drags run on the event thread through invokeAndWait, so each finishes
 * before the assertions read the model.
 */
package users.ntnu.fkh.gaussiangun_pkg;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Before;
import org.junit.Test;

public class gaussiangunTest {
  private gaussiangun model;
  private gaussiangunView view;

  @Before
  public void start() {
    model = new gaussiangun();
    view = (gaussiangunView) model._simulation.getView();
  }

  private static void onEdt(Runnable _run) throws Exception { SwingUtilities.invokeAndWait(_run); }

  private static String title(JSlider _slider) { return ((TitledBorder) _slider.getBorder()).getTitle(); }

  private void dragAndStep(double _from, double _to) throws Exception {
    onEdt(() -> {
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED}) {
        // Maps the world point (x, 0) to pixels, so the press lands at _from and the drag at _to.
        Point2D p = view.DrawingPanel.transform().transform(new Point2D.Double(id == MouseEvent.MOUSE_PRESSED ? _from : _to, 0), null);
        view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, 0, 0, (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false));
      }
      // After the drag, one step advances the model, so the dragged ball has already moved by
      // vx*dt.
      view.step.doClick(0);
    });
  }

  @Test
  public void startShowsTheBallsButtonsAndSliders() {
    // 10 is 3 magnets, each with 2 balls, plus the incoming ball: 3*(2+1)+1.
    assertEquals(10, view.ParticleSet.n);
    assertSame(model.x, view.ParticleSet.x);
    assertEquals("play", view.playpause.getText());
    assertFalse(view.V0.isEnabled());
    assertEquals("vxn=-1.0", title(view.Vn));
  }

  @Test
  public void stepAdvancesOneDt() throws Exception {
    onEdt(() -> view.step.doClick(0));
    assertEquals(0.02, model.t, 1e-9);
    // The incoming ball starts at xmax-size = 9 with a negative velocity.
    assertTrue(model.x[9] < 9);
  }

  @Test
  public void playMovesTheBallsUntilPaused() throws Exception {
    onEdt(() -> view.playpause.doClick(0));
    assertEquals("pause", view.playpause.getText());
    Thread.sleep(300);
    onEdt(() -> view.playpause.doClick(0));
    double t = model.t;
    Thread.sleep(100);
    assertTrue(t > 0);
    // While paused, t must not change during the 100 ms sleep.
    assertEquals(t, model.t, 0);
    assertEquals("play", view.playpause.getText());
  }

  @Test
  public void gunShootsTheFirstBallOutFasterAndVx1Follows() throws Exception {
    onEdt(() -> { for (int i=0; i<600; i++) view.step.doClick(0); });
    assertTrue(model.vx[0] < -2);
    assertEquals(String.format("vx1=%.1f", model.vx[0]), title(view.V0));
  }

  @Test
  public void vxnSliderSnapsAndPlacesTheBalls() throws Exception {
    // The step makes t nonzero first. On the -2..0 range, 260 of 1000 would give -1.48, so getting
    // -1.5 shows the snap to 250: -2+2*250/1000.
    onEdt(() -> { view.step.doClick(0); view.Vn.setValue(260); });
    assertEquals(-1.5, model.vi, 1e-9);
    assertEquals(-1.5, model.vx[9], 1e-9);
    assertEquals(9, model.x[9], 1e-9);
    assertEquals(0, model.t, 0);
  }

  @Test
  public void resetRestoresTheStart() throws Exception {
    onEdt(() -> { view.Vn.setValue(0); view.playpause.doClick(0); view.step.doClick(0); view.reset.doClick(0); });
    assertTrue(model._simulation.isPaused());
    assertEquals("play", view.playpause.getText());
    assertEquals("vxn=-1.0", title(view.Vn));
    assertEquals(0, model.t, 0);
    assertEquals(9, model.x[9], 1e-9);
  }

  @Test
  public void draggingABallMovesIt() throws Exception {
    dragAndStep(9.3, 7);
    assertEquals(7 + model.vx[9] * model.dt, model.x[9], 0.05);
    assertTrue(model.vx[9] < 0);
  }

  @Test
  public void draggingAnArrowTipSetsTheVelocity() throws Exception {
    // Dragging the arrow tip to 7 sets sizex to 7-9 = -2, which the test reads as the new
    // velocity.
    dragAndStep(8, 7);
    assertEquals(-2, model.vx[9], 0.1);
  }
}
