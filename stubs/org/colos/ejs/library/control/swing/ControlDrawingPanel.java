// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel for element sets, over a world range. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  /** Sets a child element set onto the panel. */
  protected void add(ControlElement _child) { panel.addElement((ElementSet) _child.getObject()); }

  /** Applies the range or square, then repaints. */
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "minimumX" -> panel.xmin = number(_value);
      case "maximumX" -> panel.xmax = number(_value);
      case "minimumY" -> panel.ymin = number(_value);
      case "maximumY" -> panel.ymax = number(_value);
      case "square" -> panel.square = "true".equals(_value);
    }
    panel.repaint();
  }
}
