package best.hd.wallpapers.beautiful;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the wallpaper server stand-in (stubs/server/server.py) on the port that the app's
 * server_base_urls name, once per test JVM, unless one already listens there; a server this class
 * started stops with the JVM.
 */
public final class StubServer {
    public static final int PORT = 8765;
    private static Process process;

    private StubServer() {}

    public static synchronized void ensureRunning() throws IOException, InterruptedException {
        if (process != null || listening()) {
            return;
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
        if (!listening()) {
            throw new IOException("the server stand-in did not start; see target/stub-server.log");
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
