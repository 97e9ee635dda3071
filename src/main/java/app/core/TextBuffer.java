package app.core;

import java.util.ArrayList;

/**
 * Interface for a styled text sequence tied to a TextDocument root, in which each character
 * carries a TextStyle. Most edit methods return a TextBuffer so that calls can be chained, while
 * remove returns nothing and the getters only read.
 */
public interface TextBuffer
{
    TextDocument getRoot();
    TextBuffer slice(int start, int end);

    TextBuffer setCharAt(int index, char c, TextStyle style);
    TextBuffer setStyleAt(int index, TextStyle style);

    TextBuffer appendChar(char c, TextStyle style);
    TextBuffer insertChar(int index, char c, TextStyle style);
        
    TextBuffer applyStyle(TextStyle style);
    TextBuffer appendString(String s, TextStyle styleFlags);    
    TextBuffer insertText(String text, int pos, ArrayList<TextStyle> styles);
    TextBuffer replaceText(String oldText, String newText);
    
    TextStyle getStyleAt(int index);
    void remove(int index);
        
    int getLength();
}
