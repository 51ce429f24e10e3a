package talvalix.V9TJUNI0.unicoPf;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an external command line and waits for it. Parts between double quotes (paths with
 * blanks) are kept whole.
 */
public class ExecutorExt {

	private String comando = "";

	public ExecutorExt(String cmd) {
		comando = cmd;
	}
	/**
	 * Returns the exit code of the command, or -1 when it cannot be run.
	 */
	public int exec() {
		List<String> parti = new ArrayList<String>();
		StringBuilder parte = null;
		boolean virgolette = false;
		// A quote toggles quoting and opens a part, so "" gives an empty argument; runs of blanks
		// outside quotes give no empty parts.
		for (char c : comando.toCharArray()) {
			if (c == '"') {
				virgolette = !virgolette;
				if (parte == null)
					parte = new StringBuilder();
			} else if (c == ' ' && !virgolette) {
				if (parte != null)
					parti.add(parte.toString());
				parte = null;
			} else {
				if (parte == null)
					parte = new StringBuilder();
				parte.append(c);
			}
		}
		if (parte != null)
			parti.add(parte.toString());
		// An empty command leaves no parts, start fails and -1 is returned; waitFor blocks until
		// the command ends.
		try {
			Process p = new ProcessBuilder(parti).inheritIO().start();
			return p.waitFor();
		} catch (Exception e) {
			return -1;
		}
	}
}
