/*
 * Runs the game applet inside a desktop window. The command-line arguments supply the two
 * parameters the applet asks for: the first is its user name and the second its token. The applet
 * is then initialised, shown and started in that order, much as a page hosting it would do.
 */
import com.GameApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Plays the browser's part for the applet: java -cp target/maze-1.0.jar examples/AppletHost.java NAME TOKEN
 */
public class AppletHost {

	@SuppressWarnings("removal")
	public static void main(String[] args) {
		JFrame frame = new JFrame("The game (applet)");
		GameApplet applet = new GameApplet();
		// The stub has to be set before init, because Applet.getParameter asks the stub. A missing
		// argument gives null, just as a parameter absent from a page would.
		applet.setStub(new AppletStub() {
			public String getParameter(String name) {
				if (name.equals("gjapi_username")) {
					return args.length > 0 ? args[0] : null;
				}
				if (name.equals("gjapi_token")) {
					return args.length > 1 ? args[1] : null;
				}
				return null;
			}

			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		frame.add(applet);
		// init runs before pack, so anything it adds or sizes is in place when the frame is
		// measured.
		applet.init();
		frame.pack();
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		// start comes last, once the frame is packed and on screen.
		applet.start();
	}
}
