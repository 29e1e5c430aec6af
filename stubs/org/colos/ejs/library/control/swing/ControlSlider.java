// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/** A slider over minimum..maximum, its value shown in its border as format gives it. */
public class ControlSlider extends ControlElement {
  private final JSlider slider = new JSlider(0, 1000);
  private double value, minimum, maximum;
  private int ticks;
  private boolean closest, refreshing;
  private String format = "0.0";

  /** Makes the slider; a change by the user writes the variable and runs dragaction. */
  public ControlSlider() {
    slider.addChangeListener(_event -> {
      if (refreshing) return;
      int position = slider.getValue();
      if (closest && ticks > 1) position = (int) Math.round(position * (ticks - 1) / 1000.0) * 1000 / (ticks - 1);
      value = minimum + (maximum - minimum) * position / 1000;
      change("variable", value, "dragaction");
    });
  }

  public Object getObject() { return slider; }

  /** Applies a property, then shows the value. */
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "variable" -> value = number(_value);
      case "minimum" -> minimum = number(_value);
      case "maximum" -> maximum = number(_value);
      case "format" -> format = (String) _value;
      case "enabled" -> slider.setEnabled("true".equals(_value));
      case "closest" -> slider.setSnapToTicks(closest = "true".equals(_value));
      case "ticks" -> {
        ticks = (int) number(_value);
        slider.setMajorTickSpacing(1000 / (ticks - 1));
        slider.setPaintTicks(true);
      }
    }
    refreshing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * 1000));
    refreshing = false;
    String prefix = format.replaceAll("[0#.,]+$", "");
    slider.setBorder(BorderFactory.createTitledBorder(prefix + new DecimalFormat(format.substring(prefix.length())).format(value)));
  }
}
