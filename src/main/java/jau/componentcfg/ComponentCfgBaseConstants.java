/*
 * Token kind numbers and their printable images for the component configuration grammar. Each
 * named kind is an index into tokenImage, so a kind can be turned into readable text by direct
 * lookup, for example tokenImage[ITEM], index 9, gives "\"ITEM\"". Kinds that appear only in
 * tokenImage, such as the punctuation after STRING, have no named constant here.
 */
package jau.componentcfg;

public interface ComponentCfgBaseConstants {

  int EOF = 0;
  /**
   * Kinds 1 to 6 have no named constant; tokenImage shows 1 to 4 as space, tab, newline and
   * carriage return, and 5 and 6 only as generic kind labels.
   */
  int BROWSERDEF = 7;
  int FOLDER = 8;
  int ITEM = 9;
  int ROOTFOLDER = 10;
  int TOPFOLDER = 11;
  int IMAGE = 12;
  int IMAGE_OPEN = 13;
  int IMAGE_CLOSE = 14;
  int CHECKOPTDEF = 15;
  int LEVEL = 16;
  int WARNING = 17;
  int ERROR = 18;
  int INFO = 19;
  int NONE = 20;
  int YESTXT = 21;
  int NOTXT = 22;
  int REPEATTXT = 23;
  int HELPTXT = 24;
  int MSGNUMTXT = 25;
  int PWDDEF = 26;
  int GLOBALDEF = 27;
  int STATUSTEXT = 28;
  int HTMLHELP_ROOTDIR = 29;
  int HTML_FINDABLE_EXT = 30;
  int COMPONENTDEF = 31;
  int COMPONENT = 32;
  int ADDTABFORALL = 33;
  int DEFHELPFORALL = 34;
  int HASSTATELINE = 35;
  int STATUSHELP = 36;
  int BUBBLEHELP = 37;
  int HTMLHELP = 38;
  int HOTKEY = 39;
  int TABABLE = 40;
  int CHECKREF = 41;
  /**
   * The image for this kind is "ALT", not the constant's name, and CTRL_MODIFIER likewise maps to
   * "CTRL".
   */
  int ALT_MODIFIER = 42;
  int CTRL_MODIFIER = 43;
  int FLAGS = 44;
  int MANDATORY = 45;
  int ENABLED = 46;
  int DISABLED = 47;
  int IDENTIFIER = 48;
  int TEXT = 49;
  int TITLE = 50;
  int NUMBER = 51;
  int AGROUPACTION = 52;
  int MODAL = 53;
  int ARGS = 54;
  int FALSE = 55;
  int TRUE = 56;
  int CHAR = 57;
  int BEZEICHNER = 58;
  int STRING = 59;

  /**
   * Kept apart from the token kinds; its value 0 equals EOF, so it must not be compared against
   * token kinds.
   */
  int DEFAULT = 0;

  /**
   * Indexed by kind: entries 57 to 59 are token classes in angle brackets rather than literal
   * text, and entries 60 to 69 are the punctuation ";", "{", "=", "}", ":", "(", ")", "&", "|" and
   * ",".
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "<token of kind 5>",
    "<token of kind 6>",
    "\"BROWSERDEF\"",
    "\"FOLDER\"",
    "\"ITEM\"",
    "\"ROOTFOLDER\"",
    "\"TOPFOLDER\"",
    "\"IMAGE\"",
    "\"IMAGE_OPEN\"",
    "\"IMAGE_CLOSE\"",
    "\"CHECKOPTDEF\"",
    "\"LEVEL\"",
    "\"WARNING\"",
    "\"ERROR\"",
    "\"INFO\"",
    "\"NONE\"",
    "\"YESTXT\"",
    "\"NOTXT\"",
    "\"REPEATTXT\"",
    "\"HELPTXT\"",
    "\"MSGNUMTXT\"",
    "\"PWDDEF\"",
    "\"GLOBALDEF\"",
    "\"STATUSTEXT\"",
    "\"HTMLHELP_ROOTDIR\"",
    "\"HTML_FINDABLE_EXT\"",
    "\"COMPONENTDEF\"",
    "\"COMPONENT\"",
    "\"ADDTABFORALL\"",
    "\"DEFHELPFORALL\"",
    "\"HASSTATELINE\"",
    "\"STATUSHELP\"",
    "\"BUBBLEHELP\"",
    "\"HTMLHELP\"",
    "\"HOTKEY\"",
    "\"TABABLE\"",
    "\"CHECKREF\"",
    "\"ALT\"",
    "\"CTRL\"",
    "\"FLAGS\"",
    "\"MANDATORY\"",
    "\"ENABLED\"",
    "\"DISABLED\"",
    "\"IDENTIFIER\"",
    "\"TEXT\"",
    "\"TITLE\"",
    "\"NUMBER\"",
    "\"AGROUPACTION\"",
    "\"MODAL\"",
    "\"ARGS\"",
    "\"FALSE\"",
    "\"TRUE\"",
    "<CHAR>",
    "<BEZEICHNER>",
    "<STRING>",
    "\";\"",
    "\"{\"",
    "\"=\"",
    "\"}\"",
    "\":\"",
    "\"(\"",
    "\")\"",
    "\"&\"",
    "\"|\"",
    "\",\"",
  };
}
