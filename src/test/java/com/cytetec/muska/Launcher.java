package com.cytetec.muska;

import com.cytetec.muska.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The start: starts the replacement back-end (stubs/server), boots Robolectric as the app's host, launches the manifest's launcher activity and takes typed commands
 * from standard input, one a line, printing the screen after each (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer.start();
        Result result = new JUnitCore().run(Request.method(Launcher.class, "session"));
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Host host = new Host();
        host.launch();
        host.screen(out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            try {
                switch (words[0]) {
                    case "click":
                        host.click(words[1], words.length > 2 ? Integer.parseInt(words[2]) - 1 : 0);
                        break;
                    case "type":
                        host.type(words[1], line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "open":
                        String[] extras = new String[words.length - 2];
                        System.arraycopy(words, 2, extras, 0, extras.length);
                        host.open(words[1], extras);
                        break;
                    case "wait":
                        host.waitFor(Double.parseDouble(words[1]));
                        break;
                    case "allow":
                    case "deny":
                        host.answerPermissions(words[0].equals("allow"));
                        break;
                    case "network":
                        host.network(words[1].equals("on"));
                        break;
                    case "screen":
                        break;
                    case "shot":
                        host.shot(words[1]);
                        out.println("wrote " + words[1]);
                        break;
                    default:
                        out.println("commands: click ID [N] | type ID TEXT | back | open CLASS [KEY=VALUE ...] | wait SECONDS | allow | deny | network on|off | screen | shot FILE");
                        continue;
                }
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            host.screen(out);
        }
    }
}
