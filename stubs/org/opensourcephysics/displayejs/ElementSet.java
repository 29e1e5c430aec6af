// Stand-in for the simulation library the view is written against.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/** n ellipses centred at (x, y), or n arrows from (x, y) to (x+sizex, y+sizey); each a number or an array. */
public class ElementSet {
  public int n;
  public Object x, y, sizex, sizey, color;
  public Color secondaryColor;
  public boolean arrows, enabled;

  /** Reads element i of a number or an array. */
  static double at(Object _value, int _i) {
    return _value instanceof double[] array ? array[_i] : ((Number) _value).doubleValue();
  }

  /** Draws every element through the panel's transform. */
  public void draw(Graphics2D _g, AffineTransform _transform) {
    for (int i = 0; i < n; i++) {
      double x0 = at(x, i), y0 = at(y, i), w = at(sizex, i), h = at(sizey, i);
      _g.setColor(color instanceof Object[] colors ? (Color) colors[i] : (Color) color);
      if (!arrows) _g.fill(_transform.createTransformedShape(new Ellipse2D.Double(x0 - w / 2, y0 - h / 2, w, h)));
      else if (w != 0 || h != 0) {
        Point2D a = _transform.transform(new Point2D.Double(x0, y0), null), b = _transform.transform(new Point2D.Double(x0 + w, y0 + h), null);
        _g.draw(new Line2D.Double(a, b));
        double d = a.distance(b) / 8, ux = (b.getX() - a.getX()) / d, uy = (b.getY() - a.getY()) / d;
        Path2D head = new Path2D.Double();
        head.moveTo(b.getX(), b.getY());
        head.lineTo(b.getX() - ux - uy / 2, b.getY() - uy + ux / 2);
        head.lineTo(b.getX() - ux + uy / 2, b.getY() - uy - ux / 2);
        _g.setColor(secondaryColor);
        _g.fill(head);
      }
    }
  }
}
