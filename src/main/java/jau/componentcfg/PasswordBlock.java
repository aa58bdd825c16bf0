package jau.componentcfg;

import java.util.Hashtable;

/**
 * The user and password entries of one PWDDEF block.
 */
public class PasswordBlock {

  protected String    name;
  protected Hashtable passwords = new Hashtable();

  public PasswordBlock(String name) {
    this.name = name;
  }

  public String getName() { return name; }

  /**
   * A user held already gets the new password.
   */
  public void addPassword(Password pw) {
    Password held = getPassword(pw.getName());
    if (held != null) held.setPassword(pw.getPwd());
    else              passwords.put(pw.getName(), pw);
  }

  public Password getPassword(String user) {
    return (user == null) ? null : (Password) passwords.get(user);
  }

}
