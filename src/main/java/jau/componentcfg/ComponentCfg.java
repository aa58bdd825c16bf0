package jau.componentcfg;

import jau.tool.JauGlobal;

import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds what the configuration files define: the check options, the password
 * blocks and one WinComponentData per window. The GLOBALDEF settings are
 * static and shared by all configurations.
 */
public class ComponentCfg extends ComponentCfgBase {

  public static String  defStateLineText = null;
  public static String  htmlHelpRootDir = null;
  public static String  htmlFinderExtension = "";
  public static boolean addTabForAllElements = false;
  public static boolean defHelpOnAllElements = false;

  protected String    globalConfigUrl = null;
  protected Vector    checkOpts = new Vector();
  protected Hashtable pwdBlocks = new Hashtable();
  protected Hashtable winData = new Hashtable();

  /**
   * The flag of the read in progress: true lets a later file change entries
   * that are held already, false keeps them as they are.
   */
  protected boolean   mutable = false;

  protected ComponentCfg() {
    super(new StringReader(""));
  }

  public static ComponentCfg CreateByFile(Applet applet, String file, boolean mutable) {
    ComponentCfg cfg = new ComponentCfg();
    cfg.addByFile(applet, file, mutable);
    return cfg;
  }

  /**
   * Finds the file beside resources.Resources, at the applet's code or
   * document base, or as an absolute URL, and parses it into this object.
   */
  public void addByFile(Applet applet, String file, boolean mutable) {
    URL url = JauGlobal.getResourceURL(applet, ComponentMgr.resource, file);
    if (url == null) throw new ComponentCfgException(file+": not found");
    if (globalConfigUrl == null) globalConfigUrl = url.toString();
    this.mutable = mutable;
    try {
      InputStream in = url.openStream();
      try {
        ReInit(in);
        Input();
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new ComponentCfgException(file+": "+e);
    } catch (ParseException e) {
      throw new ComponentCfgException(file+": "+e.getMessage());
    } catch (ComponentCfgException e) {
      throw new ComponentCfgException(file+": "+e.getMessage());
    }
  }

  public String getGlobalConfigUrl() { return globalConfigUrl; }

  public PasswordBlock getPasswordBlock(String name) {
    return (name == null) ? null : (PasswordBlock) pwdBlocks.get(name);
  }

  /**
   * Stores the block under its name, unless one of that name is held: then
   * returns the held one when mutable, else the given default.
   */
  protected Object add(Hashtable table, String name, Object block, Object notMutable) {
    Object held = table.get(name);
    if (held == null) {
      table.put(name, block);
      return block;
    }
    return mutable ? held : notMutable;
  }

  /**
   * A block of a name held already is dropped (null) unless mutable.
   */
  public PasswordBlock addPasswordBlock(PasswordBlock block) {
    return (PasswordBlock) add(pwdBlocks, block.getName(), block, null);
  }

  public WinComponentData getWinComponentData(String name) {
    return (name == null) ? null : (WinComponentData) winData.get(name);
  }

  public WinComponentData addWinComponentData(WinComponentData block) {
    return (WinComponentData) add(winData, block.getName(), block, block);
  }

  public int getCompCheckOptIndex(String name) {
    for (int i = 0; name != null && i < checkOpts.size(); i++) {
      if (name.equals(((ComponentCheckOpt) checkOpts.elementAt(i)).getName())) return i;
    }
    return -1;
  }

  public ComponentCheckOpt getCompCheckOpt(String name) {
    int i = getCompCheckOptIndex(name);
    return (i < 0) ? null : (ComponentCheckOpt) checkOpts.elementAt(i);
  }

  public ComponentCheckOpt addCompCheckOpt(ComponentCheckOpt opt) {
    ComponentCheckOpt held = getCompCheckOpt(opt.getName());
    if (held == null) {
      checkOpts.addElement(opt);
      return opt;
    }
    return mutable ? held : opt;
  }

  public Vector getCompCheckOpt() { return checkOpts; }

}
