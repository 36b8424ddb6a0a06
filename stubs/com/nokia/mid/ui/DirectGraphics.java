/*
 * Stand-in for Nokia's UI API interface com.nokia.mid.ui.DirectGraphics,
 * which no registry serves: only the image drawing with a flip that the game calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	int FLIP_HORIZONTAL = 0x2000;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
