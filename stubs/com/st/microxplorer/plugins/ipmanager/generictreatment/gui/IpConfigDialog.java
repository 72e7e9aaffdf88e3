// Stands in for the host's dialog: it reads the IP description (the shipped one, or the file named
// as its argument), asks the plug-in for the panel and shows it with OK and Cancel. Its listener
// prints what the panel tells it and the parameters' values.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.st.components.swing.ActionDoneListener;
import com.st.microxplorer.plugins.ip.gfxsimulator.GFXSimulatorPlugin;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

public class IpConfigDialog {
	public static void main(String[] args) throws IOException {
		InputStream description = args.length > 0 ? new FileInputStream(args[0])
				: IpConfigDialog.class.getResourceAsStream("/SimulatorGraphic.txt");
		final ParamManager paramManager = new ParamManager("Simulator Graphic", description);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				show(new GFXSimulatorPlugin().createMainPanel(paramManager), paramManager);
			}
		});
	}

	static void show(final MainPanel panel, final ParamManager paramManager) {
		final JDialog dialog = new JDialog((JDialog) null, panel.ip, true);
		panel.addActionDoneListener(new ActionDoneListener() {
			public void done(int action, String ip) {
				System.out.println(ip + (action == OK ? ": OK" : ": CANCEL"));
				for (Parameter param : paramManager.getIpParameters())
					System.out.println("  " + param.getName() + " = " + param.getCurrentValue());
			}
		});
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.MainPanelActionOKPerformed();
				dialog.dispose();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.MainPanelActionCancelPerformed();
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);
		dialog.add(panel, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setVisible(true);
	}
}
