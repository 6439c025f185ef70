/*
 * Splits XML text into tokens. Each nextElement call returns either a whole tag from < through its
 * closing > or the text up to the next <. One pointer advances through the text, so
 * hasMoreElements must be checked before each call. A double quote toggles a flag, so a > or <
 * inside a quoted value does not end the token.
 */
package loon.utils.xml;

public class XMLTokenizer {

	private String text;

	private int pointer;

	public XMLTokenizer(String text) {
		this.text = text;
	}

	public boolean hasMoreElements() {
		return pointer < text.length();
	}

	public String nextElement() {
		return text.charAt(pointer)=='<' ? nextTag() : nextString();
	}

	private String nextTag() {
        boolean quote = false;
        int start = pointer;
        do {
            switch(text.charAt(pointer)) {
                case '"':
                    quote = !quote;
                    break;
            }
            pointer++;
        } while(pointer < text.length() && (text.charAt(pointer) != '>' || quote));
        // Reaching the end without an unquoted > means the tag never closed; for example, <a
        // b="x>" throws because its only > sits inside quotes.
        if(pointer >= text.length()) throw new RuntimeException("Tokenizer error: < without > at end of text");
        // Steps past the > so it is part of the returned tag and the next token starts after it.
        pointer++;
        return text.substring(start, pointer);
    }

    private String nextString() {
        boolean quote = false;
        int start = pointer;
        do {
            switch (text.charAt(pointer)) {
                case '"':
                    quote = !quote;
                    break;
            }
            pointer++;
        } while(pointer < text.length() && (text.charAt(pointer) != '<' || quote));
        return text.substring(start, pointer);
    }
}
