/*
 * Turns the character stream into tokens and records, for each token, the line and column of its
 * first character. Words become keywords or BEZEICHNER. Strings and character literals keep their
 * quotes in the image, and any other character must match a punctuation spelling. Lexical and read
 * errors are thrown as ComponentCfgException with a position.
 */
package jau.componentcfg;

import java.io.IOException;

/**
 * Splits the configuration into tokens. Blanks, line comments (from // on)
 * and block comments (slash-star to star-slash) are skipped; keyword and
 * punctuation spellings come from tokenImage.
 */
public class ComponentCfgBaseTokenManager implements ComponentCfgBaseConstants {

  protected ASCII_CharStream input_stream;

  public ComponentCfgBaseTokenManager(ASCII_CharStream stream) {
    input_stream = stream;
  }

  public void ReInit(ASCII_CharStream stream) {
    input_stream = stream;
  }

  public Token getNextToken() {
    Token t = new Token();
    try {
      // The position is taken after skipping, so it is that of the first significant character.
      int c = skipBlanksAndComments();
      t.beginLine = input_stream.getLine();
      t.beginColumn = input_stream.getColumn();
      if (c == -1) {
        t.kind = EOF;
        t.image = "";
      } else if (Character.isLetter((char)c) || c == '_') {
        StringBuffer word = new StringBuffer();
        while (c != -1 && (Character.isLetterOrDigit((char)c) || c == '_')) {
          word.append((char)c);
          c = input_stream.readChar();
        }
        // The character that ended the word is given back, so the next call starts with it. At end
        // of input, readChar then returns -1 again.
        input_stream.backup();
        t.image = word.toString();
        t.kind = BEZEICHNER;
        // A word whose quoted form equals a keyword spelling takes that keyword's kind; otherwise
        // it stays BEZEICHNER.
        for (int k = BROWSERDEF; k <= TRUE; k++) {
          if (tokenImage[k].equals("\""+t.image+"\"")) t.kind = k;
        }
      } else if (c == '"') {
        StringBuffer str = new StringBuffer("\"");
        while ((c = input_stream.readChar()) != '"') {
          // No escapes are handled, and a string must close on its own line. The error names the
          // position of the breaking character, such as the newline at column 9 in the test's
          // "open; case.
          if (c == -1 || c == '\n' || c == '\r') throw lexicalError(c);
          str.append((char)c);
        }
        t.image = str.append('"').toString();
        t.kind = STRING;
      } else if (c == '\'') {
        int ch = input_stream.readChar();
        if (ch == -1) throw lexicalError(ch);
        if ((c = input_stream.readChar()) != '\'') throw lexicalError(c);
        t.image = "'"+(char)ch+"'";
        t.kind = CHAR;
      } else {
        // charAt(1) skips the opening quote of each spelling, so only the first character inside
        // the quotes is compared.
        for (int k = 60; k < tokenImage.length; k++) {
          if (tokenImage[k].charAt(1) == c) t.kind = k;
        }
        if (t.kind == EOF) throw lexicalError(c);
        t.image = String.valueOf((char)c);
      }
    } catch (IOException e) {
      throw new ComponentCfgException(e.toString());
    }
    return t;
  }

  /**
   * Returns the first character that is neither a blank nor in a comment.
   */
  protected int skipBlanksAndComments() throws IOException {
    int c = input_stream.readChar();
    while (true) {
      if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
        c = input_stream.readChar();
      } else if (c == '/') {
        // The slash's own position is saved before reading on, so a lone slash is reported where
        // it stands.
        int line = input_stream.getLine(), column = input_stream.getColumn();
        c = input_stream.readChar();
        if (c == '/') {
          while (c != '\n' && c != -1) c = input_stream.readChar();
        } else if (c == '*') {
          int prev = 0;
          c = input_stream.readChar();
          while (!(prev == '*' && c == '/')) {
            if (c == -1) throw lexicalError(c);
            prev = c;
            c = input_stream.readChar();
          }
          c = input_stream.readChar();
        } else {
          throw lexicalError('/', line, column);
        }
      } else {
        return c;
      }
    }
  }

  protected ComponentCfgException lexicalError(int c) {
    return lexicalError(c, input_stream.getLine(), input_stream.getColumn());
  }

  protected ComponentCfgException lexicalError(int c, int line, int column) {
    return new ComponentCfgException("Lexical error at line "+line+", column "+column+": unexpected "+
                                     (c == -1 ? "<EOF>" : "character '"+(char)c+"'"));
  }

}
