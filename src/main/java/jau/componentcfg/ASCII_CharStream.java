package jau.componentcfg;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Hands the token manager one character at a time, with the line and column
 * it stands at. One character can be given back with backup().
 */
public class ASCII_CharStream {

  protected Reader input;
  protected int line, column;
  protected int last;
  protected boolean backedUp;

  public ASCII_CharStream(Reader stream, int startline, int startcolumn) {
    ReInit(stream, startline, startcolumn);
  }

  public ASCII_CharStream(InputStream stream, int startline, int startcolumn) {
    this(new InputStreamReader(stream), startline, startcolumn);
  }

  public void ReInit(Reader stream, int startline, int startcolumn) {
    input = stream;
    line = startline;
    column = startcolumn - 1;
    last = 0;
    backedUp = false;
  }

  public void ReInit(InputStream stream, int startline, int startcolumn) {
    ReInit(new InputStreamReader(stream), startline, startcolumn);
  }

  /**
   * Returns the next character, or -1 at the end of the input.
   */
  public int readChar() throws IOException {
    if (backedUp) {
      backedUp = false;
      return last;
    }
    if (last == '\n') {
      line++;
      column = 1;
    } else {
      column++;
    }
    last = input.read();
    return last;
  }

  /**
   * The next readChar returns the last character again.
   */
  public void backup() { backedUp = true; }

  public int getLine() { return line; }
  public int getColumn() { return column; }

}
