/*
 * Keeps one window's settings: ComponentData objects keyed by name, StrIdValue entries keyed by
 * id, and window flags, help page and title. The flags start false and the texts null until a
 * setter is called.
 */
package jau.componentcfg;

import jau.tool.StrIdValue;

import java.util.Hashtable;

/**
 * The settings of one window (a COMPONENTDEF block): its own entries and one
 * ComponentData per named component.
 */
public class WinComponentData {

  protected String    name;
  protected Hashtable comps = new Hashtable();
  protected Hashtable ids = new Hashtable();
  protected boolean   addTabForAllElements = false;
  protected boolean   defHelpOnAllElements = false;
  protected boolean   stateLine = false;
  protected String    htmlHelp = null;
  protected String    winTitle = null;

  public WinComponentData(String name) {
    this.name = name;
  }

  public String getName() { return name; }

  /**
   * Returns the held component of the same name, so that its fields are
   * updated, or stores and returns the given one.
   */
  public ComponentData addComponentData(ComponentData comp) {
    // A held name is never replaced. The caller gets the held object and writes into it, so a
    // later file can change some fields and keep the rest.
    ComponentData held = getComponentData(comp.getName());
    if (held != null) return held;
    comps.put(comp.getName(), comp);
    return comp;
  }

  public ComponentData getComponentData(String name) {
    // A null name returns null without a lookup, because Hashtable rejects null keys.
    return (name == null) ? null : (ComponentData) comps.get(name);
  }

  public void addStrIdValue(StrIdValue idValue) {
    StrIdValue held = getStrIdValue(idValue.getId());
    // A repeated id keeps the held object and takes only the new value.
    if (held != null) held.setValue(idValue.getValue());
    else              ids.put(idValue.getId(), idValue);
  }

  public StrIdValue getStrIdValue(String id) {
    return (id == null) ? null : (StrIdValue) ids.get(id);
  }

  public void    setAddTabForAllElements(boolean a) { addTabForAllElements = a; }
  public void    setDefHelpOnAllElements(boolean a) { defHelpOnAllElements = a; }
  public boolean isDefHelpOnAllElements()           { return defHelpOnAllElements; }
  public void    setStateLine(boolean a)            { stateLine = a; }
  public void    setHtmlHelp(String a)              { htmlHelp = a; }
  public String  getHtmlHelp()                      { return htmlHelp; }
  public void    setWinTitle(String a)              { winTitle = a; }
  public String  getWinTitle()                      { return winTitle; }

}
