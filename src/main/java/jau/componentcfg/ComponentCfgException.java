/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package jau.componentcfg;

public class ComponentCfgException extends RuntimeException {

  public ComponentCfgException() {
    super();
  }

  public ComponentCfgException(String s) {
    super(s);
  }

}
