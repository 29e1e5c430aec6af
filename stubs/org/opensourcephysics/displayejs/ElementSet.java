// Stand-in for the simulation library the view uses.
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
  public Runnable dragged;

  /** Reads element i of a number or an array. */
  static double at(Object _value, int _i) {
    return _value instanceof double[] array ? array[_i] : ((Number) _value).doubleValue();
  }

  /** Returns the last element whose arrow tip lies within 5 pixels of the point, or whose ellipse holds it; -1 for none. */
  public int hit(Point2D _pixel, AffineTransform _transform) {
    for (int i = n - 1; i >= 0 && enabled; i--) {
      if (arrows ? tip(i, _transform).distance(_pixel) <= 5 : _transform.createTransformedShape(ellipse(i)).contains(_pixel)) return i;
    }
    return -1;
  }

  /** Moves element i to world x, or its arrow's tip along x, and tells the control. */
  public void drag(int _i, double _x) {
    if (arrows) ((double[]) sizex)[_i] = _x - at(x, _i);
    else ((double[]) x)[_i] = _x;
    dragged.run();
  }

  /** The ellipse of element i. */
  Ellipse2D ellipse(int _i) {
    double w = at(sizex, _i), h = at(sizey, _i);
    return new Ellipse2D.Double(at(x, _i) - w / 2, at(y, _i) - h / 2, w, h);
  }

  /** The pixel at the tip of arrow i. */
  Point2D tip(int _i, AffineTransform _transform) {
    return _transform.transform(new Point2D.Double(at(x, _i) + at(sizex, _i), at(y, _i) + at(sizey, _i)), null);
  }

  /** Draws every element through the panel's transform. */
  public void draw(Graphics2D _g, AffineTransform _transform) {
    for (int i = 0; i < n; i++) {
      _g.setColor(color instanceof Object[] colors ? (Color) colors[i] : (Color) color);
      if (!arrows) _g.fill(_transform.createTransformedShape(ellipse(i)));
      else if (at(sizex, i) != 0 || at(sizey, i) != 0) {
        Point2D a = _transform.transform(new Point2D.Double(at(x, i), at(y, i)), null), b = tip(i, _transform);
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
