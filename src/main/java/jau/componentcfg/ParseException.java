/*
 * Reports a parser error, either with a plain message or with the offending token and the token
 * sequences that were expected there. In the token form, getMessage builds a multi-line text from
 * the token chain, the token images and the expected sequences, and add_escapes makes token text
 * printable.
 */
package jau.componentcfg;

public class ParseException extends Exception {

  protected boolean specialConstructor;

  public Token currentToken;

  /**
   * Each row lists token kinds, used as indexes into tokenImage, that form one sequence the parser
   * could have accepted.
   */
  public int[][] expectedTokenSequences;

  public String[] tokenImage;

  public ParseException(Token currentTokenVal,int[][] expectedTokenSequencesVal,String[] tokenImageVal)
  {
    // The message stays empty because getMessage composes it on demand from these fields.
    super("");
    specialConstructor = true;
    currentToken = currentTokenVal;
    expectedTokenSequences = expectedTokenSequencesVal;
    tokenImage = tokenImageVal;
  }

  public ParseException() {
    specialConstructor = false;
  }

  public ParseException(String message) {
    super(message);
    specialConstructor = false;
  }

  /**
   * The longest expected sequence decides how many tokens after currentToken are echoed, stopping
   * at kind 0, whose image is printed instead. A sequence not ending in kind 0 gets a trailing
   * ellipsis.
   */
  public String getMessage()
  {
    if (!specialConstructor) {
       return super.getMessage();
    }
    String expected = "";
    int maxSize = 0;
    for (int i = 0; i < expectedTokenSequences.length; i++) {
       if (maxSize < expectedTokenSequences[i].length) {
          maxSize = expectedTokenSequences[i].length;
       }
       for (int j = 0; j < expectedTokenSequences[i].length; j++) {
          expected += tokenImage[expectedTokenSequences[i][j]] + " ";
       }
       if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
          expected += "...";
       }
       expected += eol + "    ";
    }
    String retval = "Encountered \"";
    Token tok = currentToken.next;
    for (int i = 0; i < maxSize; i++)
    {
       if (i != 0) retval += " ";
       if (tok.kind == 0) {
          retval += tokenImage[0];
          break;
       }
       retval += add_escapes(tok.image);
       tok = tok.next;
    }
    retval += "\"" + " at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn + "." + eol;
    if (expectedTokenSequences.length == 1) {
       retval += "Was expecting:" + eol + "    ";
    } else {
       retval += "Was expecting one of:" + eol + "    ";
    }
    retval += expected;
    return retval;
  }

  /**
   * Initialized with the instance, so it is set before getMessage can run although declared below
   * it.
   */
  protected String eol = System.getProperty("line.separator", "\n");

  /**
   * Escapes control, quote and backslash characters Java-style, drops NUL, and writes any other
   * char outside printable ASCII as four hex digits: char 0xE9 becomes backslash, u, 00e9.
   */
  protected String add_escapes(String str) {
    StringBuffer retval = new StringBuffer();
    char ch;
    for (int i = 0; i < str.length(); i++) {
       switch (str.charAt(i))
       {
       case 0 :
          continue;
       case '\b':
          retval.append("\\b");
          continue;
       case '\t':
          retval.append("\\t");
          continue;
       case '\n':
          retval.append("\\n");
          continue;
       case '\f':
          retval.append("\\f");
          continue;
       case '\r':
          retval.append("\\r");
          continue;
       case '\"':
          retval.append("\\\"");
          continue;
       case '\'':
          retval.append("\\\'");
          continue;
       case '\\':
          retval.append("\\\\");
          continue;
       default:
          if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
             String s = "0000" + Integer.toString(ch, 16);
             retval.append("\\u" + s.substring(s.length() - 4, s.length()));
          } else {
             retval.append(ch);
          }
          continue;
       }
    }
    return retval.toString();
  }

}
