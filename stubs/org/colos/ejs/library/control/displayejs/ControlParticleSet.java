// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/** A set of ellipses. */
public class ControlParticleSet extends ControlElement {
  protected final ElementSet set = new ElementSet();

  /** Makes the set; a drag tells the control which bound variable changed. */
  public ControlParticleSet() { set.dragged = () -> change(set.arrows ? "sizex" : "x", set.arrows ? set.sizex : set.x, null); }

  public Object getObject() { return set; }

  /** Applies a property of the set; a colour is a name or an array of colours. */
  protected void apply(String _name, Object _value) throws Exception {
    if (_name.toLowerCase().endsWith("color") && _value instanceof String name) _value = Color.class.getField(name).get(null);
    switch (_name) {
      case "elementnumber" -> set.n = (int) number(_value);
      case "x" -> set.x = _value;
      case "y" -> set.y = _value;
      case "sizex" -> set.sizex = _value;
      case "sizey" -> set.sizey = _value;
      case "enabled" -> set.enabled = "true".equals(_value);
      case "color" -> set.color = _value;
      case "secondaryColor" -> set.secondaryColor = (Color) _value;
    }
  }
}
