/*
 * Shows one HTML page read-only in a scrolling editor pane with a preferred size of 600 by 400.
 * The constructor does not pack or show the frame.
 */
package jau.awt;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A frame that shows one HTML page, read only.
 */
public class JauHtmlBrowserFrame extends JFrame {

  public JauHtmlBrowserFrame(URL url) {
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    try {
      page.setPage(url);
    } catch (IOException e) {
      System.out.println("could not show "+url+": "+e);
    }
    JScrollPane scroll = new JScrollPane(page);
    scroll.setPreferredSize(new Dimension(600, 400));
    getContentPane().add(scroll);
    // Closing disposes this frame only, not the whole application.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

}
