/*
 * Holds a tone sequence as text and encodes it as a global sound record. fromJson and
 * populateFromJson read the text from the "value" field. binaryRepresentationForVersion parses the
 * text with parseTones into note code and duration pairs. It then writes a type byte, the payload
 * length, and a payload made of source code, binary key, tone count and each pair, all through
 * Encode.uint16_LE except the first two bytes. parseTones chooses between a comma-separated format
 * and an older space-only one.
 */
package com.ralrevio.common.display;

import android.util.Pair;

import com.ralrevio.common.codecs.Encode;
import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplaySound extends DisplayObject {

    private static final Logger logger = new Logger("DisplaySound");

    /**
     * Null until JSON is loaded; parseTones reads it without a check, so a JSON loader must run
     * before binary encoding.
     */
    private String tones;

    @Override
    public byte[] binaryRepresentationForVersion(int version) throws Exception {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The payload is built on its own first because its length has to be written ahead of it.
        final ByteArrayOutputStream bosForData = new ByteArrayOutputStream();

        final List<Pair<Integer, Integer>> tones = parseTones();
        final int numTones = tones.size();

        bosForData.write(getSource().getCode());
        // Goes through write(int), so only the low 8 bits of the key are kept.
        bosForData.write(getBinaryKey());
        bosForData.write(Encode.uint16_LE(numTones));

        for (Pair<Integer, Integer> pair : tones) {
            bosForData.write(Encode.uint16_LE(pair.first));
            bosForData.write(Encode.uint16_LE(pair.second));
        }

        bos.write(DisplayElementType.WF_DISPLAY_ELEMENT_GLOBAL_SOUND.getCode());
        final byte[] bytes = bosForData.toByteArray();
        bos.write(Encode.uint16_LE(bytes.length));
        bos.write(bytes);

        return bos.toByteArray();
    }

    @Override
    public void populateFromJson(JSONObject json) {
        super.populateFromJson(json);

        try {
            tones = DisplayJsonHelper.getString(json, "value", "");
        } catch (JSONException e) {
            logger.e("populateFromJson" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toJson() {
        try {
            final JSONObject json = super.toJson();
            json.put("value", tones);
            return json;
        } catch (JSONException e) {
            logger.e("toJson" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "DisplaySound [value=" + tones +
                ", getBinaryKey()=" + getBinaryKey() +
                ", getKey()=" + getKey() + "]";
    }

    /**
     * Reads the same fields as populateFromJson but calls the base version directly; fromJson uses
     * this method.
     */
    private void loadFromJson(JSONObject json) {
        super.populateFromJson(json);

        try {
            tones = DisplayJsonHelper.getString(json, "value", "");
        } catch (JSONException e) {
            logger.e("populateWithJson " + e.getMessage());
            e.printStackTrace();
        }
    }

    private List<Pair<Integer, Integer>> parseTones() {
        final List<Pair<Integer, Integer>> pairs;

        // check if old tone style
        if (!tones.contains(",")) {
            logger.d("tones need to use tonesOld");
            pairs = parseTonesOld();
        } else {
            logger.d("tones using new method");
            pairs = new ArrayList<>();
            // replaceAll reads "/s" as a regex for a literal slash followed by s, and puts 0 in
            // place of each match.
            final String toneString = tones.replaceAll("/s", "0").trim();
            final String[] toneNoteEntries = toneString.split(",");
            for (String toneNoteEntry : toneNoteEntries) {
                // An entry must split into exactly two tokens on single spaces: " 440 200 " trims
                // to [440, 200]. "440  200" with two spaces gives three tokens and is dropped
                // without a log.
                final String[] toneNote = toneNoteEntry.trim().split(" ");
                if (toneNote.length == 2) {
                    final String note = toneNote[0];
                    final NoteInfo noteInfo = NoteParser.parse(note);
                    int noteCode = (int) noteInfo.getValue();
                    // When NoteParser yields 0, the note text is read as a plain integer instead;
                    // text that is neither a note nor a number stays 0.
                    if (noteCode == 0) {
                        try {
                            noteCode = Integer.valueOf(note);
                        } catch (Exception e) {
                            noteCode = 0;
                        }
                    }

                    int duration;
                    try {
                        // A non-numeric duration becomes 0 instead of dropping the tone.
                        duration = Integer.valueOf(toneNote[1]);
                    } catch (Exception e) {
                        duration = 0;
                    }

                    pairs.add(new Pair<>(noteCode, duration));
                }
            }
        }

        return pairs;
    }

    private List<Pair<Integer, Integer>> parseTonesOld() {
        final List<Pair<Integer, Integer>> pairs = new ArrayList<>();

        final String toneString = tones.replaceAll("/s", "0");
        // Tokens alternate note and duration, so "440 200 0 100" gives two tones with durations
        // 200 and 100.
        final String[] toneNoteEntries = toneString.split(" ");
        // An odd token count such as "440 200 0" is logged and yields an empty list, so the sound
        // is encoded with zero tones.
        if (toneNoteEntries.length % 2 == 0) {
            for (int i = 0; i < toneNoteEntries.length; i += 2) {
                final String note = toneNoteEntries[i];
                final NoteInfo noteInfo = NoteParser.parse(note);
                int noteCode = (int) noteInfo.getValue();
                if (noteCode == 0) {
                    try {
                        noteCode = Integer.valueOf(note);
                    } catch (Exception e) {
                        noteCode = 0;
                    }
                }

                int duration;
                try {
                    duration = Integer.valueOf(toneNoteEntries[i + 1]);
                } catch (Exception e) {
                    duration = 0;
                }

                pairs.add(new Pair<>(noteCode, duration));
            }

        } else {
            logger.e("tonesOld error decoding tones");
        }
        return pairs;
    }

    public static DisplaySound fromJson(JSONObject json) {
        final DisplaySound sound = new DisplaySound();
        sound.loadFromJson(json);
        return sound;
    }
}
