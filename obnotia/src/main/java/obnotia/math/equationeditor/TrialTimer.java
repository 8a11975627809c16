/*
 * Runs the trial check in its constructor against a millisecond timestamp kept in the system-root
 * Preferences under one key. An absent key reads as 0 and is treated as a first run: the current
 * time is stored and a 30-day count goes on the owner panel's OK button. On later runs, an expired
 * or future timestamp shows a dialog and calls System.exit; otherwise the OK button shows the
 * whole days left. Any exception writes a message to the owner's message pane instead.
 */
package obnotia.math.equationeditor;

import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

// Records the first run and closes the application once the 30-day trial period has passed.
class TrialTimer {
	private final TrialNoticePanel owner;

	public TrialTimer(TrialNoticePanel owner) {
		boolean skip = MathEditorKit.skipGuard;
		this.owner = owner;
		try {
			Preferences prefs = Preferences.systemRoot();
			String key = xorChars("");

			long now = System.currentTimeMillis();
			long stored = prefs.getLong(key, 0L);

			// Sign of the stored value: negative gives −1, zero (key absent) gives 0, positive
			// gives 1.
			int state = stored < 0 ? -1 : (stored == 0 ? 0 : 1);
			if (!skip) {
				if (state == 0) {
					prefs.putLong(key, now);
					TrialNoticePanel.getOkButton(owner)
							.setText(xorChars("") + 30 + xorChars(""));
					return;
				}

				// Re-derives state as the sign of elapsed time minus 30 days, which is
				// 2,592,000,000 ms; the final 1000L factor makes that product a long.
				state = (now - stored) < 30 * 24 * 60 * 60 * 1000L ? -1
						: ((now - stored) == 30 * 24 * 60 * 60 * 1000L ? 0 : 1);
			}
			// Exactly 30 days elapsed gives state 0, which falls through to the days-left path
			// with 0 days.
			if (skip || state > 0 || stored > now) {
				if (!skip) {
					JOptionPane.showMessageDialog(null,
							xorChars(""),
							xorChars(""),
							JOptionPane.INFORMATION_MESSAGE);
					state = 1;
				}
				System.exit(state);
				if (!skip) {
					return;
				}
			}

			// Whole days left by integer division: a timestamp stored 10.5 days ago leaves 19.5
			// days, shown as 19.
			long elapsed = 30 * 24 * 60 * 60 * 1000L - (now - stored);
			long days = elapsed / (24 * 60 * 60 * 1000L);
			TrialNoticePanel.getOkButton(owner).setText(xorChars("") + days + xorChars(""));
		} catch (Throwable t) {
			TrialNoticePanel.getMessagePane(owner)
					.setText(xorChars(""));
		}
	}

	/**
	 * Same per-index XOR scheme as in TrialNoticePanel but with its own five constants; at index
	 * 3, 3 % 5 = 3 selects 4.
	 */
	private static String xorChars(String value) {
		char[] chars = value.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			chars[i] = (char) ((int) chars[i] ^ (i % 5 == 0 ? 0x61
					: (i % 5 == 1 ? 0x61 : (i % 5 == 2 ? 9 : (i % 5 == 3 ? 4 : 8)))));
		}
		return new String(chars);
	}
}
