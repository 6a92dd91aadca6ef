/*
 * Defines the command-line interface of a jar-launched tool: main registers five options with
 * Apache Commons CLI and parses the arguments against them. On a parse error it prints the message
 * and then usage help from printHelp, which lists whatever Options object main built.
 */
package pl.zalnolor.dropbox;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class App {

    public static void main(String[] args) {
        Options options = new Options();

        Option.Builder deleteOption = Option.builder("D")
                .longOpt("delete")
                .desc("remove files from dropbox folder, use with -fr -s -l options");
        options.addOption(deleteOption.build());

        // -T and -R are required, so DefaultParser throws ParseException when either is absent,
        // sending control to the help path.
        Option.Builder accessTokenOption = Option.builder("T")
                .longOpt("access-token")
                .hasArg()
                .required()
                .desc("dropbox access token");
        options.addOption(accessTokenOption.build());

        Option.Builder fileRegexOption = Option.builder("R")
                .longOpt("file-regex")
                .hasArg()
                .required()
                .desc("java file regex");
        options.addOption(fileRegexOption.build());

        // optionalArg lets -s appear bare or with a value, as the bracketed usage form shows.
        Option.Builder sortOption = Option.builder("s")
                .longOpt("sort")
                .hasArg()
                .optionalArg(true)
                .desc("sort files (asc|desc)");
        options.addOption(sortOption.build());

        Option.Builder limitOption = Option.builder("l")
                .longOpt("limit")
                .hasArg()
                .desc("limit processed files");
        options.addOption(limitOption.build());

        CommandLineParser parser = new DefaultParser();
        try {
            parser.parse(options, args);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
            printHelp(options);
        }
    }

    private static void printHelp(Options options) {
        HelpFormatter formatter = new HelpFormatter();
        // The short and long synopsis forms each get a newline and the launch command prefixed,
        // then are joined into one usage block.
        String cmdLineUsage = Stream.of("-D -T <arg> -R <arg> [--s [(asc|desc)]] [--l <arg>]",
                "--delete --access-token <arg> --file-regex <arg> [--sort [(asc|desc)]] [--limit <arg>]")
                .map(option -> "\n  java -jar dropbox-manager.jar " + option)
                .collect(Collectors.joining());
        // 120 is the wrap width; the empty footer adds nothing after the options.
        formatter.printHelp(120, cmdLineUsage, "\noptions:", options, "");
    }
}
