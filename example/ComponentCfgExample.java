/*
 * A short example of the library at work. Run it from this folder:
 *   java -cp ../target/classes:. ComponentCfgExample.java [config]
 * Hover the label, the text field or the button ok for bubble help, press F1
 * for the help page, hit ok for the check message.
 */
import jau.componentcfg.ComponentCfg;
import jau.componentcfg.ComponentCheckOpt;
import jau.componentcfg.ComponentData;
import jau.componentcfg.ComponentMgr;

import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;

public class ComponentCfgExample {

  public static void main(String[] args) {
    final Frame frame = new Frame();
    frame.setName("main");
    frame.setLayout(new FlowLayout());
    Label label = new Label();
    label.setName("label");
    TextField field = new TextField(15);
    field.setName("field");
    Button ok = new Button();
    ok.setName("ok");
    JButton swing = new JButton();
    swing.setName("swing");
    frame.add(label);
    frame.add(field);
    frame.add(ok);
    frame.add(swing);

    final ComponentMgr mgr = new ComponentMgr();
    mgr.addContainer(frame);
    mgr.readComponentCfg(args.length > 0 ? args[0] : "example.cfg");

    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        ComponentCfg cfg = mgr.getComponentCfg();
        ComponentData data = cfg.getWinComponentData("main").getComponentData("ok");
        ComponentCheckOpt check = (ComponentCheckOpt) cfg.getCompCheckOpt().elementAt(data.getComponentCheckOptIndex());
        check.showMessage(true, frame, data.checkTitle, data.checkText, data.checkNumber, (Component) ae.getSource());
        System.out.println("answer: "+check.getHitButtonStr());
      }
    });
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) { System.exit(0); }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
