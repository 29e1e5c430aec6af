// Stand-in for the simulation library the view is written against.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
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

  /** Adds a set, drawn over those added before it. */
  public void addElement(ElementSet _set) { sets.add(_set); }

  /** Maps the world range onto the panel, one scale on both axes when square, and paints the sets. */
  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    if (square) sx = sy = Math.min(sx, sy);
    AffineTransform transform = new AffineTransform(sx, 0, 0, -sy, getWidth() / 2.0 - sx * (xmin + xmax) / 2, getHeight() / 2.0 + sy * (ymin + ymax) / 2);
    for (ElementSet set : sets) set.draw((Graphics2D) _g, transform);
  }
}
