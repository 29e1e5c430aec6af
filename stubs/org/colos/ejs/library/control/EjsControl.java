// Stand-in for the simulation library the view uses.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

/** A table of named values, targets and elements; runs the calls that properties and listeners hold. */
public abstract class EjsControl {
  private final Map<String, Object> values = new HashMap<>(), named = new LinkedHashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public interface Value { Object getObject(); }

  protected EjsControl(Simulation _simulation, String _name, Frame _frame) {}

  /** Writes every model variable to the table. */
  public abstract void propagateValues();

  /** Copies one variable from the table to the model. */
  public abstract void read(String _name);

  public void initialize() {}
  public void addElementsMenuEntries() {}
  public void setUserCodebase(URL _codebase) { userCodebase = _codebase; }

  /** Whether changes made through the view run listeners. */
  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public void setValue(String _name, Object _value) { values.put(_name, _value); }
  public Value getValue(String _name) { return () -> values.get(_name); }
  public double getDouble(String _name) { return ((Number) values.get(_name)).doubleValue(); }
  public int getInt(String _name) { return ((Number) values.get(_name)).intValue(); }
  public String getString(String _name) { return (String) values.get(_name); }

  /** Names an object that calls can run on. */
  public void addTarget(String _name, Object _target) { named.put(_name, _target); }

  /** Adds an element under a name and returns it. */
  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    named.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return (ControlElement) named.get(_name); }

  /** Runs the call when the view changes the variable. */
  public void addListener(String _variable, String _call) { listeners.put(_variable, _call); }

  /** Writes the model's values, then refreshes every element's bound properties. */
  public void update() {
    propagateValues();
    for (Object element : named.values()) if (element instanceof ControlElement e) e.refresh();
  }

  public void reset() { update(); }
  public void updateAfterModelAction() { update(); }
  public void apply(String _name) { read(_name); }

  /** Sets a variable changed through the view and runs its listener. */
  void variableChanged(String _name, Object _value) {
    values.put(_name, _value);
    if (updateSimulation) call(listeners.get(_name));
  }

  /** Tells whether a property text binds to a variable or a call. */
  boolean bound(String _text) { return _text.startsWith("%") || values.containsKey(_text); }

  /** Returns the value of a property text: a bound variable or call, a quoted or a plain constant. */
  Object resolve(String _text) {
    if (!_text.startsWith("%") && !_text.startsWith("\"")) return values.getOrDefault(_text, _text);
    String inner = _text.substring(1, _text.length() - 1);
    return _text.startsWith("\"") ? inner : inner.endsWith(")") ? call(inner) : values.get(inner);
  }

  /** Runs a call such as _model.method() or apply("x"), on this control when no target is named. */
  Object call(String _call) {
    if (_call == null) return null;
    int dot = _call.indexOf('.'), open = _call.indexOf('(');
    Object target = dot < 0 ? this : named.get(_call.substring(0, dot));
    String name = _call.substring(dot + 1, open), argument = _call.substring(open + 1, _call.length() - 1);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      return target.getClass().getMethod(name, String.class).invoke(target, argument.replace("\"", ""));
    } catch (ReflectiveOperationException _exc) {
      throw new RuntimeException(_exc);
    }
  }
}
