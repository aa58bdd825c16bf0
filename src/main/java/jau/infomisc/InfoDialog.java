package jau.infomisc;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * A message dialog: areas (images or components) in a column on the left,
 * the text and the fields in the centre, the buttons in a row at the bottom.
 * The constructor shows it; a modal one returns when a button is hit or the
 * window is closed, and getHitButton tells which button it was (null when
 * closed).
 */
public class InfoDialog extends Dialog implements ActionListener {

  protected Button hitButton = null;

  public InfoDialog(Frame parent, String name, String title, boolean modal,
                    Component invoker, Point location,
                    Vector areas, Vector text, Vector fields, Vector buttons) {
    super(parent, title, modal);
    if (name != null) setName(name);
    setLayout(new BorderLayout(10, 10));

    Panel left = new Panel(new GridLayout(0, 1));
    for (int i = 0; i < areas.size(); i++) {
      Object area = areas.elementAt(i);
      if (area instanceof Image)     left.add(new ImageArea((Image) area));
      else if (area instanceof Component) left.add((Component) area);
    }
    add(left, BorderLayout.WEST);

    Panel center = new Panel(new GridLayout(0, 1));
    for (int i = 0; i < text.size(); i++) center.add((Component) text.elementAt(i));
    for (int i = 0; fields != null && i < fields.size(); i++) center.add((Component) fields.elementAt(i));
    add(center, BorderLayout.CENTER);

    Panel bottom = new Panel(new FlowLayout());
    for (int i = 0; i < buttons.size(); i++) {
      Button b = (Button) buttons.elementAt(i);
      b.addActionListener(this);
      bottom.add(b);
    }
    add(bottom, BorderLayout.SOUTH);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) { dispose(); }
    });

    pack();
    if (location != null) setLocation(location);
    else setLocationRelativeTo(invoker != null ? invoker : parent);
    setVisible(true);
  }

  public Button getHitButton() { return hitButton; }

  public void actionPerformed(ActionEvent ae) {
    hitButton = (Button) ae.getSource();
    dispose();
  }

  /**
   * Draws one image at its own size.
   */
  protected static class ImageArea extends Canvas {
    protected Image image;

    public ImageArea(Image image) { this.image = image; }

    public Dimension getPreferredSize() {
      return new Dimension(Math.max(image.getWidth(this), 32), Math.max(image.getHeight(this), 32));
    }

    public void paint(Graphics g) { g.drawImage(image, 0, 0, this); }
  }

}
