/*
 * Registers AWT and Swing components, usually by walking a window's component tree, and applies to
 * them the titles, texts, tooltips and key bindings that a ComponentCfg holds under window name
 * and component name. addContainer recurses through containers, menu bars and menus, and
 * addComponent stores each component and attaches this object as its key, focus, component, mouse
 * and window listener. readComponentCfg loads or extends the configuration and then reapplies it
 * to every stored component, so a component registered later gets its settings only on the next
 * read. The listeners open HTML help on F1 or a middle-button double click, track the focused
 * window, and drive a shared delayed-bubble timer for components that are not Swing components.
 */
package jau.componentcfg;

import jau.awt.JauHtmlBrowserFrame;
import jau.awt.JauPosWindow;
import jau.tool.JauGlobal;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;

import resources.Resources;

/**
 * ComponentMgr class can be used to handle component objects from AWT,
 * resp. for JFC/Swing.<BR>
 * Use readComponentCfg(<String>) together with addComponent(<Component>)
 * or addContainer(<Container>) to apply texts, tooltips and key bindings
 * from a ComponentCfg to the registered components.<P>
 *
 * be also aware that this class implements some event-listeners that are
 * in use for invoking HTML-help with F1 and for showing bubble help.
 * They are automatically activated by using one of the addComponent(...)-methods.<P>
 *
 * both methods, addComponent(<Component>) & addContainer(<Container>) should be
 * used in a tree-way manner from the root of your root-Window (Frame,JFrame)
 * in order to create all listeners, to get all menu-items, etc .<P>
 */
public class ComponentMgr implements ComponentListener, WindowListener, KeyListener, FocusListener, MouseListener, MouseMotionListener {

  private Applet applet = null;
  private boolean forceJauHtmlPanel = false;
  /**
   * Every component passed to addComponent, in registration order; adding one twice stores it
   * twice. changeAllComps walks this list on each configuration read.
   */
  private Vector comps = null;
  private boolean _verbose = false;
  private static final boolean DEBUG_INFOMSG=false;
  private static final boolean DEBUG_FONT=false;

  /**
   * Screen resolutions in rising height order; getfontsize scans them from the end and pairs each
   * index with the same index in fontSizeFactors.
   */
  public static final Dimension ScreenSizes[]= {
       new Dimension(640, 480),
       new Dimension(800, 600),
       new Dimension(1024, 768),
       new Dimension(1152,864),
       new Dimension(1280,1024),
       new Dimension(1408,1024),
       new Dimension(1600,1200),
       new Dimension(1600,1280) 
  };

  /**
   * Font sizes paired by index with ScreenSizes, so both arrays must keep the same order and
   * length.
   */
  public static final int fontSizeFactors[]= { 
       8,  // 640x480
       12, // 800x600
       14, // 1024x768
       16, // 1152x864
       16, // 1280x1024
       18, // 1408x1024
       20, // 1600x1200
       20  // 1600x1280
  };

  protected String nameJauGroup=null;
  protected String titleJauGroup=null;
  protected boolean modalJauGroup=false;
  
  protected ComponentCfg componentCfg=null;
  /**
   * Component the last bubble was started for; mouseEntered skips it, so re-entering the same
   * component starts no new bubble until another component has been bubbled.
   */
  protected Component lastBubbled=null;
 
  /**
   * Shared by all managers: set when a registered window gains focus and cleared when any
   * registered window loses it.
   */
  protected static Window focusedWindow=null;
  
  /**
   * Baseline for hasScreenChanged and screenAdabtedFontSize; while it is null, hasScreenChanged
   * returns true and getfontsize gives the default 12 for it.
   */
  protected static Dimension lastScreenSize=null;

  protected boolean allowFontChange= false;
  
  /**
   * One timer shared by all managers; every constructor replaces it with a new 500 ms timer.
   */
  protected static JauBubbleTimer bubbleTimer = null;
  
  protected static Container enteredContainer = null;
 
  /**
   * Offset in pixels between the mouse point and the placed bubble.
   */
  protected static final int xdiff = 8, ydiff=8;

  protected Label StatusHelp = null;

  /**
   * Passed to JauGlobal.getResourceURL when showHTML looks up a help file.
   */
  public static Resources resource = new Resources();

  public ComponentMgr()
  {
     componentCfg=null;
     comps = new Vector();
     bubbleTimer = new JauBubbleTimer(500);
  }

  public void setForceJauHtmlPanel(boolean v) { this.forceJauHtmlPanel=v; }
  public boolean getForceJauHtmlPanel() { return this.forceJauHtmlPanel; }

  public void setVerbose(boolean b) { this._verbose = b; }
  public boolean getVerbose() { return this._verbose; }

  public void setApplet(Applet a) { this.applet=a; }
  public Applet getApplet() { return this.applet; }
  
  
  /**
   * Current depth of addContainer recursion, used only to indent verbose output.
   */
  private int add_rekursiv_level=0;
  private void printlnRecLevel(String msg) {
     int a=0;
     for(a=0; a<add_rekursiv_level; a++) { System.out.print(" "); }
     System.out.println(msg);
  }

  /**
   * Registers c for the next changeAllComps and attaches this manager as its listener, so F1 help,
   * focus tracking and bubbles work on it.
   */
  public void addComponent(Component c)
  {
     if (_verbose) printlnRecLevel("addComp: "+c.getName());

     comps.addElement(c);

     c.addKeyListener(this);
     c.addFocusListener(this);

     c.addComponentListener(this);
     if(c instanceof Window) {
        ((Window)c).addWindowListener(this);
     }

     c.addMouseListener(this);
     c.addMouseMotionListener(this);
  }

  /**
   * Registers c itself, then walks its children depth first: for a JMenuBar its menus, for a JMenu
   * its items (a JMenu keeps its items in its popup, so its component list would not reach them),
   * otherwise its AWT children. Each child that is a Container recurses, so one call on a root
   * window covers its whole tree.
   */
  public void addContainer(Container c)
  {
    Object menuItem=null;
    int count=0;

    if(c instanceof JMenuBar) count = ((JMenuBar)c).getMenuCount(); else
    if(c instanceof JMenu)    count = ((JMenu)c).getItemCount(); else
                              count = c.getComponentCount();


    if (_verbose) printlnRecLevel("addContainer("+count+"): "+c.getName());

    add_rekursiv_level++;

    addComponent(c);

    for(int i=0; i<count; i++)
    {
      menuItem=null;

      if(c instanceof JMenuBar) menuItem = ((JMenuBar)c).getMenu(i); else
      if(c instanceof JMenu)    menuItem = ((JMenu)c).getItem(i); else
                                menuItem = c.getComponent(i);

      // getItem and getMenu give null for a separator or another non-item, which is skipped.
      if(menuItem instanceof Container)
        addContainer((Container)menuItem);
      else if(menuItem!=null)
        addComponent((Component)menuItem);
    }
    add_rekursiv_level--;
  }


  public boolean canFontChange() {
    return allowFontChange;
  }
  public void setFontChangeable(boolean b) {
    allowFontChange=b;
  }

  public static Dimension getLastScreenSize() {
    return lastScreenSize;
  }
  
  /**
   * Compares the toolkit's current screen size with lastScreenSize; a null baseline counts as a
   * change, a null current size as none.
   */
  public static boolean hasScreenChanged(Toolkit tk) {
    Dimension nD = tk.getScreenSize();
    
    if(lastScreenSize==null) return true;
    if(nD==null) return false;
    
    return (nD.width!=lastScreenSize.width || nD.height!=lastScreenSize.height);
  }
  
  
  /**
   * Walks ScreenSizes from the largest height down and returns the factor of the first entry whose
   * height d reaches; width is ignored. A 1280x960 screen fails 1280, 1200, 1024 and 1024, matches
   * 864 and gives 16; a height below 480 or a null d keeps the default 12.
   */
  protected static int getfontsize(Dimension d) {
    int idx;
    int fs=12;
           
    for(idx=ScreenSizes.length-1; d!=null && idx>=0; idx--) {
      if(d.height >= ScreenSizes[idx].height) {
         if(idx<fontSizeFactors.length) {
           fs = fontSizeFactors[idx];
           break;
         }
      }
    }
    return fs;
  }
  
  /**
   * Shifts dfs by the difference between the factor for the current screen and the factor for
   * lastScreenSize; the two minus-12 terms cancel. With dfs 12, a baseline of 800x600 (factor 12)
   * and a 1600x1200 screen (factor 20) the result is 12 + 8 - 0 = 20. A null toolkit gives 12
   * whatever dfs is.
   */
  public static int screenAdabtedFontSize(int dfs, Toolkit tk) {
     int fs=12;


    if(tk==null) {
      return fs;
    }

    int lastSize = getfontsize(lastScreenSize);
    int newSize = getfontsize(tk.getScreenSize());

    fs = dfs + ( newSize-12 ) - ( lastSize-12 );

    return fs;

  }
  
  /**
   * Builds a new font with f's name and style and the adapted size, leaving f unchanged; null f or
   * tk gives null.
   */
  public static Font screenAdabtedFont( Font f, Toolkit tk) {
    Font rf=null;

    if(f==null || tk==null) return rf;

    rf = new Font( f.getName(), f.getStyle(), screenAdabtedFontSize(f.getSize(), tk) );

    return rf;

  }

  public void readComponentCfg(String xmlfile) {
     readComponentCfg(xmlfile, false);
  }
  
  /**
   * The first call creates the configuration from xmlfile and later calls merge further files into
   * it through addByFile; either way every registered component is then updated. A null file name
   * only prints a hint and changes nothing.
   */
  public void readComponentCfg(String xmlfile, boolean mutable)
  {
    if(xmlfile == null) { System.out.println("please define a component-config-file as the 1st Parameter"); return; }

    if(componentCfg==null)
       componentCfg = ComponentCfg.CreateByFile(applet, xmlfile, mutable);
    else
       componentCfg.addByFile(applet, xmlfile, mutable);

    changeAllComps();

  }

  public ComponentCfg getComponentCfg() {
     return componentCfg;
  }

  public static Window getFocusedWindow() {
     return focusedWindow;
  }

  // ComponentListener, WindowListener, KeyListener, FocusListener,
  // MouseListener and MouseMotionListener callbacks

  public void componentResized(ComponentEvent ce)
  {}

  public void componentMoved(ComponentEvent ce)
  {}

  public void componentShown(ComponentEvent ce)
  {}

  public void componentHidden(ComponentEvent ce)
  {}



  public void windowOpened(WindowEvent we)
  {}

  public void windowClosing(WindowEvent we)
  {}

  public void windowClosed(WindowEvent we)
  {}

  public void windowIconified(WindowEvent we)
  {}

  public void windowDeiconified(WindowEvent we)
  {}

  public void windowActivated(WindowEvent we)
  {}

  public void windowDeactivated(WindowEvent we)
  {}



  public void keyTyped(KeyEvent ke)
  { }

  /**
   * F1 opens help for the component that received the key and consumes the event so it is not
   * processed further.
   */
  public void keyPressed(KeyEvent ke)
  {
    if(_verbose) System.out.println("KeyPressed "+ke);
    if(ke.isActionKey() && ke.getKeyCode()==KeyEvent.VK_F1)
    {
       showHtmlHelp(ke.getComponent(), forceJauHtmlPanel);
       ke.consume();
    }
  }

  public void keyReleased(KeyEvent ke)
  {
  }

  public void focusGained(FocusEvent fe)
  {
    Component comp = fe.getComponent();

    if(comp instanceof Window) {
      focusedWindow = (Window)comp;
      if(_verbose) System.out.println("window "+comp.getName()+" focused");
    }
  }

  /**
   * Any registered window losing focus clears the shared reference and removes a bubble already
   * shown; a bubble still in its delay is not stopped here, because isActive only turns true once
   * the delay ends.
   */
  public void focusLost(FocusEvent fe)
  {
    Component comp = fe.getComponent();

    if(comp instanceof Window) {
      focusedWindow = null;
      if(_verbose) System.out.println("window "+comp.getName()+" deFocused");
      
      if(bubbleTimer.isActive()) bubbleTimer.stop();
      
    }
  }


  public void mouseReleased(MouseEvent me)
  {}

  public void mousePressed(MouseEvent me)
  {}

  /**
   * Help opens only on a double click whose modifiers equal exactly the middle-button mask; a held
   * key such as Shift adds to the modifiers and prevents it.
   */
  public void mouseClicked(MouseEvent me)
  {
    if(me.getClickCount()==2 && me.getModifiers() == InputEvent.BUTTON2_MASK)
    {
       showHtmlHelp(me.getComponent(), forceJauHtmlPanel);
    }
  }

  /**
   * Starts a delayed bubble for non-Swing components, which have no tooltip of their own; Swing
   * components get their text as a tooltip in changeAllComps instead. Windows and the last bubbled
   * component are skipped, and nothing happens without a configuration entry for the enclosing
   * window.
   */
  public void mouseEntered(MouseEvent me)
  {
    Component comp = me.getComponent();

    if(_verbose) System.out.println("MouseEntered "+comp.getName());
    if(comp instanceof Window) return;

    if ( lastBubbled!=comp && !(comp instanceof JComponent) )
    {
        Window      win = null;
        WinComponentData wD  = null;        
          ComponentData cD  = null;
        String      bhelp  = null;
        
        win     = JauGlobal.getWindow(comp);
        if(win!=null && componentCfg!=null)
            wD  = componentCfg.getWinComponentData( win.getName() );
        if(wD==null) return;
        
        cD  = wD.getComponentData( comp.getName() );
              
        // The bubble position is the point returned for the component plus the mouse position plus
        // the fixed offset: (100, 50) with the mouse at (5, 3) gives (113, 61).
        Point p = JauGlobal.getAbsoluteCoord( comp );
        p.x += xdiff + me.getX(); p.y += ydiff + me.getY();
        
        int x = p.x, y = p.y;

        if(cD!=null) {
          bhelp = cD.getBubbleHelp();
        }
        
        // Without its own bubble text, a component falls back to its name when its window entry
        // enables default help for all elements.
        if (bhelp == null && wD!=null && wD.isDefHelpOnAllElements()) {
           bhelp = comp.getName();
        }
        
        if(_verbose) System.out.println("Bubble("+comp.getName()+") text: "+bhelp);

        if (bhelp != null)
        {          
          // The bubble window is owned by a Frame; for any other window the frame is taken from
          // JauGlobal.getFrame.
          Frame f=null;
          if ( win instanceof Frame )
             f = (Frame) win;
          else
             f = JauGlobal.getFrame(win);
          
          bubbleTimer.start(f, comp, x, y, bhelp);
          
          lastBubbled=comp;
          if(_verbose) System.out.println("Bubble("+comp.getName()+") coord: "+x+" / "+y);
        }
        
    }
  }

  public void mouseExited(MouseEvent me)
  {}

  /**
   * Any movement over a registered component removes a bubble already shown, under the same
   * condition as in focusLost.
   */
  public void mouseMoved(MouseEvent me)
  { Component comp = me.getComponent();
    if(_verbose) System.out.println("MouseMoved "+comp.getName());
    
    if(bubbleTimer.isActive())
    {
        bubbleTimer.stop();
    }    
    
  }
  public void mouseDragged(MouseEvent me)
  { }

  /**
   * Takes the component's own HTML help from its window's configuration entry, falls back to the
   * window's help when that is null or empty, prefixes the configured root directory and hands the
   * result to showHTML. Nothing happens when the window or its entry is not found.
   */
  public void showHtmlHelp(Component c, boolean forceJauPanel)
  {
    Window  win     = null;
    WinComponentData wD  = null;
    ComponentData cD  = null;
    String      hhelp  = null;
    
    win     = JauGlobal.getWindow(c);
    if(win!=null && componentCfg!=null)
        wD  = componentCfg.getWinComponentData( win.getName() );
    if(wD==null) return;      

    cD  = wD.getComponentData( c.getName() );
    if(cD!=null) {
      hhelp = cD.getHtmlHelp();
    }              
            
    if ( hhelp == null || hhelp.length()==0 ) {
          hhelp = wD.getHtmlHelp();
    }
            
    if(componentCfg!=null && componentCfg.htmlHelpRootDir!=null ) {
      hhelp = componentCfg.htmlHelpRootDir + hhelp;
    }

     showHTML(hhelp, forceJauPanel);
  }
  
  /**
   * Looks up fileName plus the finder extension as a resource and cuts that extension off the
   * found URL, so only the finder file's presence is checked and the remaining URL is taken as the
   * document. In an applet, unless forced, the document opens in a new browser window; otherwise a
   * JauHtmlBrowserFrame shows it.
   */
  public void showHTML(String fileName, boolean forceJauPanel)
  {
    String filepath=null;
    
    if(componentCfg==null) return;

    filepath = fileName + ComponentCfg.htmlFinderExtension;

    if(fileName!=null) {

       URL helpUrl=null;
       URL foundUrl=JauGlobal.getResourceURL(applet,resource,filepath, true);

       if(foundUrl!=null) {
          String help = foundUrl.toString();

          // strip the finder extension again to get the help document itself
          try
          {
             helpUrl = new URL(help.substring(0, help.length()-ComponentCfg.htmlFinderExtension.length()));
          }
          catch(Exception e)
          {
             System.out.println(e);
             helpUrl=null;
          }
       }

       if(helpUrl!=null)
       {
         if(applet!=null && !forceJauPanel) {
            applet.getAppletContext().showDocument(helpUrl, "_blank");
         }
         else
         {
            JauHtmlBrowserFrame br = new JauHtmlBrowserFrame(helpUrl);
            br.setTitle("Jausoft HelpBrowser");
            br.pack();
            br.setVisible(true);
         }
       }
    }


  }

  /**
   * Applies the configuration to every registered component, looking each up first by the name of
   * its enclosing window and then by its own name. Frames and dialogs get the window title;
   * labels, text components, buttons and checkboxes get the configured text; Swing components also
   * get a tooltip and either a mnemonic or a key binding. Visible windows are then resized to
   * their preferred size so the new texts fit.
   */
  private void changeAllComps() {
     ComponentData cD=null;
     WinComponentData wD=null;
     Component comp=null;
     Window w=null, window=null;
     String cLabel=null;
     Vector windows=new Vector();
     boolean defHelp;
     
     if (componentCfg == null) return;

     if(_verbose) System.out.println("changeAllComps now ("+comps.size()+" items)");
     for (int i = 0; i < comps.size(); i++)
     {
        comp = (Component) comps.elementAt(i);
        cD  = null;
        wD  = null;

        window = JauGlobal.getWindow(comp);
        
        if(window!=null)
            wD  = componentCfg.getWinComponentData( window.getName() );

        if(wD!=null)
            cD  = wD.getComponentData( comp.getName() );
        
        if(_verbose) System.out.println("comp("+comp.getName()+" from Win "+(window!=null ? window.getName() : null)+"): ");
        
        if(wD!=null) {
           defHelp = wD.isDefHelpOnAllElements();
           if(_verbose) System.out.println("\tframesCompData exist");
        } else {
           // Without a window entry, the configuration-wide default decides whether the component
           // name serves as tooltip.
           defHelp = componentCfg.defHelpOnAllElements;
           if(_verbose) System.out.println("\tNO framesCompData");
        }
        
        if(_verbose) System.out.println("\tdefHelp4All: "+defHelp);
        
          // Top-level windows take their title from the window entry, and keep their own without
          // one, and are collected for relayout. An Applet is no Window and is not relaid out.
          if(comp instanceof Dialog || comp instanceof Frame || comp instanceof Applet) {
              if(comp instanceof Window) windows.addElement( comp );

              if(wD!=null && comp instanceof Dialog) {
                ((Dialog)comp).setTitle(wD.getWinTitle());
              }
              else if(wD!=null && comp instanceof Frame) {
                ((Frame)comp).setTitle(wD.getWinTitle());
              }

              if(_verbose) System.out.println("\ttext: "+(wD!=null ? wD.getWinTitle() : null) );
          } else {
              cLabel=null;
              if(cD!=null)
                  cLabel = cD.getText();
              
              if(_verbose) System.out.println("\ttext: "+cLabel);
              
              if (cLabel != null)
              {

                if(comp instanceof Label) {
                   ((Label)comp).setText(cLabel);
                }
                else if(comp instanceof Frame) {
                   ((Frame)comp).setTitle(cLabel);
                }
                else if(comp instanceof Dialog) {
                   ((Dialog)comp).setTitle(cLabel);
                }
                else if(comp instanceof TextComponent) {
                   ((TextComponent)comp).setText(cLabel);
                }
                else if(comp instanceof Button) {
                   ((Button)comp).setLabel(cLabel);
                }
                else if(comp instanceof Checkbox) {
                   ((Checkbox)comp).setLabel(cLabel);
                }
                
              }


              // A Swing component is never an AWT Label, TextComponent, Button or Checkbox, so the
              // AWT chain above leaves it unchanged and its text is set here.
              if(comp instanceof JComponent) {
                  if (cLabel != null)
                  {
                       if(comp instanceof JLabel) {
                           ((JLabel)comp).setText(cLabel);
                       }
                       else if(comp instanceof JFrame) {
                           ((JFrame)comp).setTitle(cLabel);
                       }
                       else if(comp instanceof JDialog) {
                           ((JDialog)comp).setTitle(cLabel);
                       }
                       else if( comp instanceof AbstractButton) {
                           ((AbstractButton)comp).setText(cLabel);
                       }                      
                  }
                  
                  // cLabel is reused for the tooltip, so the label text is no longer available
                  // below.
                  cLabel=null;
                  if(cD!=null) 
                      cLabel = cD.getBubbleHelp();

                  if(cLabel==null && defHelp)
                  {
                     cLabel = comp.getName();
                     if(_verbose) System.out.println("... using def help for:"+cLabel);
                  }
                  
                  if(cLabel!=null)
                  {
                     if(_verbose) System.out.println("set ToolTip("+cLabel+") for "+comp.getName());
                     ((JComponent)comp).setToolTipText(cLabel);
                  }
                 
                  // A nonzero key becomes a mnemonic for buttons; other Swing components get a
                  // window-wide key stroke with the configured modifiers, registered with a null
                  // action.
                  if( comp instanceof AbstractButton && cD!=null && cD.getKey()!=0) {
                           ((AbstractButton)comp).setMnemonic( cD.getKey() );
                  }
                  else if( comp instanceof JComponent && cD!=null && cD.getKey()!=0) {
                           ((JComponent)comp).registerKeyboardAction (
                             (ActionListener)null,
                             KeyStroke.getKeyStroke(cD.getKey(), cD.getModifiers(), false),
                             JComponent.WHEN_IN_FOCUSED_WINDOW);
                  }           
              }
              
          } // component
     }

     // Only windows already visible are relaid out; setSize to the preferred size followed by pack
     // recomputes their layout for the changed texts.
     for (int i = 0; i < windows.size(); i++) {
        w = (Window) windows.elementAt(i);
        if (w.isVisible()) {
           w.invalidate();
           w.setSize( w.getPreferredSize() );
           w.pack();
           w.setVisible(true);
        }
     }

  }
  
  /**
   * Each start runs one thread that waits delay milliseconds and then shows the bubble at the stored
   * position.
   */
  class JauBubbleTimer implements Runnable 
  {

    /**
     * Thread waiting to show the current bubble; stop clears it, and run shows the bubble only
     * while this field still holds that thread.
     */
    protected Thread me=null;
    protected boolean timedOut=false;
    protected boolean started=false;
    
    protected int delay;
    
    protected JauPosWindow  bubble=null;
    protected Component comp=null;
    protected Window f=null;
    protected int x, y;
    
    public JauBubbleTimer(int t) {
        delay = t;
    }
	
    /**
     * Removes any earlier bubble first, then builds a yellow window owned by f holding a
     * left-aligned label with txt at (x, y), and starts a thread for it; the window stays hidden
     * until run ends its delay.
     */
    public void start(Frame f, Component comp, int x, int y, String txt) {
       
       if(me!=null || bubble!=null) this.stop();
       
       this.comp=comp;
       
       // timedOut stays false during the delay and becomes true once the bubble is shown.
       timedOut=false;
       started=true;
       this.f=f;
       
       bubble = new JauPosWindow(f, x, y);
 
       this.x = x;
       this.y = y;
 
       Label l = new Label(txt);    
       l.setAlignment(Label.LEFT);
       bubble.setBackground(Color.yellow);
       bubble.add(l);
     
       me=new Thread(this);
       me.start();
    }

    /**
     * Synchronized with the display step in run, so a bubble is not disposed in the middle of
     * being shown. Stops the thread, clears the flags and disposes the bubble; with no thread or
     * bubble it does nothing.
     */
    public synchronized void stop() {
    
      if(me!=null) { 
          me.stop(); 
          me=null;  
          started=false;
          timedOut=false; 
      }
      
      if (f!=null) f=null;
            
      if(bubble!=null) {
         bubble.setVisible(false);
         bubble.dispose();
         bubble=null;
         if(_verbose) System.out.println("-- Bubble --");
      }
    }

    /**
     * An interrupt ends the sleep early and is ignored, so the bubble is then shown at once.
     */
    public void run() {
          if(me!=null) { 
                try { Thread.sleep(delay, 0); } catch(InterruptedException e) {};
                timedOut=true;
                
                // Shown only while stop has not removed this thread and its bubble; stop waits
                // until the bubble is shown.
                synchronized(this) {
                  if(me==Thread.currentThread() && bubble!=null) {
                     bubble.invalidate();
                     bubble.validate();
                     bubble.setLocation ( x, y );
                     bubble.pack();
                     bubble.setVisible(true);

                     if(_verbose) System.out.println("** Bubble **: ");
                  }
                }
                
          }
    }
    
    /**
     * True from the end of the delay until the next stop, that is, while a bubble is showing or
     * about to be.
     */
    public boolean isActive() { return timedOut; }

    /**
     * Set by start and cleared only when stop finds a thread; unlike isActive it is already true
     * during the delay.
     */
    public boolean isStarted() { return started; }
    
  }
}
