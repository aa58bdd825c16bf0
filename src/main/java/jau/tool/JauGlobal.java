package jau.tool;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;

/**<P><B><I>JauGlobal</I></B>, global properties and tools.</P>*/
public class JauGlobal
{

  /** <P>VERBOSE : use internally System.out.println(..) in VERBOSE mode ?
     <P> That *could* affect performance </P>  */
  public static boolean Jau_VERBOSE=false;

  /** <P>Show DEBUG messages ? (internal activities printed to std.out)
     <P>Could temporarily toggled on runtime, for problem analysing.</P>  */
  public static boolean Jau_DEBUG=false;
  
  /**
   * On a SecurityException this returns the exception text instead of the property value, so
   * callers cannot tell the two apart.
   */
  public static String getVersion() {
        String obj=null;
        try {
          obj=System.getProperty("java.version");
        }
        catch(SecurityException e) {
          obj=(e.getMessage()==null) ? e.toString() : e.getMessage();
          if (Jau_VERBOSE) { System.out.println(obj); }
        }
        return obj;
  }
  
  /**
   * Same as getVersion: on a SecurityException the returned string is the error text, not a vendor
   * name.
   */
  public static String getVendor() {
        String obj=null;
        try {
          obj=System.getProperty("java.vendor");
        }
        catch(SecurityException e) {
          obj=(e.getMessage()==null) ? e.toString() : e.getMessage();
          if (Jau_VERBOSE) { System.out.println(obj); }
        }
        return obj;
  }

  /**
   * Same as getVersion: on a SecurityException the returned string is the error text, not an OS
   * name.
   */
  public static String getOSName() {
        String obj=null;
        try {
          obj=System.getProperty("os.name");
        }
        catch(SecurityException e) {
          obj=(e.getMessage()==null) ? e.toString() : e.getMessage();
          if (Jau_VERBOSE) { System.out.println(obj); }
        }
        return obj;
  }
  
  
  /**
   * Case-sensitive substring match on the vendor string; false when it is null.
   */
  public static boolean isNetscapesVM() {
    String vendor=getVendor();
    return (vendor!=null && vendor.indexOf("Netscape")>=0);
  }
  public static boolean isSunsVM() {
    String vendor=getVendor();
    return (vendor!=null && vendor.indexOf("Sun")>=0);
  }
  public static boolean isMicrosoftsVM() {
    String vendor=getVendor();
    return (vendor!=null && vendor.indexOf("Microsoft")>=0);
  }
  
  
  /**
   * just a simple wrapper
   * @param obj the object which wants the resource, this resources package is used to search the file
   * @param str the file name
   * @return the URL of the resource
   */
  public static URL getResourceURL(Object obj, String str) 
  {
    return getResourceURL(null, obj, str, true);
  }
  
  /**
   * just a simple wrapper
   * @param obj the object which wants the resource, this resources package is used to search the file
   * @param str the file name
   * @return the URL of the resource
   */
  public static URL getResourceURL(Object obj, String str, boolean testFile) 
  {
    return getResourceURL(null, obj, str, testFile);
  }
    
  /**
   * just a simple wrapper
   * @param obj the object which wants the resource, this resources package is used to search the file
   * @param str the file name
   * @return the URL of the resource
   */
  public static URL getResourceURL(Applet applet, Object obj, String str) 
  {
    return getResourceURL(applet, obj, str, true);
  }
    
  /**
   * tries to get the given resource url
   * <BR>
   *
   * order of url lookup:
   * <UL>
   * <LI> obj.getClass().getResource(<string>) 
   * <LI> new URL(codeBase, <string>) 
   * <LI> new URL(documentBase, <string>)
   * <LI> new URL(<string>) 
   * </UL>
   *
   * @param obj the object which wants the resource, this resources package is used to search the file
   * @param str the file name
   * @param testFile tries to open and close the resource or not
   * @return the URL of the resource
   */
  public static URL getResourceURL(Applet applet, Object obj, String str, boolean testFile) 
  {
    // Each lookup step runs only while url is still null, so the first step that yields a URL wins
    // and the later steps are skipped.
    URL url = null;
    InputStream ins = null;

    //
    // 1. Try <obj>.getClass().getResource(<string>)
    //
    if (url == null)
    {
      try {
             // A null obj throws here; the catch turns that into url=null, so the lookup moves on
             // to the next step.
             url = obj.getClass().getResource(str);
             // With testFile set, a URL that exists but cannot be opened counts as not found and
             // the next step is tried. The stream is closed at once.
             if (url != null && testFile) {
                ins = url.openStream();
             }
      }
      catch(Exception ez) {
            url = null;
            if(Jau_DEBUG) { ez.printStackTrace(); }
      }
      try {
            if (ins != null) {
                ins.close();
            }
      }
      catch(Exception e) {
            ins = null;
      }
      if (url == null && Jau_DEBUG) {
            System.out.println("<resource> could not find url: "+url);
      }
    }
    
    // Steps 2 and 3 need an applet for its code base and document base. Without one, only the
    // class lookup and the absolute URL are tried.
    if(applet!=null) {
      //
      // 2. Try new URL(codeBase, <string>)
      //
      
      if (url == null)
      {
        try {
               url = new URL(applet.getCodeBase(), str);
               if (url != null && testFile) {
                    ins = url.openStream();
               }
        }
        catch(Exception ez) {
              url = null;
              if(Jau_DEBUG) { ez.printStackTrace(); }
        }
        try {
              if (ins != null) {
                 ins.close();
              }
        }
        catch(Exception e) {
              ins = null;
        }           
        if (url == null && Jau_DEBUG) {
              System.out.println("<code-base> could not find url: "+url);
        }
      }
      
      //
      // 3. Try new URL(documentBase, <string>)
      //
      if (url == null)
      {
        try {
              url = new URL(applet.getDocumentBase(), str);
              if (url != null && testFile) {
                    ins = url.openStream();
              }
        }
        catch(Exception ez) {
              url = null;
              if (Jau_DEBUG) {ez.printStackTrace();}
        }
        try {
              if (ins != null) {
                 ins.close();
              }
        }
        catch(Exception e) {
              ins = null;
        }           
        if (url == null && Jau_DEBUG) {
              System.out.println("<doc-base> could not find url: "+url);
        }
      }
    }
    
    //
    // 4. Try new URL(<string>)
    //
    if (url == null)
    {
      try {
             // This only succeeds if str is an absolute URL with a known protocol; otherwise the
             // MalformedURLException leaves url null.
             url = new URL(str);
             if (url != null && testFile) {
                 ins = url.openStream();
             }
      }
      catch(Exception ez) {
            url = null;
            if (Jau_DEBUG) { ez.printStackTrace(); }
      }
      try {
            if (ins != null) {
                ins.close();
            }
      }
      catch(Exception e) {
            ins = null;
      }           
      if (url == null && Jau_DEBUG) {
            System.out.println("<url> could not find url: "+url);
      }
    }
    
    // The error line is printed even when debugging is off. The caller still receives null.
    if (url == null)
    { 
      String text = "ERROR: could not get ressource "+str;
      System.out.println(text);
      if(Jau_DEBUG) {
         System.out.println("given parameters:\n"+
         " Applet:"+applet+"\n"+
         " ResObj:"+obj+"\n"+
         " String:"+str+"\n"+
         " TestFile:"+testFile+"\n");
         (new Exception()).printStackTrace();
      }
    }
    return url;
  }

  /**
   * Adds up the locations of co and all its parents, up to and including the first Window. Because
   * that window's location is in screen space, the result is a screen coordinate. Example: a
   * button at (5,10) in a panel at (20,30) in a window at (100,200) gives (125,240).
   */
  static public Point getAbsoluteCoord(Component co)
  {
      Component parent = co;
      Point point = co.getLocation();
      Point pointOfParent = null;
      // Stops at the first Window, or when a component has no parent. A null co throws at
      // getLocation.
      while(parent instanceof Component) {
          parent = parent.getParent();
          if (parent!=null) {
              pointOfParent = parent.getLocation();
              point.x += pointOfParent.x;
              point.y += pointOfParent.y;
          }
          if(parent instanceof Window) { parent = null; }
      }
      return point;
  }

  /**
   * Return the Window which is the parent hierarchy of the given comp
   *
   * If none found return null
   */
  static public Window getWindow(Component comp)
  {
      Component comp2 = comp;
      Window frame=null;
      // A component that is itself a Window is returned as it is; a null comp skips the loop and
      // gives null.
      if(comp2 instanceof Window) { return (Window)comp2; }
      while(comp2 instanceof Component) {
          comp2 = comp2.getParent();
          if(comp2 instanceof Window)      { frame=(Window)comp2; comp2=null; }
          else if(comp2 instanceof Dialog) { frame=(Window)comp2; comp2=null; }
      }
      return frame;
  }

  /**
   * Return the Frame which is the parent hierarchy of the given comp
   *
   * If none found return null
   */
  static public Frame getFrame(Component comp)
  {
      Component comp2 = comp;
      Frame frame=null;
      // Walks up past non-Frame windows until a Frame is found or the parents run out.
      if(comp2 instanceof Frame) { return (Frame)comp2; }
      while(comp2 instanceof Component) {
          comp2 = comp2.getParent();
          if(comp2 instanceof Frame) { frame=(Frame)comp2; comp2=null; }
      }
      return frame;
  }

  /**
   * Return TRUE if both components are in the same window or dialog
   */
  static public boolean isInSameWindow(Component aComp, Component bComp) {
      // Two components with no enclosing window are never reported as sharing one.
      if(aComp==null || bComp==null) return false;
      Window aWindow = getWindow(aComp);
      Window bWindow = getWindow(bComp);
      if(aWindow !=null && bWindow!=null && aWindow.equals(bWindow)) {
        return true;
      }
      return false;
  }

}
