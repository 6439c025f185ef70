package loon.utils.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class XMLTokenizerTest {

	private static List<String> tokens(String text) {
		XMLTokenizer tokenizer = new XMLTokenizer(text);
		List<String> tokens = new ArrayList<String>();
		while (tokenizer.hasMoreElements()) {
			tokens.add(tokenizer.nextElement());
		}
		return tokens;
	}

	@Test
	public void splitsTagsAndTextKeepingQuotedBrackets() {
		// A '>' or '<' inside quotes ends no token, and the text between tags is one token.
		assertEquals("[<a x=\">\">, say \"<b>\" here, </a>, tail]",
				tokens("<a x=\">\">say \"<b>\" here</a>tail").toString());
	}

	@Test
	public void tagWithoutCloseIsAnError() {
		// A tag with no closing bracket throws a RuntimeException.
		assertThrows(RuntimeException.class, () -> tokens("text<a"));
	}
}
