/*
 * Parses configuration text from the resources folder or from temporary files. It checks where
 * each entry lands, what errors report, and how a second file read with the mutable flag on or off
 * changes or keeps the entries already held. GLOBALDEF values are static, so the assertions on
 * them hold only because full.cfg is read in the same test.
 */
package jau.componentcfg;

import static org.junit.Assert.*;

import jau.tool.StrIdValue;

import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentCfgTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Writes the text to a file and returns its file: URL. */
  private String file(String text) throws IOException {
    File f = tmp.newFile();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    // addByFile takes this file: URL as an absolute URL.
    return f.toURI().toURL().toString();
  }

  private String failure(String text) throws IOException {
    try {
      ComponentCfg.CreateByFile(null, file(text), false);
    } catch (ComponentCfgException e) {
      return e.getMessage();
    }
    // Reached only when parsing succeeded; the return after fail is there for the compiler.
    fail("no ComponentCfgException");
    return null;
  }

  @Test
  public void everyBlockAndEntryLandsWhereTheParserPutsIt() {
    ComponentCfg cfg = ComponentCfg.CreateByFile(null, "full.cfg", false);
    // A bare file name with no applet is found in resources/ on the class path. The first file
    // read sets the global config URL.
    assertTrue(cfg.getGlobalConfigUrl().endsWith("resources/full.cfg"));

    assertEquals("Ready", ComponentCfg.defStateLineText);
    assertEquals("help/", ComponentCfg.htmlHelpRootDir);
    assertEquals(".idx", ComponentCfg.htmlFinderExtension);
    assertTrue(ComponentCfg.addTabForAllElements);
    assertTrue(ComponentCfg.defHelpOnAllElements);

    ComponentCheckOpt ask = cfg.getCompCheckOpt("ask");
    assertEquals(ComponentCheckOpt.WARNING, ask.level);
    assertEquals("Yes", ask.YesTxt);
    assertEquals("No", ask.NoTxt);
    assertEquals("Again", ask.RepeatTxt);
    assertEquals("Help", ask.HelpTxt);
    assertEquals("No.", ask.MsgNumTxt);
    assertEquals(0, cfg.getCompCheckOptIndex("ask"));
    // A null name finds no option and gives -1, because the loop condition tests the name first.
    assertEquals(-1, cfg.getCompCheckOptIndex(null));

    assertEquals("secret", cfg.getPasswordBlock("users").getPassword("anna").getPwd());

    WinComponentData main = cfg.getWinComponentData("main");
    assertEquals("Main window", main.getWinTitle());
    assertEquals("main.html", main.getHtmlHelp());
    assertTrue(main.isDefHelpOnAllElements());
    assertEquals("Hello", main.getStrIdValue("greeting").getValue());
    // A fresh StrIdValue with the same id and value must be found in a HashSet, so equals and
    // hashCode have to agree for it.
    assertTrue(new HashSet(Collections.singleton(new StrIdValue("greeting", "Hello"))).contains(main.getStrIdValue("greeting")));
    assertNull(main.getComponentData(null));

    ComponentData ok = main.getComponentData("ok");
    assertEquals("OK", ok.getText());
    assertEquals("Saves", ok.getStatusHelp());
    assertEquals("Saves the form", ok.getBubbleHelp());
    assertEquals("ok.html", ok.getHtmlHelp());
    assertEquals('O', ok.getKey());
    assertEquals(InputEvent.ALT_MASK | InputEvent.SHIFT_MASK, ok.getModifiers());
    assertTrue(ok.getTabable());
    assertEquals(ComponentData.MANDATORY, ok.getFlags());
    assertEquals(0, ok.getComponentCheckOptIndex());
    assertEquals("Check", ok.checkTitle);
    assertEquals("42", ok.checkNumber);
    assertEquals("Really?", ok.checkText);
  }

  @Test
  public void errorsNameWhereAndWhat() throws IOException {
    assertTrue(failure("GLOBALDEF {\n  STATUSTEXT = \"x\"\n};").indexOf("line 3, column 1") >= 0);
    String bad = failure("GLOBALDEF { # };");
    // GLOBALDEF takes 9 columns, then come a blank, the brace and a blank, so the # stands at
    // column 13.
    assertTrue(bad, bad.indexOf("line 1, column 13") >= 0 && bad.indexOf("'#'") >= 0);
    String open = failure("PWDDEF p {\n  \"open;\n};");
    assertTrue(open, open.indexOf("line 2, column 9") >= 0);
    assertTrue(failure("/* never closed").indexOf("<EOF>") >= 0);
    try {
      ComponentCfg.CreateByFile(null, "missing.cfg", false);
      fail("missing file read");
    } catch (ComponentCfgException e) {
      assertTrue(e.getMessage().startsWith("missing.cfg"));
    }
    try {
      // A CHECKREF to an option never declared fails as an Error whose message names that option.
      ComponentCfg.CreateByFile(null, file("COMPONENTDEF w { COMPONENT c { CHECKREF nothere (TEXT = \"t\"); }; };"), false);
      fail("unresolved CHECKREF accepted");
    } catch (Error e) {
      assertTrue(e.getMessage().indexOf("nothere") >= 0);
    }
  }

  /**
   * Blocks named like those in full.cfg, plus the window second, to be read over it.
   */
  private static final String SECOND =
      "CHECKOPTDEF ask { LEVEL = ERROR; };\n"
    + "PWDDEF users { \"anna\" : \"new\"; \"bob\" : \"pw\"; };\n"
    + "COMPONENTDEF main { TITLE = \"Other\"; COMPONENT ok { TEXT = \"Go\"; }; };\n"
    + "COMPONENTDEF second { TITLE = \"Second\"; };\n";

  @Test
  public void mutableSecondFileChangesHeldEntries() throws IOException {
    ComponentCfg cfg = ComponentCfg.CreateByFile(null, "full.cfg", false);
    cfg.addByFile(null, file(SECOND), true);
    // The held option is changed in place. Its level follows the second file, YesTxt (not given
    // there) stays, and no second option is added.
    assertEquals(ComponentCheckOpt.ERROR, cfg.getCompCheckOpt("ask").level);
    assertEquals("Yes", cfg.getCompCheckOpt("ask").YesTxt);
    assertEquals(1, cfg.getCompCheckOpt().size());
    assertEquals("new", cfg.getPasswordBlock("users").getPassword("anna").getPwd());
    assertEquals("pw", cfg.getPasswordBlock("users").getPassword("bob").getPwd());
    WinComponentData main = cfg.getWinComponentData("main");
    assertEquals("Other", main.getWinTitle());
    // The held component takes the new text and keeps the bubble help that only the first file
    // set.
    assertEquals("Go", main.getComponentData("ok").getText());
    assertEquals("Saves the form", main.getComponentData("ok").getBubbleHelp());
    assertEquals("Second", cfg.getWinComponentData("second").getWinTitle());
  }

  @Test
  public void immutableSecondFileKeepsHeldEntries() throws IOException {
    ComponentCfg cfg = ComponentCfg.CreateByFile(null, "full.cfg", false);
    cfg.addByFile(null, file(SECOND), false);
    // With mutable off, the second file's option, password block and entries for main change
    // nothing held, though a window with a new name is still stored.
    assertEquals(ComponentCheckOpt.WARNING, cfg.getCompCheckOpt("ask").level);
    assertEquals(1, cfg.getCompCheckOpt().size());
    assertEquals("secret", cfg.getPasswordBlock("users").getPassword("anna").getPwd());
    assertNull(cfg.getPasswordBlock("users").getPassword("bob"));
    assertEquals("Main window", cfg.getWinComponentData("main").getWinTitle());
    assertEquals("OK", cfg.getWinComponentData("main").getComponentData("ok").getText());
    assertEquals("Second", cfg.getWinComponentData("second").getWinTitle());
    // The global config URL stays that of the first file read.
    assertTrue(cfg.getGlobalConfigUrl().endsWith("resources/full.cfg"));
  }

}
