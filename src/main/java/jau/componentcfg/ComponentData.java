/*
 * Settings for one component, identified by a non-empty name: display text, hotkey code with an
 * InputEvent modifier mask, bit flags, a tab flag, status, bubble and HTML help strings, and an
 * index into a list of check options. The check fields hold details of the last check. equals and
 * hashCode both use only the name, so instances can serve as hash keys by name.
 */
package jau.componentcfg;

import java.awt.Color;
import java.awt.event.InputEvent;

public class ComponentData {

  /**
   * Fresh Color instances copied from the RGB values of blue and cyan.
   */
  public static final Color MandatoryForceColor = new Color( Color.blue.getRGB() );
  public static final Color MandatoryOkColor = new Color( Color.cyan.getRGB() );

  /**
   * Bit flags combined with OR, so MANDATORY plus DISABLED is 3; they differ from the token kinds
   * MANDATORY (45) and DISABLED (47).
   */
  public static final int NONE = 0;
  public static final int MANDATORY = 1 << 0;
  public static final int DISABLED  = 1 << 1;

  protected String  name;
  protected String  text;
  /**
   * A key of 0 means no hotkey; modifiers holds InputEvent masks such as ALT_MASK.
   */
  protected int     key, modifiers;
  protected int     flags; // 0: no flags, MANDATORY .. component mandatory
  protected boolean tabable;
  /**
   * Line to be reported to the status bar
   */
  protected String statusHelp;
  
  /**
   * Text-Line, to be reported as bubble help (tooltip)
   */
  protected String bubbleHelp;

  /**
   * Text-Line for the HTML help
   */
  protected String htmlHelp;

  /**
   * Index of compCheckOpt
   */
  protected int compCheckOpt;

  /**
   * Additional information if component has been checked
   */
  public String checkTitle;
  public String checkNumber;
  public String checkText;

  public ComponentData(String name) {
    this.name = name;
    this.key  = 0;
    this.modifiers = 0;
    this.tabable = false;
    this.flags = 0;
    this.statusHelp = null;
    this.bubbleHelp = null;
    // -1 means no check option assigned; the index stays -1 until setComponentCheckOptIndex is
    // called.
    this.compCheckOpt = -1;
    // Rejecting a null or empty name here lets getName, equals and hashCode use name without a
    // null check.
    if ( this.name == null || 
         this.name.length() == 0 ) {
      throw new Error("ERROR: ComponentData with zero String created");
    }
  }

  public String  getName()                { return name; }

  public void    setText(String a)        { text=a; }
  public String  getText()                { return text; }

  // sets the text, not the key
  public void    setKey(String a)         { text=a; }
  public int     getKey()                 { return key;}
  public void    setKey(int key)          { this.key = key; }

  public boolean getTabable()             { return tabable;}
  public void    setTabable(boolean a)    { tabable = a;}

  public void    setFlags(int a)          { flags = a;}
  /**
   * ORs bits into the existing flags, whereas setFlags replaces them all.
   */
  public void    addFlags(int a)          { flags |= a;}
  public int     getFlags()               { return flags;}

  public void    setModifiers(int a)      { modifiers = a;}
  public void    addModifiers(int a)      { modifiers |= a;}
  public int     getModifiers()           { return modifiers;}

  public String  getStatusHelp()          { return statusHelp; }
  public void    setStatusHelp(String a)  { statusHelp = a; }

  public String  getBubbleHelp()          { return bubbleHelp; }
  public void    setBubbleHelp(String a)  { bubbleHelp = a; }

  public void    setHtmlHelp(String a)    { htmlHelp = a; }
  public String  getHtmlHelp()            { return htmlHelp; }

  public int     getComponentCheckOptIndex()    { return compCheckOpt; }
  public void    setComponentCheckOptIndex(int compCheckOpt) { this.compCheckOpt = compCheckOpt; }

  /**
   * Throws Error for any other type, including null.
   */
  public boolean equals(Object componentData) {
    if ( componentData instanceof ComponentData) {
       if ( ((ComponentData) componentData).getName().compareTo(name) == 0 ) { 
         return true; 
       } else {
         return false;
       }
    } else {
      throw new Error( "ComponentData.equals(Object): Object must be instance of ComponentData" );
    }
  }

  /**
   * By name, as equals is.
   */
  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    String  modifiersStr = null;
    Character keyStr = null;
    // Example: name "ok", ALT and CTRL masks, key 79 and text "OK" give ok( ALT CTRL , O/79"OK" );
    // with no modifiers and key 0 both parts print as null.
    if ( modifiers != 0 ) {
      modifiersStr=" ";
      if ( (modifiers & InputEvent.ALT_MASK ) != 0 ) modifiersStr += "ALT ";
      if ( (modifiers & InputEvent.CTRL_MASK ) != 0 ) modifiersStr += "CTRL ";
      if ( (modifiers & InputEvent.SHIFT_MASK ) != 0 ) modifiersStr += "SHIFT ";
    }
    if ( key != 0 ) keyStr = new Character((char)key);
    return name+"("+modifiersStr+", "+keyStr+"/"+key+"\""+text+"\" )";
  }

}
