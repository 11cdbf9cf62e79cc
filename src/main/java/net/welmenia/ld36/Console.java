/*
 * Opens a small console window and points the static out stream at its read-only text area, then
 * prints the play instructions there; blocks report events through that same stream.
 */
package net.welmenia.ld36;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class Console {

	private	JTextArea area;

	/**
	 * Null until a Console is constructed, so one must exist before any block prints through it.
	 */
	public static TextAreaOutputStream out;

	public Console() {
		JFrame frame = new JFrame();
		frame.setSize(300, 200);
		frame.setLocation(10, 10);
		// Closing this window exits the whole program.
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		area = new JTextArea();
		out = new TextAreaOutputStream(this.area, "Game");

		area.setEditable(false);
		area.setFont(new Font("Verdana", Font.PLAIN, 10));
		area.setForeground(Color.green);
		area.setBackground(Color.BLACK);

		frame.add(area, BorderLayout.CENTER);
		frame.setVisible(true);

		out.println("How to play");
		out.println("-----------");
		out.println("Hit space while facing an artifact.");
		out.println("No.1: Sundial");
		out.println("No.2: Ink");
		out.println("No.3: Bow");
		out.println("No.4: Pendulum");
		out.println("Then hit space on the door afterwards.");
		out.println("HAVE FUN!!");
		out.println("ALSO VISIT MY YOUTUBE CHANNEL HERE:: https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
		out.println("OR MY WEBSITE:: https://www.wix.com/exampleuser/examplesite");
		out.println("-----------");
	}
}
