/*
 * Builds an Ejs Swing view for a one-dimensional particle simulation and keeps it in step with the
 * model's public fields. The constructor resets the model, creates the controls on the Swing event
 * thread and then registers one listener per model variable. read(String) copies a single named
 * view value into the model. propagateValues pushes the simulation's play state and the listed
 * model fields back into the view. reset() restores each element's fixed properties before handing
 * over to the superclass.
 */
package users.ntnu.fkh.gaussiangun_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;


/**
 * Exposes the created Swing and drawing objects as public fields, which createControl fills in.
 * Property strings such as "xmin" or "n" name model variables, so those elements follow the values
 * set in propagateValues.
 */
class gaussiangunView extends EjsControl implements View {
  private gaussiangunSimulation _simulation;
  /**
   * Cast from _simulation.getModel() in the constructor, so the simulation must hold a gaussiangun
   * instance or construction fails with a ClassCastException.
   */
  private gaussiangun _model;

  /**
   * Typed as Component instead of the frame class, so callers get only the generic AWT view of the
   * top window.
   */
  public Component Frame;
  public DrawingPanel2D DrawingPanel;
  public ElementSet ParticleSet;
  public ElementSet ArrowSet;
  public JPanel Panel1;
  public JButton reset;
  public JButton step;
  public JButton playpause;
  public JSlider V0;
  public JSlider Vn;



  public gaussiangunView(gaussiangunSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Both the simulation and the model are registered as targets so that action strings like
    // "_model._method_for_reset_action()" can be resolved against them by name.
    this._model = (gaussiangun) _simulation.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and the first update(), so the view's first values
    // come from freshly reset fields.
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is being assembled and are turned back on once
    // the controls exist and have been updated.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is absent, the URL constructor throws and the empty catch
      // leaves the user codebase unset, so running outside Web Start still works.
      setUserCodebase(new URL (System.getProperty("jnlp.codebase")));
    } catch (Exception _err) {
    }
    // This first update runs before any controls exist, so only the stored variable values are
    // refreshed at this point.
    update();
    // Swing components must be built on the event dispatch thread; invokeAndWait blocks the
    // constructor until createControl has finished there. Both exceptions are caught and ignored.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait( new Runnable() {
          public void run() { createControl(); }
        });
      } catch (InvocationTargetException _exc) {
      } catch (InterruptedException _exc) {
      }
    }
    addElementsMenuEntries();
    // The second update pushes current model values into the controls that now exist.
    update();
    setUpdateSimulation(true);

    // Each registration pairs a variable name with an action string that names the same variable,
    // one for every field that read(String) handles.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("n","apply(\"n\")");
    addListener("n1","apply(\"n1\")");
    addListener("n2","apply(\"n2\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("clr","apply(\"clr\")");
    addListener("vi","apply(\"vi\")");
    addListener("B","apply(\"B\")");
    addListener("Bcst","apply(\"Bcst\")");
    addListener("tmp","apply(\"tmp\")");
    addListener("r","apply(\"r\")");
    addListener("id","apply(\"id\")");
  }

  /**
   * The no-argument form does nothing; model fields change only per variable through read(String).
   */
  public void read() {
  }

  /**
   * Every comparison runs, since the branches are plain ifs and not else-ifs. A name that matches
   * no branch leaves the model unchanged.
   */
  public void read(String _name) {
    if("range".equals(_name)) _model.range = getDouble("range");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("label".equals(_name)) _model.label = getString("label");
    if("zero".equals(_name)) _model.zero = getDouble("zero");
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("n".equals(_name)) _model.n = getInt("n");
    if("n1".equals(_name)) _model.n1 = getInt("n1");
    if("n2".equals(_name)) _model.n2 = getInt("n2");
    // Array values are copied element by element into the model's existing array instead of
    // replacing it. The count is clamped to the shorter array: a 5-element view array against a
    // 3-element model array copies 3 values, and a shorter view array leaves the model's remaining
    // tail untouched.
    if("x".equals(_name)) {
      double[] aux = (double[]) getValue("x").getObject();
      int length = aux.length;
      if(length>_model.x.length) length = _model.x.length;
      for (int i=0; i<length; i++) {
      	_model.x[i] = aux[i];
      }
    }
    if("vx".equals(_name)) {
      double[] aux = (double[]) getValue("vx").getObject();
      int length = aux.length;
      if(length>_model.vx.length) length = _model.vx.length;
      for (int i=0; i<length; i++) {
      	_model.vx[i] = aux[i];
      }
    }
    if("clr".equals(_name)) {
      // Colours travel as a generic Object array and go through the same clamped element copy as x
      // and vx.
      Object[] aux = (Object[]) getValue("clr").getObject();
      int length = aux.length;
      if(length>_model.clr.length) length = _model.clr.length;
      for (int i=0; i<length; i++) {
      	_model.clr[i] = aux[i];
      }
    }
    if("vi".equals(_name)) _model.vi = getDouble("vi");
    if("B".equals(_name)) _model.B = getDouble("B");
    if("Bcst".equals(_name)) _model.Bcst = getDouble("Bcst");
    if("tmp".equals(_name)) _model.tmp = getDouble("tmp");
    if("r".equals(_name)) _model.r = getDouble("r");
    if("id".equals(_name)) _model.id = getInt("id");
  }

  /**
   * The simulation's playing and paused flags are sent first, followed by every model field that
   * read(String) handles. The arrays x, vx and clr are passed as the model's own array objects.
   */
  public void propagateValues () {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("label", _model.label);
    setValue("zero", _model.zero);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("n", _model.n);
    setValue("n1", _model.n1);
    setValue("n2", _model.n2);
    setValue("x", _model.x);
    setValue("vx", _model.vx);
    setValue("clr", _model.clr);
    setValue("vi", _model.vi);
    setValue("B", _model.B);
    setValue("Bcst", _model.Bcst);
    setValue("tmp", _model.tmp);
    setValue("r", _model.r);
    setValue("id", _model.id);
  }


  private void createControl() {
    // A hidden 100 by 100 frame is registered before the visible one.
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Closing this window exits and calls _model._onExit(). Its title and size come from
    // translateString, with "Frame" and "\"581,342\"" as the defaults.
    Frame = (Component) addElement(new ControlFrame(), "Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title", "Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","34,24")
      .setProperty("size",_simulation.translateString("View.Frame.size", "\"581,342\"")).getObject();
    // Autoscaling is off, so the visible area is fixed to xmin..xmax by ymin..ymax and kept
    // square.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true").getObject();
    // Draws n ellipses at x positions from the x array, with every y taken from the variable zero,
    // so all particles sit on one horizontal line with width and height set by size.
    ParticleSet = (ElementSet) addElement(new ControlParticleSet(), "ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","zero")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("style","ELLIPSE")
      .setProperty("color","clr").getObject();
    // Draws n red arrows starting at the particle positions. The horizontal length comes from vx
    // and the vertical length from zero, so each arrow shows a particle's velocity along the line.
    ArrowSet = (ElementSet) addElement(new ControlArrowSet(), "ArrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","n")
      .setProperty("x","x")
      .setProperty("y","zero")
      .setProperty("sizex","vx")
      .setProperty("sizey","zero")
      .setProperty("enabled","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red").getObject();
    // The layout "grid:1,0,0,0" places the three buttons and two sliders in a single row at the
    // bottom of the frame.
    Panel1 = (JPanel) addElement(new ControlPanel(), "Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0").getObject();
    reset = (JButton) addElement(new ControlButton(), "reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.reset.text", "reset"))
      .setProperty("action","_model._method_for_reset_action()").getObject();
    step = (JButton) addElement(new ControlButton(), "step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.step.text", "step"))
      .setProperty("action","_model._method_for_step_action()").getObject();
    // The text "%label%" binds the button caption to the model's label string, so the caption
    // follows whatever label holds.
    playpause = (JButton) addElement(new ControlButton(), "playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.playpause.text", "%label%"))
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()").getObject();
    // V0 only displays a value: it is disabled, its value comes from _method_for_V0_variable, and
    // its range is xmin..xmax.
    V0 = (JSlider) addElement(new ControlSlider(), "V0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","%_model._method_for_V0_variable()%")
      .setProperty("minimum","xmin")
      .setProperty("maximum","xmax")
      .setProperty("format",_simulation.translateString("View.V0.format", "vx1=0.0"))
      .setProperty("enabled","false").getObject();
    // Vn edits vi, with bounds computed by two model methods. With 9 ticks and closest set to
    // true, the knob snaps to the nearest tick, and dragging calls _method_for_Vn_dragaction.
    Vn = (JSlider) addElement(new ControlSlider(), "Vn")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","vi")
      .setProperty("minimum","%_model._method_for_Vn_minimum()%")
      .setProperty("maximum","%_model._method_for_Vn_maximum()%")
      .setProperty("format",_simulation.translateString("View.Vn.format", "vxn=0.0"))
      .setProperty("ticks","9")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_Vn_dragaction()").getObject();
  }


  /**
   * Only fixed literal and translated properties are re-applied here; properties bound to model
   * variables are left for the value updates. The Panel1 lookup sets nothing, and super.reset()
   * runs last, after every element has been restored.
   */
  public void reset() {
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title", "Frame"))
      .setProperty("visible","true");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("ParticleSet")
      .setProperty("enabled","true")
      .setProperty("style","ELLIPSE");
    getElement("ArrowSet")
      .setProperty("enabled","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("Panel1");
    getElement("reset")
      .setProperty("text",_simulation.translateString("View.reset.text", "reset"));
    getElement("step")
      .setProperty("text",_simulation.translateString("View.step.text", "step"));
    getElement("playpause")
      .setProperty("enabled","true");
    getElement("V0")
      .setProperty("format",_simulation.translateString("View.V0.format", "vx1=0.0"))
      .setProperty("enabled","false");
    getElement("Vn")
      .setProperty("format",_simulation.translateString("View.Vn.format", "vxn=0.0"))
      .setProperty("ticks","9")
      .setProperty("closest","true");
    super.reset();
  }

}
