/*
 * Runs the app as an interactive session on the desktop. main starts the stub server and then runs
 * session as a single JUnit test, so the Robolectric runner builds the Android environment first.
 * session launches the app through a Host and prints its screen. It then reads standard input one
 * command line at a time, splits each line with words and sends it to the matching Host method.
 * After each command it prints the screen again, except after blank lines, the help text and
 * notification. When input ends the loop stops, the test passes, and the process exits with status
 * 0.
 */
package com.cytetec.muska;

import android.app.PendingIntent;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: starts the replacement back-end (stubs/server), boots Robolectric as the app's host, launches the manifest's launcher activity and takes typed commands
 * from standard input, one a line, printing the screen after each (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        // The property is set before JUnitCore builds the Robolectric runner, which is what reads
        // it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer.start();
        // Request.method runs only session. It runs under RobolectricTestRunner from the class
        // annotation, so the Android environment exists before any app code runs.
        Result result = new JUnitCore().run(Request.method(Launcher.class, "session"));
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Exit status is 0 only if session finished without a failure; otherwise each failure's
        // trace has gone to stderr and the status is 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        // Autoflush makes every println reach the console at once, so output shows before the
        // session blocks on the next input line.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Host host = new Host();
        host.launch();
        host.screen(out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // readLine returns null at end of input, which ends the session normally.
        while ((line = in.readLine()) != null) {
            String[] words = words(line);
            // words returns a single empty word for a blank line, so words[0] always exists and
            // blank lines are skipped without reprinting the screen.
            if (words[0].isEmpty()) continue;
            try {
                switch (words[0]) {
                    case "click":
                        // The optional N is 1-based on the command line: "click ok 2" picks index
                        // 1, and a bare "click ok" picks index 0.
                        host.click(words[1], words.length > 2 ? Integer.parseInt(words[2]) - 1 : 0);
                        break;
                    case "type":
                        // The text is cut from the raw line with a split limit of 3, so it keeps
                        // its inner spaces and quote characters. For example, "type name Hello
                        // world" types "Hello   world". With no text, an empty string is typed.
                        host.type(words[1], line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : "");
                        break;
                    case "key":
                        host.key(words[1]);
                        break;
                    case "tap":
                        host.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) - 1 : 0);
                        break;
                    case "seek":
                        host.seek(words[1], Integer.parseInt(words[2]));
                        break;
                    case "scroll":
                        host.scroll(words[1]);
                        break;
                    case "swipe":
                        host.swipe(words[1]);
                        break;
                    case "refresh":
                        host.refresh(words[1]);
                        break;
                    case "drag":
                        host.drag(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                        break;
                    case "menu":
                        // rest rejoins the remaining words with single spaces, so "menu Sort  by"
                        // becomes "Sort by".
                        host.menu(rest(words, 1));
                        break;
                    case "notification":
                        host.notifications(out);
                        // continue skips the screen print, so only the notification list is shown.
                        continue;
                    case "notify":
                        host.notify(Integer.parseInt(words[1]));
                        break;
                    case "push":
                        host.push(Arrays.copyOfRange(words, 1, words.length));
                        break;
                    case "scan":
                        host.scan(rest(words, 1));
                        break;
                    case "pick":
                        host.pick(words[1]);
                        break;
                    case "google":
                        host.google(words[1], rest(words, 2));
                        break;
                    case "facebook":
                        host.facebook(words[1], rest(words, 2));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "open":
                        // A first argument without '=' is a class name. "open Foo a=b" gives Foo
                        // and [a=b], while "open data=x" gives null and [data=x].
                        boolean named = !words[1].contains("=");
                        host.open(named ? words[1] : null, Arrays.copyOfRange(words, named ? 2 : 1, words.length));
                        break;
                    case "wait":
                        host.waitFor(Double.parseDouble(words[1]));
                        break;
                    case "allow":
                    case "deny":
                        host.answerPermissions(words[0].equals("allow"));
                        break;
                    case "network":
                        // Only the exact word "on" turns the network on; any other word turns it
                        // off.
                        host.network(words[1].equals("on"));
                        break;
                    case "screen":
                        // Does nothing, so the screen print below is the whole effect.
                        break;
                    case "shot":
                        host.shot(words[1]);
                        out.println("wrote " + words[1]);
                        break;
                    default:
                        out.println("commands: click ID [N] | type ID TEXT | key ID | tap TEXT [N] | seek ID VALUE | scroll ID | swipe ID | refresh ID"
                                + " | drag ID FROM TO | menu TEXT | notification | notify N | push KEY=VALUE ... | scan TEXT | pick FILE | google EMAIL NAME"
                                + " | facebook EMAIL NAME | back | open [CLASS] [data=URI] [KEY=VALUE ...] | wait SECONDS | allow | deny | network on|off | screen | shot FILE");
                        continue;
                }
            } catch (RuntimeException | PendingIntent.CanceledException e) {
                out.println("! " + e);
            }
            host.screen(out);
        }
    }

    /** The words of a command line: spaces part them, except inside "double" or 'single' quotes, which are dropped. */
    static String[] words(String line) {
        List<String> words = new ArrayList<>();
        // null means no word has started yet. A word is opened by its first non-space character or
        // by a quote.
        StringBuilder word = null;
        char quote = 0;
        for (char c : line.trim().toCharArray()) {
            if (quote != 0) {
                // A closing quote only ends quoting, and the word goes on: ab"c d"e gives the
                // single word "abc de".
                if (c == quote) quote = 0;
                else word.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                // A quote opens a word even if nothing follows, so "" on its own yields one empty
                // word.
                if (word == null) word = new StringBuilder();
            } else if (Character.isWhitespace(c)) {
                if (word != null) words.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        // Adds the last word. An unclosed quote keeps everything to the end of the line in that
        // word.
        if (word != null) words.add(word.toString());
        return words.isEmpty() ? new String[] {""} : words.toArray(new String[0]);
    }

    private static String rest(String[] words, int from) {
        // "menu" with no argument gives from equal to the length, an empty range and so "".
        return String.join(" ", Arrays.copyOfRange(words, from, words.length));
    }
}
