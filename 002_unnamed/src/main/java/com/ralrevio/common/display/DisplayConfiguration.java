/*
 * Holds a display layout of pages, global strings and sounds, button bindings, id, name and custom
 * pairs, and converts it to and from JSON and to a versioned byte format. Each change to the page
 * list ends in hydrate(), which moves visible pages ahead of hidden ones, refills the visible list
 * and sets page and element indexes and parent links. Binary output first assigns binary keys by
 * the version 1 or version 3 scheme, then writes a header, the pages and, for version 3, the
 * string and sound sections. Static factories read JSON text from a file, raw resource or stream
 * and pass it to populateFromJson.
 */
package com.ralrevio.common.display;

import android.content.res.Resources;

import com.ralrevio.common.codecs.Encode;
import com.ralrevio.common.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A DisplayConfiguration contains a list of pages in the order they should be presented. Visible pages are kept at
 * the beginning of the list, followed by all hidden pages.
 */
public class DisplayConfiguration {

    private final static Logger log = new Logger("DisplayConfiguration");

    /**
     * Replaced as a whole by populateFromJson; its codes for the four corner buttons (and SCREEN
     * in version 3) are written into the binary header.
     */
    private DisplayButtonCfg buttonCfg = new DisplayButtonCfg();

    /** Configuration id */
    private String id;

    private String name;
    /**
     * Free-form string pairs; setCustom with a null value removes a key, and populateFromJson
     * replaces the whole map rather than merging into it.
     */
    private Map<String, String> custom = new HashMap<>();

    /**
     * List of all pages in the configuration in the order they should be presented. Note that not all pages might be
     * visible.<br>
     * The list is rebuilt whenever a page is added / removed to ensure all visible pages are located at the
     * beginning of the list in the order they should be presented (followed by all invisible pages).
     */
    private List<DisplayPage> pages = new ArrayList<>();
    /**
     * Global strings; assignBinaryKeys gives them keys and they form the strings section of the
     * version 3 byte output.
     */
    private List<DisplayObject> strings = new ArrayList<>(); //Never null
    /**
     * Global sounds, looked up by key in getDisplaySound and referenced by page sound keys during
     * version 3 key assignment.
     */
    private List<DisplayObject> sounds = new ArrayList<>(); //Never null

    /**
     * All visible pages in the configuration in the order they should be presented.
     */
    private List<DisplayPage> visiblePages = new ArrayList<>();

    /**
     * Leaves id null; both binary formats call id.getBytes(), so an id must be set through setId
     * or JSON before binaryRepresentationForVersion.
     */
    public DisplayConfiguration() {
    }

    public DisplayConfiguration(String id) {
        this.id = id;
    }

    /**
     * Appends and then hydrates, so a visible page added after hidden ones ends up ahead of them.
     * Duplicates are found with contains, so by equals, and raise AssertionError.
     */
    public void addPage(DisplayPage page) {
        log.d("addPage");
        if (pages.contains(page)) {
            throw new AssertionError("Page already exists. Duplicates not permitted");
        }
        pages.add(page);
        hydrate();
    }

    /**
     * Binary keys are reassigned on every call, changing the keys stored on pages, elements,
     * strings and sounds. Versions 1 and 2 share the legacy scheme; 3 and any other value use the
     * version 3 scheme, and an unrecognized number is still passed through and written as the
     * first byte, e.g. 7 writes 7.
     */
    public byte[] binaryRepresentationForVersion(int version) throws Exception {
        log.i("binaryRepresentationForVersion", version);

        byte[] data = null;
        switch (version) {
        case 1:
        case 2:
            assignVersion1Keys();
            data = legacyBinaryRepresentation(version);
            break;
        case 3:
            assignVersion3Keys();
            data = version3BinaryRepresentation(version);
            break;
        default:
            log.e("binaryRepresentationForVersion unrecognized version", version, "Using version3");
            assignVersion3Keys();
            data = version3BinaryRepresentation(version);
            break;
        }

        return data;

    }

    public void clearPages() {
        log.d("clearPages");
        pages.clear();
        hydrate();
    }

    public void clearVisiblePages() {
        log.d("clearVisiblePages");
        // The loop reads visiblePages while removing from pages, two different lists, so no
        // concurrent modification occurs; hydrate then rebuilds visiblePages with only hidden
        // pages left.
        for (DisplayPage page : getVisiblePages()) {
            pages.remove(page);
        }
        hydrate();
    }

    /**
     * Searches every page, hidden ones included, and returns matches in page order, visible pages
     * first; an unmatched key gives an empty list, never null.
     */
    public List<DisplayElement> findElementsWithUpdateKey(String key) {
        List<DisplayElement> list = new ArrayList<>();
        for (DisplayPage page : pages) {
            list.addAll(page.findElementsWithUpdateKey(key));
        }
        return list;
    }

    public DisplayButtonCfg getButtonCfg() {
        return buttonCfg;
    }

    public String getCustom(String key) {
        return custom.get(key);
    }

    /**
     * The global list wins over system sounds. A system match yields a new DisplaySound that is
     * not added to the list; no match gives null. The cast holds because populateFromJson only
     * adds DisplaySound objects here.
     */
    public DisplaySound getDisplaySound(String key) {
        for (DisplayObject sound : sounds) {
            if (sound.getKey().equals(key)) {
                return (DisplaySound) sound;
            }
        }

        // Not in the global list, try a system sound
        DisplaySystemSound systemSound = DisplaySystemSound.fromKey(key);
        if (systemSound != DisplaySystemSound.UNKNOWN) {
            DisplaySound displaySound = new DisplaySound();
            displaySound.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_SYSTEM);
            displaySound.setBinaryKey(systemSound.getCode());
            return displaySound;
        }
        return null;
    }

    public List<DisplayElement> getElementsForKey(String updateKey) {
        return findElementsWithUpdateKey(updateKey);
    }

    /**
     * Builds a fresh list on each call; since hydrate keeps hidden pages after visible ones, the
     * result follows the tail of pages in order.
     */
    public List<DisplayPage> getHiddenPages() {
        List<DisplayPage> list = new ArrayList<>();
        for (DisplayPage page : pages) {
            if (page.isHidden()) {
                list.add(page);
            }
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An out-of-range or negative index is logged and gives null instead of throwing.
     */
    public DisplayPage getPage(int index) {
        DisplayPage page = null;
        try {
            page = pages.get(index);
        } catch (IndexOutOfBoundsException e) {
            log.e("getPage", e.getMessage());
            e.printStackTrace();
        }
        return page;
    }

    /**
     * Returns the first page whose key equals the argument, or null.
     */
    public DisplayPage getPage(String key) {
        for (DisplayPage page : pages) {
            if (page.getKey().equals(key)) {
                return page;
            }
        }

        return null;
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Returns the internal list itself; edits made through it skip hydrate(), so visiblePages and
     * page indexes are not refreshed.
     */
    public List<DisplayPage> getPages() {
        return pages;
    }

    /**
     * Returns the internal list, which hydrate clears and refills in place, so a held reference
     * reflects later changes.
     */
    public List<DisplayPage> getVisiblePages() {
        return visiblePages;
    }

    /**
     * The index applies to the full list before hydrate reorders it. Example: with [V0, V1, H0,
     * H1], inserting visible P at 3 gives [V0, V1, H0, P, H1], and hydrate turns this into [V0,
     * V1, P, H0, H1], leaving P at index 2. An index above the size throws from ArrayList.add.
     */
    public void insertPage(DisplayPage page, int index) {
        log.d("insertPage", index);
        if (pages.contains(page)) {
            throw new AssertionError("Page already exists. Duplicates not permitted");
        }
        pages.add(index, page);
        hydrate();
    }

    /**
     * The page is removed first, so the index applies to a list one shorter; hydrate may then move
     * it again across the visible/hidden boundary. An absent page leaves everything unchanged and
     * returns false.
     */
    public boolean movePage(DisplayPage page, int index) {
        log.d("movePage", page, index);
        if (pages.contains(page)) {
            pages.remove(page);
            pages.add(index, page);
            hydrate();
            return true;
        }
        log.e("movePage page not found", page);
        return false;
    }

    /**
     * Button config, id, name and custom are replaced, but pages, strings and sounds are appended
     * to what is already held. A JSONException is logged and stops reading: pages read so far
     * stay, later arrays are skipped and hydrate is not run.
     */
    public void populateFromJson(JSONObject json) {
        try {
            this.buttonCfg = DisplayJsonHelper.readButtonCfg(json);
            // A missing id or name becomes the empty string rather than null.
            this.id = DisplayJsonHelper.readString(json, "id", "");
            this.name = DisplayJsonHelper.readString(json, "name", "");
            this.custom = DisplayJsonHelper.readStringMap(json, "custom");

            if (json.has("pages")) {
                JSONArray jsonPages = json.getJSONArray("pages");
                for (int i = 0; i < jsonPages.length(); i++) {
                    DisplayPage page = DisplayPage.fromJson(jsonPages.getJSONObject(i));
                    if (page != null) {
                        pages.add(page);
                    } else {
                        // Turns a failed page parse into a JSONException so the catch below ends
                        // the whole load.
                        throw new JSONException("fromJson DisplayPage.fromJson FAILED");
                    }
                }
            }

            if (json.has("strings")) {
                JSONArray jsonStrings = json.getJSONArray("strings");
                for (int i = 0; i < jsonStrings.length(); i++) {
                    DisplayGlobalString str = DisplayGlobalString.fromJson(jsonStrings.getJSONObject(i));
                    strings.add(str);
                }
            }

            if (json.has("sounds")) {
                JSONArray jsonSounds = json.getJSONArray("sounds");
                for (int i = 0; i < jsonSounds.length(); i++) {
                    DisplaySound sound = DisplaySound.fromJson(jsonSounds.getJSONObject(i));
                    sounds.add(sound);
                }
            }
            // A single hydrate after all pages are loaded orders them visible first and assigns
            // indexes and parent links.
            hydrate();
        } catch (JSONException e) {
            log.e("populateFromJson " + e.getMessage());
            e.printStackTrace();
        }

    }

    public void removePage(DisplayPage page) {
        // The log reads the page index before removal, so page must not be null; a page not in the
        // list is a no-op apart from the re-hydrate.
        log.d("removePage", page.getPageIndex());
        pages.remove(page);
        hydrate();
    }

    public void removePage(int index) {
        log.d("removePage", index);
        // ArrayList.remove(int) throws IndexOutOfBoundsException for an index outside the list,
        // unlike getPage(int).
        pages.remove(index);
        hydrate();
    }

    public DisplayConfiguration setCustom(String key, String value) {
        // A null value deletes the key, so custom holds no null values set here; returns this for
        // chaining.
        if (value != null) {
            custom.put(key, value);
        } else {
            custom.remove(key);
        }
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DisplayConfiguration setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Writes every page, hidden ones included, in the current visible-then-hidden order, along
     * with strings, sounds and custom pairs. The button config goes under "buttons". Any
     * JSONException makes the result null.
     */
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("buttons", this.buttonCfg.toJson());
            json.put("id", this.id); //We always serialize the id
            json.put("name", this.name);

            JSONArray jsonPages = new JSONArray();
            for (DisplayPage page : pages) {
                jsonPages.put(page.toJson());
            }

            json.put("pages", jsonPages);

            JSONArray jsonStrings = new JSONArray();
            for (DisplayObject str : strings) {
                jsonStrings.put(str.toJson());
            }
            json.put("strings", jsonStrings);

            JSONArray jsonSounds = new JSONArray();
            for (DisplayObject sound : sounds) {
                jsonSounds.put(sound.toJson());
            }
            json.put("sounds", jsonSounds);

            JSONObject jsonCustom = new JSONObject();
            for (Map.Entry<String, String> entry : custom.entrySet()) {
                jsonCustom.put(entry.getKey(), entry.getValue());
            }
            json.put("custom", jsonCustom);

        } catch (JSONException e) {
            log.e("toJson " + e.getMessage());
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    /**
     * Produces the compact JSON text of toJson().
     */
    public String toJsonStr() {
        return toJson().toString();
    }

    /**
     * Gives each string or sound object a source and binary key and returns a map from key to
     * global key. Positive system codes take the SYSTEM source; other objects get global keys
     * numbered from 1, and a repeated key reuses its first key. Example: non-system keys ["a",
     * "b", "a"] get 1, 2, 1 and the map {a=1, b=2}. It is called only with the strings and sounds
     * sections.
     */
    private Map<String, Integer> assignBinaryKeys(DisplaySection section) {
        List<DisplayObject> globalList = null;
        switch (section) {
        case WF_DISPLAY_SECTION_STRINGS:
            globalList = strings;
            break;
        case WF_DISPLAY_SECTION_SOUNDS:
            globalList = sounds;
            break;
        default:
            break;
        }

        // Hash on key so we can handle shared keys
        Map<String, Integer> map = new HashMap<>();
        // Global keys start at 1, so 0 is never handed out as a global key.
        int index = 1;
        for (DisplayObject object : globalList) {
            Integer systemKey = null;
            switch (section) {
            case WF_DISPLAY_SECTION_STRINGS:
                systemKey = (int) DisplaySystemString.fromKey(object.getKey()).getCode();
                break;
            case WF_DISPLAY_SECTION_SOUNDS:
                systemKey = (int) DisplaySystemSound.fromKey(object.getKey()).getCode();
                break;
            default:
                break;
            }

            // Is this a system object
            if (systemKey > 0) {
                object.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_SYSTEM);
                object.setBinaryKey(systemKey);
                continue;
            }

            // Is this a duplicate object within the config?
            Integer existingObjectIndex = map.get(object.getKey());
            if (existingObjectIndex != null) {
                object.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_GLOBAL);
                object.setBinaryKey(existingObjectIndex);
                continue;
            }

            // If we got here, this isn't a system object and it doesn't match a previous object, so register index
            object.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_GLOBAL);
            object.setBinaryKey(index);
            map.put(object.getKey(), object.getBinaryKey());
            index++;
        }
        return map;
    }

    /**
     * Numbers pages from 0 in list order and restarts element numbering at 0 on each page. The
     * counters are bytes, so past 127 they wrap to -128. Strings and sounds get no keys here.
     */
    private void assignVersion1Keys() {
        byte pageIndex = 0;
        for (DisplayPage page : pages) {
            page.setBinaryKey(pageIndex++);

            byte elementIndex = 0;
            for (DisplayElement element : page.getAllElements()) {
                element.setBinaryKey(elementIndex++);
            }

        }
    }

    /**
     * Strings and sounds are keyed first because page sounds and string elements look up their
     * keys in the maps returned here.
     */
    private void assignVersion3Keys() {
        // First process strings and sounds
        Map<String, Integer> stringHashMap = assignBinaryKeys(DisplaySection.WF_DISPLAY_SECTION_STRINGS);
        Map<String, Integer> soundHashMap = assignBinaryKeys(DisplaySection.WF_DISPLAY_SECTION_SOUNDS);

        // Now do pages and their sounds and elements
        int pageIndex = 0;
        for (DisplayPage page : pages) {
            page.setBinaryKey(pageIndex++);

            // Keep binary key for sound
            DisplaySystemSound systemSound = DisplaySystemSound.fromKey(page.getSoundKey());
            if (systemSound != DisplaySystemSound.UNKNOWN) {
                Integer binarySoundKey = (int) systemSound.getCode();
                page.setSoundSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_SYSTEM);
                page.setSoundBinaryKey(binarySoundKey);
            } else {
                Integer binarySoundKey = soundHashMap.get(page.getSoundKey());
                if (binarySoundKey != null) {
                    page.setSoundSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_GLOBAL);
                    page.setSoundBinaryKey(binarySoundKey);
                } else {
                    page.setSoundSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_INVALID);
                    page.setSoundBinaryKey(0xff); //Hard coded value that indicates invalid
                }
            }

            int elementIndex = 0;
            for (DisplayElement element : page.getAllElements()) {

                //Check if this is a system element
                DisplaySystemString systemString = DisplaySystemString.fromKey(element.getKey());
                if (systemString != DisplaySystemString.UNKNOWN) {
                    Integer systemStringIndex = (int) systemString.getCode();
                    element.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_SYSTEM);
                    element.setBinaryKey(systemStringIndex);
                } else {
                    Integer globalIndex = (element instanceof DisplayElementString)
                            ? stringHashMap.get(element.getKey())
                            : null;
                    if (globalIndex != null) {
                        element.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_GLOBAL);
                        element.setBinaryKey(globalIndex++);
                    } else {
                        element.setSource(DisplayDataSource.WF_DISPLAY_DATA_SOURCE_DEFAULT);
                        element.setBinaryKey(elementIndex++);
                    }
                }
            }
        }
    }

    /**
     * An empty list, or a section other than strings and sounds such as BITMAPS, gives zero bytes
     * with no header. Otherwise it writes the section code, the payload length and the object
     * count, both as little-endian 16-bit values, then the payload. Objects that give null data
     * are skipped and not counted. Example: two strings of 5 and 7 bytes give code, 0x0C 0x00,
     * 0x02 0x00, then 12 bytes.
     */
    private byte[] sectionBinaryRepresentation(DisplaySection section, int version) throws Exception {
        List<DisplayObject> list = null;
        switch (section) {
        case WF_DISPLAY_SECTION_STRINGS:
            list = strings;
            break;
        case WF_DISPLAY_SECTION_SOUNDS:
            list = sounds;
            break;
        default:
            break;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        if (list != null && !list.isEmpty()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int numberOfObjects = 0;
            for (DisplayObject object : list) {
                byte[] objectData = object.binaryRepresentationForVersion(version);
                if (objectData != null) {
                    numberOfObjects++;
                    bos.write(objectData);
                }
            }

            //Write section header
            os.write(section.getCode()); // byte sectionID
            os.write(Encode.uint16_LE(bos.size())); // byte sectionLen[2]
            os.write(Encode.uint16_LE(numberOfObjects)); // byte numberOfObjs[2]
            os.write(bos.toByteArray());
        }

        return os.toByteArray();
    }

    private byte[] legacyBinaryRepresentation(int version) throws Exception {
        // getBytes() encodes the id in the platform default charset; write(int) keeps only the low
        // 8 bits, so an id longer than 255 bytes or more than 255 pages would have its length byte
        // truncated.
        byte[] idStr = id.getBytes(); // byte id[1+]

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // The header byte is 1 even when version 2 is requested, while the pages still receive the
        // requested version.
        os.write(1); //Hard coded version number
        os.write(idStr.length);
        os.write(idStr);
        // Count of button bindings that follow, matching the four corner codes written below.
        os.write(4);
        os.write(buttonCfg.getCode(DisplayButtonPosition.NORTH_EAST));
        os.write(buttonCfg.getCode(DisplayButtonPosition.NORTH_WEST));
        os.write(buttonCfg.getCode(DisplayButtonPosition.SOUTH_EAST));
        os.write(buttonCfg.getCode(DisplayButtonPosition.SOUTH_WEST));
        // byte buttonBindings[4]
        os.write(pages.size()); // byte numberPages[1]

        // serialize each page...
        for (DisplayPage page : pages) {
            os.write(page.binaryRepresentationForVersion(version));
        }

        return os.toByteArray();
    }

    private byte[] version3BinaryRepresentation(int version) throws Exception {
        log.d("binaryRepresentationForVersion3");
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // The requested version is written as is, so an unrecognized number that fell back to this
        // format still appears as given.
        os.write(version);
        byte[] idStr = id.getBytes(); // byte id[1+]
        os.write(idStr.length);
        os.write(idStr);
        // The leading 5 is the binding count, covering the four corners plus SCREEN.
        byte[] buttonData = new byte[] { 5, buttonCfg.getCode(DisplayButtonPosition.NORTH_EAST),
                buttonCfg.getCode(DisplayButtonPosition.NORTH_WEST),
                buttonCfg.getCode(DisplayButtonPosition.SOUTH_EAST),
                buttonCfg.getCode(DisplayButtonPosition.SOUTH_WEST), buttonCfg.getCode(DisplayButtonPosition.SCREEN) };
        //		byte buttonBindings[5]
        os.write(buttonData);
        os.write(pages.size()); // byte numberPages[1]
        // The page count is logged as two hex digits.
        log.i("binaryRepresentationForVersion3 PAGE#", toHexByte((byte) pages.size()));

        // serialize each page...
        for (DisplayPage page : pages) {
            os.write(page.binaryRepresentationForVersion(version));
        }

        //Strings
        os.write(sectionBinaryRepresentation(DisplaySection.WF_DISPLAY_SECTION_STRINGS, version));
        //Sounds
        os.write(sectionBinaryRepresentation(DisplaySection.WF_DISPLAY_SECTION_SOUNDS, version));
        //Images
        os.write(sectionBinaryRepresentation(DisplaySection.WF_DISPLAY_SECTION_BITMAPS, version));

        return os.toByteArray();

    }

    /**
     * Reorders pages stably into visible then hidden, refills visiblePages and sets page indexes.
     * Elements get a running index across the whole configuration, with a group's direct children
     * numbered right after the group. Example: page 0 [A, G{B, C}] and page 1 [D] give A=0, G=1,
     * B=2, C=3, D=4.
     */
    private void hydrate() {
        int index = 0;
        log.v("hydrate");
        if (pages != null) {
            //Hydrate the visible and hidden lists. We want the visible list sorted
            //based on page order followed by all the hidden lists sorted based on
            //page order.
            visiblePages.clear();
            List<DisplayPage> tempHiddenPages = new ArrayList<>();

            for (DisplayPage page : pages) {
                if (page.isHidden()) {
                    tempHiddenPages.add(page);
                } else {
                    visiblePages.add(page);
                }
            }

            // Refilling in place keeps the same list object, so references returned by getPages
            // stay valid.
            pages.clear();
            pages.addAll(visiblePages);
            pages.addAll(tempHiddenPages);

            for (int i = 0; i < pages.size(); i++) {
                DisplayPage page = pages.get(i);

                page.setPageIndex(i);

                // Only top-level elements and one level of group children are visited; each gets
                // its page, and children also get their group.
                for (DisplayElement element : page.getElements()) {
                    element.hydrate(index++, page, null);

                    if (element instanceof DisplayElementGroup) {
                        for (DisplayElement subElement : ((DisplayElementGroup) element).getElements()) {
                            subElement.hydrate(index++, page, (DisplayElementGroup) element);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates an instance of DisplayConfiguration from a File.
     *
     * @param  file
     *
     * @return [DisplayConfiguration]
     */
    public static DisplayConfiguration fromFile(File file) {
        log.d("fromFile");

        // Returns null if the file is missing. The stream opened here is closed after reading.
        DisplayConfiguration displayCfg = null;

        try {
            FileInputStream fis = new FileInputStream(file);
            // Unreadable text or malformed JSON also gives null through fromStream and
            // fromJson(String).
            displayCfg = fromStream(fis);
            try {
                fis.close();
            } catch (IOException e) {
                //Nothing can be done here
            }
        } catch (FileNotFoundException e) {
            log.e("fromFile", e.getMessage());
            e.printStackTrace();
        }

        return displayCfg;
    }

    /**
     * Creates an instance of DisplayConfiguration from a JSONObject
     *
     * @param  json
     *
     * @return [DisplayConfiguration]
     */
    public static DisplayConfiguration fromJson(JSONObject json) {
        // JSON errors inside populateFromJson are logged rather than thrown, so a partly filled
        // instance is returned instead of null.
        DisplayConfiguration displayCfg = new DisplayConfiguration();
        displayCfg.populateFromJson(json);
        return displayCfg;
    }

    /**
     * Creates an instance of DisplayConfiguration from a JSON encoded String
     *
     * @param  jsonStr
     *
     * @return [DisplayConfiguration]
     */
    public static DisplayConfiguration fromJson(String jsonStr) {
        log.d("fromJsonString");

        DisplayConfiguration displayCfg = null;

        try {
            // Malformed JSON text is logged and gives null.
            JSONObject json = new JSONObject(jsonStr);
            displayCfg = fromJson(json);
        } catch (JSONException e) {
            log.e("fromJsonString " + e.getMessage());
            e.printStackTrace();
        }

        return displayCfg;
    }

    /**
     * Helper method that creates an instance of DisplayConfiguration from a raw resource.
     *
     * @param  resources
     * @param  rawResId
     *
     * @return [DisplayConfiguration]
     */
    public static DisplayConfiguration fromRawResource(Resources resources, int rawResId) {
        // An unknown resource id makes openRawResource throw Resources.NotFoundException; the
        // stream is closed after parsing.
        InputStream in = resources.openRawResource(rawResId);
        DisplayConfiguration displayCfg = fromStream(in);
        try {
            in.close();
        } catch (IOException e) {
            //Nothing can be done here
        }
        return displayCfg;
    }

    /**
     * Creates an instance of DisplayConfiguration from an InputStream
     *
     * @param  inputStream
     *
     * @return [DisplayConfiguration]
     */
    public static DisplayConfiguration fromStream(InputStream inputStream) {
        log.d("fromSteam");

        DisplayConfiguration displayCfg = null;

        try {
            // The stream is read in the platform default charset and left open for the caller to
            // close. Lines are joined without their line breaks, which valid JSON tolerates.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            StringBuilder builder = new StringBuilder();

            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null;

            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            // A read error is logged and gives null, as does malformed JSON through
            // fromJson(String).
            displayCfg = fromJson(builder.toString());
        } catch (IOException e) {
            log.e("fromStream " + e.getMessage());
            e.printStackTrace();
        }

        return displayCfg;
    }

    private static String toHexByte(byte b) {
        // Formats the byte as two uppercase hex digits; negative bytes print as unsigned, so
        // (byte) 200 gives "C8".
        return String.format("%02X", b);
    }

    @Override
    public String toString() {
        // Only the id and the page count are shown.
        return "DisplayConfiguration [id=" + id + ", pages=" + pages.size() + "]";
    }
}
