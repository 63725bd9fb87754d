/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: reads what the phone sends to the
 * watch from a file (the phone app's own wear code is not in the tree) and plays it through DataLayer, with the user's
 * taps between. A step a line; blank lines and lines starting with # are skipped:
 *
 *   message /state RECORDING                      the phone sends a message (path, then the payload as text)
 *   data /pace pace=5.5f pace_avg=6.1f            the phone puts a data item (path, then key=value: 12 int, 12L long,
 *   data /summary title="Morning run" ...          1.5f float, 1.5d double, true/false boolean, "text" or text string)
 *   reachable false                               the phone node drops out of (or comes back into) reach
 *   wait 2                                        two seconds pass on the watch
 *   on /action SAVE -> message /state SAVED       the step after -> is sent the first time the watch sends /action SAVE
 *   tap button_ok                                 the user taps a view (a step of the watch, played by its start)
 *   show after the summary                        the screen is printed (a step of the watch, played by its start)
 */
package datalayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.wearable.DataMap;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneScript {
    private static final Pattern PAIR = Pattern.compile("([\\w.-]+)=(\"[^\"]*\"|\\S+)");

    private PhoneScript() {
    }

    public static List<Step> read(Path file) throws IOException {
        List<Step> steps = new ArrayList<>();
        int number = 0;
        for (String line : Files.readAllLines(file)) {
            number++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                steps.add(parse(line));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(file + ":" + number + ": " + line + " (" + e.getMessage() + ")", e);
            }
        }
        return steps;
    }

    /**
     * Runs each step in turn, letting the watch's main looper run what falls due after each; the watch's own steps
     * (tap, show) go to the given player.
     */
    public static void play(List<Step> steps, Consumer<Step> watch) {
        for (Step step : steps) {
            if (step.verb.equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(step.words[0]) * 1000)));
                continue;
            } else if (step.verb.equals("tap") || step.verb.equals("show")) {
                watch.accept(step);
            } else {
                step.run();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Step parse(String line) {
        int arrow = line.indexOf("->");
        if (line.startsWith("on ") && arrow > 0) {
            Step reply = parse(line.substring(arrow + 2).trim());
            String[] trigger = line.substring(3, arrow).trim().split("\\s+", 2);
            return new Step("on", trigger[0], trigger.length > 1 ? trigger[1] : "", reply);
        }
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "show":
                return new Step("show", line.substring(4).trim(), "", null);
            case "message":
                return new Step("message", words[1], words.length > 2 ? words[2] : "", null);
            case "data":
            case "reachable":
            case "wait":
            case "tap":
                if (words.length < 2) {
                    throw new IllegalArgumentException("missing argument");
                }
                return new Step(words[0], words[1], words.length > 2 ? words[2] : "", null);
            default:
                throw new IllegalArgumentException("unknown step " + words[0]);
        }
    }

    static DataMap dataMap(String pairs) {
        DataMap map = new DataMap();
        Matcher m = PAIR.matcher(pairs);
        while (m.find()) {
            String key = m.group(1);
            String value = m.group(2);
            if (value.startsWith("\"")) {
                map.putString(key, value.substring(1, value.length() - 1));
            } else if (value.equals("true") || value.equals("false")) {
                map.putBoolean(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                map.putInt(key, Integer.parseInt(value));
            } else if (value.matches("-?\\d+L")) {
                map.putLong(key, Long.parseLong(value.substring(0, value.length() - 1)));
            } else if (value.matches("-?[\\d.]+f")) {
                map.putFloat(key, Float.parseFloat(value));
            } else if (value.matches("-?[\\d.]+d")) {
                map.putDouble(key, Double.parseDouble(value));
            } else {
                map.putString(key, value);
            }
        }
        return map;
    }

    /** One line of the file. */
    public static final class Step {
        public final String verb;
        final String[] words;
        final Step reply;
        String trigger;

        Step(String verb, String path, String rest, Step reply) {
            this.verb = verb;
            this.words = new String[] {path, rest};
            this.reply = reply;
        }

        /** The path, the view's id, the seconds, or the words after the verb. */
        public String argument() {
            return words[0];
        }

        /** Delivers this step to the watch (or, for "on", holds its reply until the watch sends the trigger). */
        public void run() {
            switch (verb) {
                case "message":
                    DataLayer.sendMessage(words[0], words[1]);
                    break;
                case "data":
                    DataLayer.putDataItem(words[0], dataMap(words[1]));
                    break;
                case "reachable":
                    DataLayer.setReachable(Boolean.parseBoolean(words[0]));
                    break;
                case "on":
                    DataLayer.replyOn(words[0], words[1], reply);
                    break;
                default:
                    throw new IllegalStateException(verb + " is played by PhoneScript.play");
            }
        }

        @Override
        public String toString() {
            return verb + " " + String.join(" ", words).trim() + (reply != null ? " -> " + reply : "");
        }
    }
}
