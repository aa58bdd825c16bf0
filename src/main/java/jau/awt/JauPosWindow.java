package jau.awt;

import java.awt.Frame;
import java.awt.Window;

/**
 * A bare window placed at a given screen position, as used for bubble help.
 */
public class JauPosWindow extends Window {

  public JauPosWindow(Frame owner, int x, int y) {
    super(owner);
    setLocation(x, y);
  }

}
