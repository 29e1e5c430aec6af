// Stand-in for the simulation library the view uses.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.ElementSet;

/** A panel that maps world coordinates to pixels and paints its element sets. */
public class DrawingPanel2D extends JPanel {
  public double xmin, xmax, ymin, ymax;
  public boolean square;
  private final List<ElementSet> sets = new ArrayList<>();
  private ElementSet held;
  private int index;

  /** Makes the panel; a press takes the element of the top-most set under it, and a drag moves it. */
  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent _event) {
        held = null;
        for (int k = sets.size() - 1; k >= 0 && held == null; k--) if ((index = sets.get(k).hit(_event.getPoint(), transform())) >= 0) held = sets.get(k);
      }

      public void mouseDragged(MouseEvent _event) {
        if (held != null) held.drag(index, (_event.getX() - transform().getTranslateX()) / transform().getScaleX());
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Adds a set, drawn over those added before it. */
  public void addElement(ElementSet _set) { sets.add(_set); }

  /** Maps the world range onto the panel's pixels, one scale on both axes when square. */
  public AffineTransform transform() {
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    if (square) sx = sy = Math.min(sx, sy);
    return new AffineTransform(sx, 0, 0, -sy, getWidth() / 2.0 - sx * (xmin + xmax) / 2, getHeight() / 2.0 + sy * (ymin + ymax) / 2);
  }

  /** Paints the sets. */
  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    for (ElementSet set : sets) set.draw((Graphics2D) _g, transform());
  }
}
