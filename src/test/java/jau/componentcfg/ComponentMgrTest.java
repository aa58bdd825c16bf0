/*
 * Drives a ComponentMgr against a real AWT frame whose components carry the names mgr.cfg uses. It
 * checks the texts, tooltips and mnemonics it sets, the help page and bubble window it opens, the
 * answer of a modal check message and the screen-size font step. Windows are found by polling
 * Window.getWindows, so every window left open is disposed after each test.
 */
package jau.componentcfg;

import static org.junit.Assert.*;

import jau.awt.JauHtmlBrowserFrame;
import jau.awt.JauPosWindow;
import jau.infomisc.InfoDialog;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs on a display: under xvfb-run where there is none. */
public class ComponentMgrTest {

  private Frame frame;
  private Label label;
  private Button ok;
  private TextField field;
  private JButton swing, plain;
  private ComponentMgr mgr;

  private static Component named(Component c, String name) {
    c.setName(name);
    return c;
  }

  @Before
  public void setUp() {
    // Names are set before readComponentCfg runs, and the assertions show the config reaching
    // components by these names.
    frame = (Frame) named(new Frame(), "main");
    frame.setLayout(new FlowLayout());
    frame.add(label = (Label) named(new Label("?"), "label"));
    frame.add(ok = (Button) named(new Button("?"), "ok"));
    frame.add(field = (TextField) named(new TextField(10), "field"));
    frame.add(swing = (JButton) named(new JButton("?"), "swing"));
    frame.add(plain = (JButton) named(new JButton("plain"), "plain"));
    mgr = new ComponentMgr();
    mgr.addContainer(frame);
    mgr.readComponentCfg("mgr.cfg");
  }

  @After
  public void tearDown() {
    // Disposing every window, including help frames, bubbles and dialogs, keeps showing from
    // finding one left by an earlier test.
    Window[] all = Window.getWindows();
    for (int i = 0; i < all.length; i++) all[i].dispose();
  }

  /**
   * The first window of that type that is showing, waited for up to 5 s, and given 200 ms more to
   * settle, as a user would before clicking.
   */
  private static Window showing(Class type) throws InterruptedException {
    // 100 polls 50 ms apart give the 5 s limit.
    for (int t = 0; t < 100; t++) {
      Window[] all = Window.getWindows();
      for (int i = 0; i < all.length; i++) {
        if (type.isInstance(all[i]) && all[i].isShowing()) {
          Thread.sleep(200);
          return all[i];
        }
      }
      Thread.sleep(50);
    }
    fail("no " + type.getName() + " shown");
    return null;
  }

  @Test
  public void readComponentCfgAppliesTheConfigToTheRegisteredWindow() {
    assertEquals("Main", frame.getTitle());
    assertEquals("Name:", label.getText());
    assertEquals("OK", ok.getLabel());
    assertEquals("typed", field.getText());
    assertEquals("Swing", swing.getText());
    assertEquals("A Swing button", swing.getToolTipText());
    assertEquals('S', swing.getMnemonic());
    assertEquals("plain", plain.getToolTipText());

    // A window with no entry keeps its title; an applet in it and a menu separator are passed.
    JFrame other = (JFrame) named(new JFrame("Own"), "other");
    JMenuBar bar = new JMenuBar();
    JMenu menu = new JMenu("File");
    menu.addSeparator();
    bar.add(menu);
    other.setJMenuBar(bar);
    other.getContentPane().add(named(new Applet(), "applet"));
    mgr.addContainer(other);
    // Reading the config again after adding the second window must get past the applet and the
    // menu separator and leave main's title in place.
    mgr.readComponentCfg("mgr.cfg");
    assertEquals("Own", other.getTitle());
    assertEquals("Main", frame.getTitle());
  }

  private String helpPageShownFor(Component c) throws InterruptedException {
    mgr.showHtmlHelp(c, false);
    JauHtmlBrowserFrame help = (JauHtmlBrowserFrame) showing(JauHtmlBrowserFrame.class);
    // The scroll pane is the first child of the content pane, where JauHtmlBrowserFrame adds it.
    JScrollPane scroll = (JScrollPane) help.getContentPane().getComponent(0);
    String page = ((JEditorPane) scroll.getViewport().getView()).getPage().toString();
    // Disposed so that the next call's showing finds the new help frame, not this one.
    help.dispose();
    return page;
  }

  @Test
  public void showHtmlHelpOpensTheComponentsPageElseTheWindows() throws InterruptedException {
    assertTrue(helpPageShownFor(ok).endsWith("resources/help/ok.html"));
    // The label has no page of its own, so the window's page is shown.
    assertTrue(helpPageShownFor(label).endsWith("resources/help/main.html"));
  }

  @Test
  public void bubbleHelpShowsAfterTheDelayAndHidesOnMove() throws InterruptedException {
    frame.pack();
    frame.setVisible(true);
    // A MOUSE_ENTERED event at (2, 2) on ok, with no modifiers or clicks; showing then waits out
    // the bubble delay.
    mgr.mouseEntered(new MouseEvent(ok, MouseEvent.MOUSE_ENTERED, 0, 0, 2, 2, 0, false));
    Window bubble = showing(JauPosWindow.class);
    assertEquals("Saves the form", ((Label) bubble.getComponent(0)).getText());
    mgr.mouseMoved(new MouseEvent(ok, MouseEvent.MOUSE_MOVED, 0, 0, 3, 3, 0, false));
    // A move over the component disposes the bubble, so it is no longer displayable.
    assertFalse(bubble.isDisplayable());
  }

  /** The captions of the message dialog's buttons, as the answering thread saw them. */
  private String seen;

  /** Waits for the message dialog, then hits the button of that caption (or closes it, for null). */
  private void answer(final String caption) {
    // A separate thread answers, because showMessage with a modal dialog blocks the test thread
    // until the dialog is disposed.
    new Thread() {
      public void run() {
        try {
          final InfoDialog d = (InfoDialog) showing(InfoDialog.class);
          final Vector found = new Vector();
          collectButtons(d, found);
          seen = "";
          // Each caption is followed by a blank, so the three buttons give "Yes No Again ".
          for (int i = 0; i < found.size(); i++) seen += ((Button) found.elementAt(i)).getLabel() + " ";
          // The events are dispatched on the event thread. Closing goes through the dialog's
          // windowClosing handler, and a caption goes through the button's action listener.
          EventQueue.invokeLater(new Runnable() {
            public void run() {
              if (caption == null) d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
              for (int i = 0; caption != null && i < found.size(); i++) {
                Button b = (Button) found.elementAt(i);
                if (b.getLabel().equals(caption)) b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, caption));
              }
            }
          });
        } catch (InterruptedException e) {
        }
      }
    }.start();
  }

  private static void collectButtons(Container c, Vector found) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component child = c.getComponent(i);
      // Buttons sit in nested panels, so containers are searched recursively.
      if (child instanceof Button) found.addElement(child);
      else if (child instanceof Container) collectButtons((Container) child, found);
    }
  }

  /**
   * The timeout ends the test if no dialog is answered and showMessage never returns.
   */
  @Test(timeout = 20000)
  public void showMessageReturnsTheHitButtonsCaption() {
    ComponentCheckOpt opt = new ComponentCheckOpt("ask");
    opt.YesTxt = "Yes";
    opt.NoTxt = "No";
    opt.RepeatTxt = "Again";
    answer("No");
    opt.showMessage(true, frame, "Check", "Really?", "42", ok);
    assertEquals("No", opt.getHitButtonStr());
    assertEquals("Yes No Again ", seen);
    answer(null);
    opt.showMessage(true, frame, "Check", "Really?", "42", ok);
    // Closing the dialog hits no button, so the caption is null.
    assertNull(opt.getHitButtonStr());
  }

  @Test
  public void fontSizeFollowsTheScreenStep() {
    // Without a toolkit, a base of 10 gives 12. A 1152 by 900 screen is step 16, and a 640 by 400
    // one is step 12.
    assertEquals(12, ComponentMgr.screenAdabtedFontSize(10, null));
    assertEquals(16, ComponentMgr.getfontsize(new java.awt.Dimension(1152, 900)));
    assertEquals(12, ComponentMgr.getfontsize(new java.awt.Dimension(640, 400)));
    Toolkit tk = Toolkit.getDefaultToolkit();
    // lastScreenSize is static; set to the present screen, it leaves the size unchanged.
    ComponentMgr.lastScreenSize = tk.getScreenSize();
    assertEquals(10, ComponentMgr.screenAdabtedFontSize(10, tk));
    ComponentMgr.lastScreenSize = new java.awt.Dimension(640, 480);
    // After a 640 by 480 screen, the size moves by the present screen's step less 8: on a 1152 by
    // 900 screen, 10 + 16 - 8 = 18.
    assertEquals(10 + ComponentMgr.getfontsize(tk.getScreenSize()) - 8, ComponentMgr.screenAdabtedFontSize(10, tk));
    // Reset so the static value does not reach other tests.
    ComponentMgr.lastScreenSize = null;
  }

}
