package jau.componentcfg;

/**
 * One token of the component configuration: its kind (an index in
 * ComponentCfgBaseConstants.tokenImage), its text and where it begins.
 * The parser chains the tokens it has read through next.
 */
public class Token {

  public int kind;
  public int beginLine, beginColumn;
  public String image;
  public Token next;

}
