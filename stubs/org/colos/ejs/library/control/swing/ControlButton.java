// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(_event -> act("action")); }
  public Object getObject() { return button; }

  /** Applies text or enabled. */
  protected void apply(String _name, Object _value) {
    if (_name.equals("text")) button.setText(String.valueOf(_value));
    if (_name.equals("enabled")) button.setEnabled("true".equals(_value));
  }
}
