// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;

/** An element of the view whose properties are texts: constants, or bound to a variable or a call. */
public abstract class ControlElement {
  EjsControl control;
  protected final Map<String, String> properties = new LinkedHashMap<>();

  public abstract Object getObject();

  /** Applies one property's value to the object. */
  protected abstract void apply(String _name, Object _value) throws Exception;

  /** Keeps a property's text and applies it; parent adds this element to the named element. */
  public ControlElement setProperty(String _name, String _value) {
    properties.put(_name, _value);
    if (_name.equals("parent")) control.getElement(_value).add(this);
    else set(_name, _value);
    return this;
  }

  /** Applies a property from its text. */
  void set(String _name, String _text) {
    try {
      apply(_name, control.resolve(_text));
    } catch (Exception _exc) {
      throw new RuntimeException(_exc);
    }
  }

  /** Re-applies the properties bound to a variable or a call. */
  void refresh() {
    properties.forEach((_name, _text) -> { if (control.bound(_text)) set(_name, _text); });
  }

  /** Adds a child's component at the child's position. */
  protected void add(ControlElement _child) {
    String position = _child.properties.get("position");
    Container container = (Container) getObject();
    container.add((Component) _child.getObject(), position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
    container.revalidate();
  }

  /** Writes a value changed by the user into the variable of a property, then runs an action. */
  protected void change(String _property, Object _value, String _action) {
    control.variableChanged(properties.get(_property), _value);
    act(_action);
  }

  /** Runs the call in an action property, then the second action. */
  protected void act(String _action) {
    control.call(properties.get(_action));
    control.call(properties.get("_ejs_SecondAction_"));
  }

  /** Reads a number from a value or its text. */
  protected static double number(Object _value) {
    return _value instanceof Number n ? n.doubleValue() : Double.parseDouble((String) _value);
  }
}
