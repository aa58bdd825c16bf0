/*
 * Holds one named check option: a severity level and optional texts for buttons and a message
 * number, which it presents as an InfoDialog. showMessage picks an icon by level, builds a
 * read-only number field and one button per non-null text, then stores the pressed button's label
 * in hitButtonStr for getHitButtonStr to read. Equality is by name only.
 */
package jau.componentcfg;

import jau.infomisc.InfoDialog;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;
import java.util.Vector;

public class ComponentCheckOpt {
  
  /**
   * Replaced by each showMessage call that reaches the dialog.
   */
  protected InfoDialog msg = null;

  /**
   * These level values differ from the token kinds with the same names (17 to 20), so a parsed
   * level token has to be mapped before being stored in level.
   */
  public static final int ERROR = 3;
  public static final int WARNING = 2;
  public static final int INFO = 1;
  public static final int NONE = 0;
  
  public int level;
  public String YesTxt;
  public String NoTxt;
  public String RepeatTxt;
  public String HelpTxt;
  public String MsgNumTxt;
  protected String name;
  protected String hitButtonStr = null;
  
  public ComponentCheckOpt(String name) {
    this.name = name;
    this.YesTxt=null;
    this.NoTxt=null;
    this.RepeatTxt=null;
    this.HelpTxt=null;
    this.MsgNumTxt=null;
  }

  public String getName() { return name; }
  public String getHitButtonStr() { return hitButtonStr; }
  
  /**
   * Throws Error for any other type, including null, since instanceof is false for null.
   */
  public boolean equals(Object componentCheckOpt) {
    if ( componentCheckOpt instanceof ComponentCheckOpt) {
       if ( ((ComponentCheckOpt) componentCheckOpt).getName().compareTo(name) == 0 ) { 
         return true; 
       } else {
         return false;
       }
    } else {
      throw new Error( "ComponentCheckOpt.equals(Object): Object must be instance of ComponentCheckOpt" );
    }
  }

  public void showMessage(boolean modal, Frame parent, String title, 
                          String message, String number, Component invoker) {
    // With no parent no dialog is shown, and hitButtonStr keeps whatever the previous call left.
    if ( parent == null ) {
      return;
    }
    Vector areas = new Vector();
    Vector text = new Vector();
    Vector buttons = new Vector();
    Image image = null;
    if (parent!=null && parent.getToolkit() != null ) {
      // WARNING gets warning.gif and ERROR gets action.gif; INFO, NONE and any other value fall
      // through to info.gif.
      if ( level == ERROR ) {
        image = parent.getToolkit().getImage("../jauimages/action.gif");
      } else if ( level == WARNING ) {
        image = parent.getToolkit().getImage("../jauimages/warning.gif");
      } else {
        image = parent.getToolkit().getImage("../jauimages/info.gif");
      }          
    }
    areas.addElement(image);

    String numberText = null;
    if ( MsgNumTxt != null ) numberText = MsgNumTxt;
    else                     numberText = new String();
    // For example MsgNumTxt "Msg" and number "42" give "Msg 42"; without MsgNumTxt the result is "
    // 42" with a leading space.
    if ( number != null ) numberText = numberText + " " + number;
    TextField numberTF = new TextField(numberText);
    numberTF.setEditable(false);
    numberTF.setEnabled(false);
    areas.addElement(numberTF);

    text.addElement(new Label(message));
    
    // create buttons
    if ( YesTxt != null ) buttons.addElement(new Button(YesTxt));
    if ( NoTxt != null ) buttons.addElement(new Button(NoTxt));
    if ( RepeatTxt != null ) buttons.addElement(new Button(RepeatTxt));
    if ( HelpTxt != null ) buttons.addElement(new Button(HelpTxt));
 
    // Cleared first so a dialog closed without pressing a button leaves null, not an earlier
    // label.
    hitButtonStr =null;
    msg = new InfoDialog(parent, null, title, true, 
                       invoker, null, areas, text, null, buttons );
    // Read right after construction, so the result relies on InfoDialog having finished its
    // interaction when the constructor returns.
    Button b = msg.getHitButton();
    if ( b!=null ) hitButtonStr = b.getLabel();
  }
  
}
