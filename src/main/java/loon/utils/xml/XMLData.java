/*
 * Holds a run of text and returns it unchanged from toString.
 */
package loon.utils.xml;

public class XMLData {

	private String text;

	public XMLData(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
