// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A frame; closing it runs onExit and, with exit true, ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        act("onExit");
        if ("true".equals(properties.get("exit"))) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  /** Applies title, visible, location or size. */
  protected void apply(String _name, Object _value) {
    String[] pair = String.valueOf(_value).split(",");
    switch (_name) {
      case "title" -> frame.setTitle((String) _value);
      case "visible" -> frame.setVisible("true".equals(_value));
      case "location" -> frame.setLocation(Integer.parseInt(pair[0]), Integer.parseInt(pair[1]));
      case "size" -> frame.setSize(Integer.parseInt(pair[0]), Integer.parseInt(pair[1]));
    }
  }
}
