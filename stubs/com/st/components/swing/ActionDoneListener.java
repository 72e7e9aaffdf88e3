// Stands in for the host's listener of the panel's OK and Cancel.
package com.st.components.swing;

public interface ActionDoneListener {
	int OK = 0;
	int CANCEL = 1;

	void done(int action, String ip);
}
