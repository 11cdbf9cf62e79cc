package net.welmenia.ld36;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;

/**
 * Message sink for the console window. Text reaches the area through println, with every line
 * prefixed by the title.
 */
public class TextAreaOutputStream extends OutputStream {
	//***************
	// Private members
	//***************
	// the text area that messages are appended to.
	private final JTextArea textArea;
	// Private internal buffer; holds the initialization message.
	private final StringBuilder sb = new StringBuilder();

	//--------------------------------------------------------------------------
	public TextAreaOutputStream(JTextArea textArea, String title) {
		this.textArea = textArea;
		this.title = title;
		sb.append(title + "> Initializing...");
	}

	private String title;

	// Benign override; does nothing.
	@Override
	public void flush() { }
	// Benign override; does nothing.
	@Override
	public void close() { }

	/**
	 * Write a readable feedback message and line feed.
	 * @param message the message, prefixed with the title.
	 */
	public void println(String message) {
		// Each call adds one line, e.g. title "Game" and message "HAVE FUN!!" give "Game> HAVE
		// FUN!!".
		textArea.append(title + "> " + message + "\n");
	}

	@Override
	public void write(int b) throws IOException { }
}
