// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.swing;

import java.awt.GridLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel; layout grid:rows,columns,hgap,vgap is a GridLayout. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  /** Applies a grid layout. */
  protected void apply(String _name, Object _value) {
    String text = String.valueOf(_value);
    if (_name.equals("layout") && text.startsWith("grid:")) {
      String[] g = text.substring(5).split(",");
      panel.setLayout(new GridLayout(Integer.parseInt(g[0]), Integer.parseInt(g[1]), Integer.parseInt(g[2]), Integer.parseInt(g[3])));
    }
  }
}
