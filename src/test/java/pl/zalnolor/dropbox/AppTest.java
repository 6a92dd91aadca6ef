/*
 * Runs App.main with command-line arguments and checks what it prints: a valid command line prints
 * nothing, while bad input prints an error message and then usage help in short and long option
 * forms.
 */
package pl.zalnolor.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppTest {

    /**
     * Captures App.main's output by swapping System.out for an autoflushing in-memory stream.
     */
    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            App.main(args);
        } finally {
            // Restoring in finally keeps an exception from App.main from redirecting later tests'
            // output.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void acceptsGoodCommandLineSilently() {
        assertEquals("", run("-D", "-T", "token", "-R", ".*\\.txt", "-s", "-l", "2"));
    }

    @Test
    public void printsMessageAndHelpForBadCommandLine() {
        String help = run();
        assertTrue(help, help.startsWith("Missing required options: T, R"));
        assertTrue(help, help.contains("\n  java -jar dropbox-manager.jar -D -T <arg> -R <arg> [--s [(asc|desc)]] [--l <arg>]\n"));
        assertTrue(help, help.contains("\n  java -jar dropbox-manager.jar --delete --access-token <arg> --file-regex <arg>"
                + " [--sort [(asc|desc)]] [--limit <arg>]\n"));
        assertTrue(help, help.contains("options:"));
        assertTrue(help, help.contains("--limit <arg>"));

        // Option -l is given last with no value, so its required argument is reported missing.
        assertTrue(run("-T", "t", "-R", "r", "-l").startsWith("Missing argument for option: l"));
    }
}
