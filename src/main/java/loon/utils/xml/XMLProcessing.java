/*
 * Wraps processing-instruction text and prints it back between the <? and ?> delimiters.
 */
package loon.utils.xml;

public class XMLProcessing {

	private String text;

	public XMLProcessing(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return "<?" + text + "?>";
	}
}
