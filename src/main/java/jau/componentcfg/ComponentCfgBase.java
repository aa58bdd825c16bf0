/*
 * Parses a configuration text into check option sets, password blocks, window component
 * descriptions and global settings by recursive descent, with one method per grammar rule and
 * Input as the entry point. Each rule peeks at the next token kind through jj_ntk, consumes the
 * tokens it expects with jj_consume_token, and hands each parsed block to add and lookup hooks;
 * those hooks throw Error here unless a subclass overrides them and stores the results. Global
 * settings skip the hooks and are written to static fields of ComponentCfg. Tokens come from a
 * ComponentCfgBaseTokenManager and are kept as a chain through Token.next, so peeking never reads
 * input twice. When a choice point finds no matching kind it stamps jj_la1 with the current
 * jj_gen, and generateParseException turns the stamped rows into the list of expected kinds.
 */
package jau.componentcfg;

import jau.tool.StrIdValue;

import java.awt.event.InputEvent;
import java.io.InputStream;
import java.io.Reader;
import java.util.Vector;

/**
 * Token kind names and tokenImage come from the implemented constants interface; the hook methods
 * must be overridden before any block other than the global one can be parsed.
 */
public class ComponentCfgBase implements ComponentCfgBaseConstants {
   int line=0;
	
	/**
	 * Supplies tokens on demand; it is read only when the Token.next chain runs out.
	 */
	public ComponentCfgBaseTokenManager token_source;
	ASCII_CharStream jj_input_stream;
	/**
	 * token is the last consumed token, and tokens already peeked hang off its next field; jj_nt
	 * is scratch for jj_ntk.
	 */
	public Token token, jj_nt;
	/**
	 * Cached kind of the token after token, or -1 when it has not been looked up since the last
	 * consume.
	 */
	private int jj_ntk;
	/**
	 * Counts consumed tokens; a jj_la1 entry equal to it marks a choice point that failed at the
	 * current position.
	 */
	private int jj_gen;
	
	/**
	 * Each hook below throws Error naming this object. Error is not a ParseException, so a parse
	 * that reaches an un-overridden hook escapes callers that catch only ParseException.
	 */
	public String       getGlobalConfigUrl () {
		throw new Error(this+" needs to be derived");
	}
	
	public PasswordBlock  getPasswordBlock  (String name) {
		throw new Error(this+" needs to be derived");
	}
	
	public PasswordBlock  addPasswordBlock  (PasswordBlock block) {
		throw new Error(this+" needs to be derived");
	}
	
	public WinComponentData    getWinComponentData     (String WinComponentName) {
		throw new Error(this+" needs to be derived");
	}
	
	public WinComponentData    addWinComponentData     (WinComponentData block) {
		throw new Error(this+" needs to be derived");
	}
	
	/**
	 * Used by CheckRef, which treats any negative result as an unknown name.
	 */
	public int            getCompCheckOptIndex    (String OptionSetName) {
		throw new Error(this+" needs to be derived");
	}
	
	public ComponentCheckOpt getCompCheckOpt     (String OptionSetName) {
		throw new Error(this+" needs to be derived");
	}
	
	public ComponentCheckOpt addCompCheckOpt     (ComponentCheckOpt Opt) {
		throw new Error(this+" needs to be derived");
	}
	
	public Vector         getCompCheckOpt () {
		throw new Error(this+" needs to be derived");
	}
	
	

  /**
   * Reads top-level blocks in any order and any number, each followed by kind 60, then requires
   * EOF. Empty input leaves the loop at once and succeeds if the first token is EOF.
   */
  final public void Input() throws ParseException {
    line=0;
    label_1:
    while (true) {
      // The first switch only decides whether another top-level block follows; the second
      // dispatches on the same cached kind, so no token is read twice.
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case CHECKOPTDEF:
      case PWDDEF:
      case GLOBALDEF:
      case COMPONENTDEF:
        break;
      default:
        // Records that choice point 0 was tried at this jj_gen, so a later error message can list
        // the block keywords as expected.
        jj_la1[0] = jj_gen;
        break label_1;
      }
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case PWDDEF:
        PasswordDef();
        jj_consume_token(60);
        break;
      case COMPONENTDEF:
        ComponentDef();
        jj_consume_token(60);
        break;
      case GLOBALDEF:
        GlobalDef();
        jj_consume_token(60);
        break;
      case CHECKOPTDEF:
        CheckOptDef();
        jj_consume_token(60);
        break;
      default:
        jj_la1[1] = jj_gen;
        // Consuming kind -1 fails, so the exception is built from the jj_la1 entries stamped with
        // the current jj_gen; jj_kind is -1 and adds no kind of its own.
        jj_consume_token(-1);
        throw new ParseException();
      }
    }
    // Anything left after the last block, other than EOF, ends in a ParseException.
    jj_consume_token(EOF);
  }

  final public void GlobalDef() throws ParseException {
 Token name; int i;
    jj_consume_token(GLOBALDEF);
    // The body sits between kind 61 and kind 63; settings may come in any order and repeat, and a
    // repeated setting overwrites the earlier value.
    jj_consume_token(61);
    label_2:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case STATUSTEXT:
      case HTMLHELP_ROOTDIR:
      case HTML_FINDABLE_EXT:
      case ADDTABFORALL:
      case DEFHELPFORALL:
        break;
      default:
        jj_la1[2] = jj_gen;
        break label_2;
      }
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case STATUSTEXT:
        jj_consume_token(STATUSTEXT);
        jj_consume_token(62);
        name = jj_consume_token(STRING);
        jj_consume_token(60);
        // Strips the first and last character of the token image; a 7-character image yields 5
        // characters. STRING images shorter than 2 characters would throw
        // StringIndexOutOfBoundsException here and at every other such substring.
        ComponentCfg.defStateLineText=name.image.substring(1,name.image.length()-1);
        break;
      case HTMLHELP_ROOTDIR:
        jj_consume_token(HTMLHELP_ROOTDIR);
        jj_consume_token(62);
        name = jj_consume_token(STRING);
        jj_consume_token(60);
        ComponentCfg.htmlHelpRootDir=name.image.substring(1,name.image.length()-1);
        break;
      case HTML_FINDABLE_EXT:
        jj_consume_token(HTML_FINDABLE_EXT);
        jj_consume_token(62);
        name = jj_consume_token(STRING);
        jj_consume_token(60);
        ComponentCfg.htmlFinderExtension=name.image.substring(1,name.image.length()-1);
        break;
      case ADDTABFORALL:
        jj_consume_token(ADDTABFORALL);
        jj_consume_token(62);
        i=BoolValue();
        jj_consume_token(60);
        ComponentCfg.addTabForAllElements=(i!=0);
        break;
      case DEFHELPFORALL:
        jj_consume_token(DEFHELPFORALL);
        jj_consume_token(62);
        i=BoolValue();
        jj_consume_token(60);
        ComponentCfg.defHelpOnAllElements=(i!=0);
        break;
      default:
        jj_la1[3] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
      }
    }
    jj_consume_token(63);
  }

  final public void CheckOptDef() throws ParseException {
 Token name; ComponentCheckOpt opt=null;
    jj_consume_token(CHECKOPTDEF);
    name = jj_consume_token(BEZEICHNER);
    // Options are written to whatever object addCompCheckOpt returns, which need not be the new
    // instance passed in.
    opt=addCompCheckOpt(new ComponentCheckOpt(name.image));
    jj_consume_token(61);
    label_3:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case LEVEL:
      case YESTXT:
      case NOTXT:
      case REPEATTXT:
      case HELPTXT:
      case MSGNUMTXT:
        break;
      default:
        jj_la1[4] = jj_gen;
        break label_3;
      }
      // Each option line is handled by CheckDefOptions and must end with kind 60; the loop stops
      // at the first token that cannot start an option, which must then be kind 63.
      CheckDefOptions(opt);
      jj_consume_token(60);
    }
    jj_consume_token(63);
  }

  final public void CheckDefOptions(ComponentCheckOpt opt) throws ParseException {
  Token tok;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case LEVEL:
      jj_consume_token(LEVEL);
      jj_consume_token(62);
      LevelOpt(opt);
      break;
    case YESTXT:
      jj_consume_token(YESTXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      // A second YESTXT line in the same block replaces the first; the same holds for the other
      // text options.
      opt.YesTxt=tok.image.substring(1,tok.image.length()-1);
      break;
    case NOTXT:
      jj_consume_token(NOTXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      opt.NoTxt=tok.image.substring(1,tok.image.length()-1);
      break;
    case REPEATTXT:
      jj_consume_token(REPEATTXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      opt.RepeatTxt=tok.image.substring(1,tok.image.length()-1);
      break;
    case HELPTXT:
      jj_consume_token(HELPTXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      opt.HelpTxt=tok.image.substring(1,tok.image.length()-1);
      break;
    case MSGNUMTXT:
      jj_consume_token(MSGNUMTXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      opt.MsgNumTxt=tok.image.substring(1,tok.image.length()-1);
      break;
    default:
      jj_la1[5] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  /**
   * Levels run 3, 2, 1, 0 for ERROR, WARNING, INFO, NONE, which is not the order of the kinds.
   */
  final public void LevelOpt(ComponentCheckOpt opt) throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case ERROR:
      jj_consume_token(ERROR);
      opt.level=ComponentCheckOpt.ERROR;
      break;
    case WARNING:
      jj_consume_token(WARNING);
      opt.level=ComponentCheckOpt.WARNING;
      break;
    case INFO:
      jj_consume_token(INFO);
      opt.level=ComponentCheckOpt.INFO;
      break;
    case NONE:
      jj_consume_token(NONE);
      opt.level=ComponentCheckOpt.NONE;
      break;
    default:
      jj_la1[6] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  final public void PasswordDef() throws ParseException {
 Token name;
 PasswordBlock block=null;
    jj_consume_token(PWDDEF);
    name = jj_consume_token(BEZEICHNER);
    // addPasswordBlock may return null; the declarations are still parsed but then dropped in
    // PasswordDeclaration.
    block=addPasswordBlock(new PasswordBlock(name.image));
    jj_consume_token(61);
    label_4:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      // A password block body contains only STRING-led declarations, so any other token ends the
      // loop.
      case STRING:
        break;
      default:
        jj_la1[7] = jj_gen;
        break label_4;
      }
      PasswordDeclaration(block);
      jj_consume_token(60);
    }
    jj_consume_token(63);
  }

  final public void PasswordDeclaration(PasswordBlock block) throws ParseException {
 Token user, password;
    // Expects a STRING, kind 64 and a STRING, in that order.
    user = jj_consume_token(STRING);
    jj_consume_token(64);
    password = jj_consume_token(STRING);
    // Both images lose their first and last character, so an image such as "bob" becomes bob.
    if (block!=null) block.addPassword(new Password( user.image.substring(1,user.image.length()-1),
                      password.image.substring(1,password.image.length()-1)) );
  }

  final public void ComponentDef() throws ParseException {
  Token name;
  WinComponentData win;
    jj_consume_token(COMPONENTDEF);
    name = jj_consume_token(BEZEICHNER);
    // win is used without a null check below, so addWinComponentData must return an object.
    win=addWinComponentData(new WinComponentData(name.image));
    jj_consume_token(61);
    label_5:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case COMPONENT:
      case ADDTABFORALL:
      case DEFHELPFORALL:
      case HASSTATELINE:
      case HTMLHELP:
      case IDENTIFIER:
      case TITLE:
        break;
      default:
        jj_la1[8] = jj_gen;
        break label_5;
      }
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case COMPONENT:
        // No kind 60 is consumed here because ComponentDeclaration consumes its own closing kind
        // 63 and the kind 60 after it.
        ComponentDeclaration(win);
        break;
      case ADDTABFORALL:
      case DEFHELPFORALL:
      case HASSTATELINE:
      case HTMLHELP:
      case IDENTIFIER:
      case TITLE:
        // Window-level settings each end with kind 60, consumed in this branch.
        ComponentGlobData(win);
        jj_consume_token(60);
        break;
      default:
        jj_la1[9] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
      }
    }
    jj_consume_token(63);
  }

  final public void ComponentGlobData(WinComponentData win) throws ParseException {
  Token tok, tok1;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    // Reads STRING, kind 65, STRING, kind 66, kind 62, STRING: the first STRING becomes the key
    // and the last becomes the value of a StrIdValue.
    case IDENTIFIER:
      jj_consume_token(IDENTIFIER);
      jj_consume_token(65);
      tok = jj_consume_token(STRING);
      jj_consume_token(66);
      jj_consume_token(62);
      tok1 = jj_consume_token(STRING);
      win.addStrIdValue(new StrIdValue(tok.image.substring(1,tok.image.length()-1),
                                   tok1.image.substring(1,tok1.image.length()-1)));
      break;
    case ADDTABFORALL:
      jj_consume_token(ADDTABFORALL);
      jj_consume_token(62);
      // BoolValue returns 1 or 0, so the comparison turns it into a boolean.
      win.setAddTabForAllElements(BoolValue()!=0);
      break;
    case DEFHELPFORALL:
      jj_consume_token(DEFHELPFORALL);
      jj_consume_token(62);
      win.setDefHelpOnAllElements(BoolValue()!=0);
      break;
    case HASSTATELINE:
      jj_consume_token(HASSTATELINE);
      jj_consume_token(62);
      win.setStateLine(BoolValue()!=0);
      break;
    case HTMLHELP:
      jj_consume_token(HTMLHELP);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      win.setHtmlHelp(tok.image.substring(1,tok.image.length()-1));
      break;
    case TITLE:
      jj_consume_token(TITLE);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      win.setWinTitle(tok.image.substring(1,tok.image.length()-1));
      break;
    default:
      jj_la1[10] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  final public void ComponentDeclaration(WinComponentData win) throws ParseException {
  Token name;
  ComponentData comp=null;
    jj_consume_token(COMPONENT);
    name = jj_consume_token(BEZEICHNER);
    // Entries are written to the object that addComponentData returns, and it is used without a
    // null check.
    comp=win.addComponentData(new ComponentData(name.image));
    jj_consume_token(61);
    label_7:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case STATUSHELP:
      case BUBBLEHELP:
      case HTMLHELP:
      case HOTKEY:
      case TABABLE:
      case CHECKREF:
      case FLAGS:
      case TEXT:
        break;
      default:
        jj_la1[11] = jj_gen;
        break label_7;
      }
      // ComponentsData dispatches on the same cached kind that this loop just tested.
      ComponentsData(comp);
      jj_consume_token(60);
    }
    jj_consume_token(63);
    // The closing kind 63 must be followed by kind 60, unlike the other blocks, where Input or
    // ComponentDef consumes the kind 60.
    jj_consume_token(60);
  }

  final public void ComponentsData(ComponentData comp) throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case STATUSHELP:
      StatusHelp(comp);
      break;
    case BUBBLEHELP:
      BubbleHelp(comp);
      break;
    case HTMLHELP:
      HtmlHelp(comp);
      break;
    case HOTKEY:
      HotKey(comp);
      break;
    case TABABLE:
      TabAble(comp);
      break;
    case CHECKREF:
      CheckRef(comp);
      break;
    case FLAGS:
      Flags(comp);
      break;
    case TEXT:
      TextOptions(comp);
      break;
    default:
      jj_la1[12] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  final public void TabAble(ComponentData comp) throws ParseException {
    jj_consume_token(TABABLE);
    jj_consume_token(62);
    comp.setTabable(BoolValue()!=0);
  }

  final public void HotKey(ComponentData comp) throws ParseException {
  char ch;
    jj_consume_token(HOTKEY);
    jj_consume_token(62);
    // The modifier is optional; when present it must be followed by kind 67 before the CHAR token.
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case ALT_MODIFIER:
    case CTRL_MODIFIER:
      // At most one modifier fits before the character, so a HotKey line can add ALT or CTRL but
      // not both.
      HotKeyModifier(comp);
      jj_consume_token(67);
      break;
    default:
      jj_la1[13] = jj_gen;
      ;
    }
    // Takes the second character of the CHAR image; the image must be at least 2 characters
    // long.
    ch = (jj_consume_token(CHAR).image).charAt(1);
    comp.setKey(ch);
    // an upper-case hot key implies the shift modifier
    if (Character.isUpperCase(ch))
        comp.addModifiers(InputEvent.SHIFT_MASK);
  }

  final public void HotKeyModifier(ComponentData comp) throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case ALT_MODIFIER:
      jj_consume_token(ALT_MODIFIER);
    // Modifier values are added, so both ALT and CTRL can only come from separate HotKey lines,
    // each calling addModifiers on the same component.
    comp.addModifiers(InputEvent.ALT_MASK);
      break;
    case CTRL_MODIFIER:
      jj_consume_token(CTRL_MODIFIER);
    comp.addModifiers(InputEvent.CTRL_MASK);
      break;
    default:
      jj_la1[14] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  final public void Flags(ComponentData comp) throws ParseException {
    jj_consume_token(FLAGS);
    jj_consume_token(62);
    // Reads one or more flag words separated by kind 68, applying each in order to the same
    // component.
    FlagsOptions(comp);
    label_8:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 68:
        break;
      default:
        jj_la1[15] = jj_gen;
        break label_8;
      }
      // The separator is consumed only after the peek confirmed it, so a missing flag after a
      // separator ends in a ParseException from FlagsOptions.
      jj_consume_token(68);
      FlagsOptions(comp);
    }
  }

  final public void FlagsOptions(ComponentData comp) throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case MANDATORY:
      jj_consume_token(MANDATORY);
      // addFlags is used here and for DISABLED, so later flag words add to the flags already
      // present.
      comp.addFlags(ComponentData.MANDATORY);
      break;
    case ENABLED:
      jj_consume_token(ENABLED);
      // Clears the bit that DISABLED sets, so the last of the two wins: flags 3 followed by ENABLED
      // gives 1. MANDATORY is never undone here.
      comp.setFlags(comp.getFlags()&~ComponentData.DISABLED);
      break;
    case DISABLED:
      jj_consume_token(DISABLED);
      comp.addFlags(ComponentData.DISABLED);
      break;
    default:
      jj_la1[16] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  final public void TextOptions(ComponentData comp) throws ParseException {
    Token tok;
    jj_consume_token(TEXT);
    jj_consume_token(62);
    tok = jj_consume_token(STRING);
    comp.setText(tok.image.substring(1,tok.image.length()-1));
  }

  final public void StatusHelp(ComponentData comp) throws ParseException {
    Token val;
    jj_consume_token(STATUSHELP);
    jj_consume_token(62);
    val = jj_consume_token(STRING);
    comp.statusHelp=val.image.substring(1, val.image.length()-1);
  }

  final public void BubbleHelp(ComponentData comp) throws ParseException {
    Token val;
    jj_consume_token(BUBBLEHELP);
    jj_consume_token(62);
    val = jj_consume_token(STRING);
    comp.bubbleHelp=val.image.substring(1, val.image.length()-1);
  }

  final public void HtmlHelp(ComponentData comp) throws ParseException {
    Token val;
    jj_consume_token(HTMLHELP);
    jj_consume_token(62);
    val = jj_consume_token(STRING);
    comp.htmlHelp=val.image.substring(1, val.image.length()-1);
  }

  final public void CheckRef(ComponentData comp) throws ParseException {
  Token name;
  int    i;
    jj_consume_token(CHECKREF);
    name = jj_consume_token(BEZEICHNER);
    // The name is resolved when the reference is parsed, so the option set has to be known to the
    // subclass already, for example through a CHECKOPTDEF block earlier in the input.
    i=getCompCheckOptIndex(name.image);
    if (i<0)
      throw new Error("A unresolved reference ("+name.image+") to a CHECKREF is made !");
    // Only the index is stored, so the component depends on the option set keeping its position in
    // the subclass's storage.
    comp.setComponentCheckOptIndex(i);
    // Between kind 65 and kind 66 there must be at least one option, with further options
    // separated by kind 69.
    jj_consume_token(65);
    CheckRefOpt(comp);
    label_9:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 69:
        break;
      default:
        jj_la1[17] = jj_gen;
        break label_9;
      }
      jj_consume_token(69);
      CheckRefOpt(comp);
    }
    jj_consume_token(66);
  }

  final public void CheckRefOpt(ComponentData comp) throws ParseException {
  Token tok;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case TITLE:
      jj_consume_token(TITLE);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      // Repeating TITLE, NUMBER or TEXT inside one reference keeps only the last value.
      comp.checkTitle=tok.image.substring(1,tok.image.length()-1);
      break;
    case NUMBER:
      jj_consume_token(NUMBER);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      comp.checkNumber=tok.image.substring(1,tok.image.length()-1);
      break;
    case TEXT:
      jj_consume_token(TEXT);
      jj_consume_token(62);
      tok = jj_consume_token(STRING);
      comp.checkText=tok.image.substring(1,tok.image.length()-1);
      break;
    default:
      jj_la1[18] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  /**
   * Appends one or more STRING values, with quotes stripped, to vec in input order; kind 69
   * separates them, and an empty list is a ParseException.
   */
  final public void StringList(Vector vec) throws ParseException {
  Token tok;
    tok = jj_consume_token(STRING);
    vec.addElement(tok.image.substring(1,tok.image.length()-1));
    label_10:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case 69:
        break;
      default:
        jj_la1[19] = jj_gen;
        break label_10;
      }
      jj_consume_token(69);
      tok = jj_consume_token(STRING);
      vec.addElement(tok.image.substring(1,tok.image.length()-1));
    }
  }

  /**
   * Returns 1 for TRUE and 0 for FALSE; callers treat any nonzero value as true.
   */
  final public int BoolValue() throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    case TRUE:
      jj_consume_token(TRUE);
    return 1;
    case FALSE:
      jj_consume_token(FALSE);
    return 0;
    default:
      jj_la1[20] = jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
  }

  /**
   * One entry per choice point, 21 in all, each holding the jj_gen at which that point last
   * failed; -1 means never.
   */
  private final int[] jj_la1 = new int[21];
  /**
   * Row i of these three tables holds the expected kinds for choice point i, split across bits 0
   * to 31, 32 to 63 and 64 upward.
   */
  private final int[] jj_la1_0 = {0x8c008000,0x8c008000,0x70000000,0x70000000,0x3e10000,0x3e10000,0x1e0000,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,};
  private final int[] jj_la1_1 = {0x0,0x0,0x6,0x6,0x0,0x0,0x0,0x8000000,0x5004f,0x5004f,0x5004e,0x213f0,0x213f0,0xc00,0xc00,0x0,0xe000,0x0,0xe0000,0x0,0x1800000,};
  private final int[] jj_la1_2 = {0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x0,0x10,0x0,0x20,0x0,0x20,0x0,};
  /**
   * Every constructor and ReInit resets the same state: a fresh empty token, no cached kind,
   * generation 0, and every jj_la1 entry at -1 so that no stale choice point shows up in an error.
   */
  public ComponentCfgBase(InputStream stream) {
    jj_input_stream = new ASCII_CharStream(stream, 1, 1);
    token_source = new ComponentCfgBaseTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  /**
   * Lets one parser read a new stream without building a new token manager; the old token chain is
   * dropped with the old token.
   */
  public void ReInit(InputStream stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  public ComponentCfgBase(Reader stream) {
    jj_input_stream = new ASCII_CharStream(stream, 1, 1);
    token_source = new ComponentCfgBaseTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  public void ReInit(Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  /**
   * Uses a token manager supplied by the caller instead of building a character stream.
   */
  public ComponentCfgBase(ComponentCfgBaseTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  public void ReInit(ComponentCfgBaseTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
  }
  /**
   * Advances token along the chain, fetching from token_source only when no peeked token exists,
   * and clears jj_ntk because the cached kind belonged to the old position.
   */
  private final Token jj_consume_token(int kind) throws ParseException {
    Token oldToken;
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    // On a match jj_gen grows, so jj_la1 stamps from before this token no longer count as current
    // failures.
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    // On a mismatch token goes back to the last good token, so the exception reports from there;
    // the fetched token stays linked through next for later reads.
    token = oldToken;
    jj_kind = kind;
    throw generateParseException();
  }
  /**
   * Unlike jj_consume_token, this accepts a token of any kind and still bumps jj_gen.
   */
  public final Token getNextToken() {
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    jj_gen++;
    return token;
  }
  /**
   * Peeks without moving: index 0 returns the current token, index 1 the next one, fetching and
   * linking as many tokens as needed.
   */
  public final Token getToken(int index) {
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = token_source.getNextToken();
    }
    return t;
  }
  /**
   * Fetches the next token when needed, links it after token and caches its kind, so repeated
   * switches at one position cost one read.
   */
  private final int jj_ntk() {
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }
  private Vector jj_expentries = new Vector();
  private int[] jj_expentry;
  private int jj_kind = -1;
  public final ParseException generateParseException() {
    // The list is cleared first, so each exception lists only the expectations for the current
    // position.
    jj_expentries.removeAllElements();
    boolean[] la1tokens = new boolean[70];
    for (int i = 0; i < 70; i++) la1tokens[i] = false;
    // A failed consume sets jj_kind, and that single kind is always listed; it is reset so a later
    // exception does not reuse it.
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      jj_kind = -1;
    }
    // Only choice points stamped with the current jj_gen count, meaning alternatives tried since
    // the last consumed token; if GlobalDef's loop fails at generation 5 with jj_la1[3] equal to
    // 5, row 3's kinds are listed.
    for (int i = 0; i < 21; i++) {
      if (jj_la1[i] == jj_gen)
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) la1tokens[j] = true;
          if ((jj_la1_1[i] & (1<<j)) != 0) la1tokens[32+j] = true;
          if ((jj_la1_2[i] & (1<<j)) != 0) la1tokens[64+j] = true;
        }
    }
    // Each expected kind becomes its own one-element sequence, in ascending kind order.
    for (int i = 0; i < 70; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.addElement(jj_expentry);
      }
    }
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.elementAt(i);
    }
    // token is the last good token, so the exception can point just past it using the names in
    // tokenImage.
    return new ParseException(token, exptokseq, tokenImage);
  }
  /**
   * Both tracing methods do nothing.
   */
  final public void enable_tracing() {
  }
  final public void disable_tracing() {
  }
}
