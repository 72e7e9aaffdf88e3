// Stands in for the host's GUI constants.
package com.st.microxplorer.customgui;

public class STGuiConst {
	// No screen scaling here: sizes stay as given.
	public static int resizeInt(int size) {
		return size;
	}
}
