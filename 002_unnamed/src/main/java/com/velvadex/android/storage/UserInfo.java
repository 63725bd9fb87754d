/*
 * Keeps user settings in a private SharedPreferences file, with an in-memory copy in one HashMap
 * per value type and a background thread that writes changes. init() creates the single instance,
 * which loads every stored entry into the maps and starts the writer thread. Every static accessor
 * goes through that instance, so init() must run first. Getters read their type's map and fall
 * back to the file; setters update the map at once and queue a pooled message that the writer
 * commits later.
 */
package com.velvadex.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.pool.Pools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import unnamed.Pool;
import unnamed.PoolManager;
import unnamed.Poolable;

public class UserInfo {

    public static boolean getAccessAtlasDebugTool() {
        return getUserInfoDataBoolean("accessAtlasDebugTool");
    }

    /**
     * Static route to the instance's private SharedPreferences; UserInfoPersistQueue.run uses it
     * to open an Editor.
     */
    public static SharedPreferences getSharedPreferences(
            UserInfo userInfo) {
        return userInfo.sharedPreferences;
    }

    public static boolean getLiveTracking() {
        return getUserInfoDataBoolean("LiveTracking");
    }

    /** The older social settings' autoposts, kept per network (SocialSettingsFragment, SocialIntervalFragment). */
    public static boolean getSocialPostOnStart(com.velvadex.android.social.SocialNetwork network) {
        // The key is the prefix plus the enum constant's name(), so each network gets its own
        // stored flag; renaming an enum constant leaves its old value under the old key.
        return getUserInfoDataBoolean("SocialPostOnStart_" + network.name());
    }

    public static boolean getSocialPostOnInterval(com.velvadex.android.social.SocialNetwork network) {
        return getUserInfoDataBoolean("SocialPostOnInterval_" + network.name());
    }

    /** "distance" or "time", or null before one is picked. */
    public static String getSocialPostOnIntervalUnit(com.velvadex.android.social.SocialNetwork network) {
        // Read through getUserInfoDataString, which falls back to the file and then to an empty
        // string when the key is in neither.
        return getUserInfoDataString("SocialPostOnIntervalUnit_" + network.name());
    }

    /** Every how many miles, kilometres or minutes; 1 before one is picked. */
    public static int getSocialPostOnIntervalFrequency(com.velvadex.android.social.SocialNetwork network) {
        // Passes 1 as the default, so a network with no stored frequency reads as 1; the default
        // also applies when the key holds a non-int value.
        return getUserInfoDataInt("SocialPostOnIntervalFrequency_" + network.name(), 1);
    }

    /**
     * Builds the same prefix plus name() key as the matching getter; the two must stay identical
     * or reads miss the written value.
     */
    public static void setSocialPostOnStart(com.velvadex.android.social.SocialNetwork network, boolean post) {
        setUserInfoDataBoolean("SocialPostOnStart_" + network.name(), post);
    }

    public static void setSocialPostOnInterval(com.velvadex.android.social.SocialNetwork network, boolean post) {
        setUserInfoDataBoolean("SocialPostOnInterval_" + network.name(), post);
    }

    public static void setSocialPostOnIntervalUnit(com.velvadex.android.social.SocialNetwork network, String unit) {
        setUserInfoDataString("SocialPostOnIntervalUnit_" + network.name(), unit);
    }

    public static void setSocialPostOnIntervalFrequency(com.velvadex.android.social.SocialNetwork network, int frequency) {
        setUserInfoDataInt("SocialPostOnIntervalFrequency_" + network.name(), frequency);
    }

    public static void setSocialPostOnFinish(com.velvadex.android.social.SocialNetwork network, boolean post) {
        setUserInfoDataBoolean("SocialPostOnFinish_" + network.name(), post);
    }

    public static int getVoiceCoachingLastInterval() {
        // Reads 0 when the key was never set, through getUserInfoDataInt's default.
        return UserInfo.getUserInfoDataInt("VoiceCoachingLastInterval");
    }

    /**
     * The key literals differ from the method names here, e.g. "VoiceCoachLastMeter"; the matching
     * setter must use the same literal.
     */
    public static int getVoiceCoachingLastMeter() {
        return UserInfo.getUserInfoDataInt("VoiceCoachLastMeter");
    }

    public static int getVoiceCoachingLastSec() {
        return UserInfo.getUserInfoDataInt("VoiceCoachLastSec");
    }

    public static int getVoiceFeedbackLastMeter() {
        return UserInfo.getUserInfoDataInt("VoiceFeedbackLastMeter");
    }

    public static int getVoiceFeedbackLastSec() {
        return UserInfo.getUserInfoDataInt("VoiceFeedbackLastSec");
    }

    public static void setAccessAtlasDebugTool(boolean accessAtlasDebugTool) {
        UserInfo.setUserInfoDataBoolean("accessAtlasDebugTool", accessAtlasDebugTool);
    }

    public static void setLiveTracking(boolean liveTracking) {
        UserInfo.setUserInfoDataBoolean("LiveTracking", liveTracking);
    }

    public static void setVoiceCoachingLastInterval(int interval) {
        UserInfo.setUserInfoDataInt("VoiceCoachingLastInterval", interval);
    }

    public static void setVoiceCoachingLastMeter(int meter) {
        UserInfo.setUserInfoDataInt("VoiceCoachLastMeter", meter);
    }

    public static void setVoiceCoachingLastSec(int lastSec) {
        UserInfo.setUserInfoDataInt("VoiceCoachLastSec", lastSec);
    }

    public static void setVoiceFeedbackLastMeter(int lastMeter) {
        UserInfo.setUserInfoDataInt("VoiceFeedbackLastMeter", lastMeter);
    }

    public static void setVoiceFeedbackLastSec(int lastSec) {
        UserInfo.setUserInfoDataInt("VoiceFeedbackLastSec", lastSec);
    }

    /**
     * Per-type caches filled from the file at construction and on every set; cached() and cache()
     * lock each map on itself.
     */
    private HashMap<String, Boolean> boolPrefs;

    private HashMap<String, Float> floatPrefs;

    private HashMap<String, Integer> intPrefs;

    /**
     * Set once by init() and dereferenced by every static accessor; nothing in this class clears
     * it.
     */
    private static UserInfo instance;

    private HashMap<String, Long> longPrefs;

    private SharedPreferences sharedPreferences;

    private HashMap<String, String> stringPrefs;

    /**
     * Background writer started in the constructor; it holds pending writes until its thread
     * commits them.
     */
    private UserInfo.UserInfoPersistQueue writeQueue;

    /**
     * The file is opened before the maps are filled from it; the writer later reaches the file
     * through getInstance(), but messages only arrive via the static setters, which already need
     * that instance.
     */
    public UserInfo(Context context) {
        super();
        this.sharedPreferences = this.initSharedPreferences(context);
        this.initLocalMaps();
        this.writeQueue = new UserInfo.UserInfoPersistQueue();
        this.writeQueue.start();
    }

    public static UserInfo getInstance() {
        return UserInfo.instance;
    }

    public static boolean getUserInfoDataBoolean(String key) {
        // A cached value wins; the file is read only on a miss, and that result is not put back
        // into the map.
        Boolean val = cached(UserInfo.instance.boolPrefs, key);
        if(val == null) {
            val = Boolean.valueOf(UserInfo.instance.sharedPreferences.getBoolean(key, false));
        }

        return val.booleanValue();
    }

    public static boolean getUserInfoDataBoolean(String key, boolean defaultValue) {
        Boolean val = cached(UserInfo.instance.boolPrefs, key);
        if(val == null) {
            val = Boolean.valueOf(UserInfo.instance.sharedPreferences.getBoolean(key, defaultValue));
        }

        return val.booleanValue();
    }

    public static int getUserInfoDataInt(String key) {
        return getUserInfoDataInt(key, 0);
    }

    public static int getUserInfoDataInt(String key, int defaultValue) {
        Integer val = cached(UserInfo.instance.intPrefs, key);
        if(val == null) {
            // getInt throws ClassCastException when the key holds another type, such as a String;
            // the catch logs it and returns the default instead.
            try {
                val = Integer.valueOf(UserInfo.instance.sharedPreferences.getInt(key, defaultValue));
            } catch (ClassCastException e) {
                MmfLogger.warn("UserInfo was stored as a different class. key=" + key);
                val = Integer.valueOf(defaultValue);
            }
        }

        return val.intValue();
    }

    public static long getUserInfoDataLong(String key) {
        Long val = cached(UserInfo.instance.longPrefs, key);
        if(val == null) {
            val = Long.valueOf(UserInfo.instance.sharedPreferences.getLong(key, 0));
        }

        return val.longValue();
    }

    public static String getUserInfoDataString(String key) {
        String s = cached(UserInfo.instance.stringPrefs, key);
        if(s == null) {
            // Returns an empty string rather than null for a key missing from both the map and the
            // file.
            s = UserInfo.instance.sharedPreferences.getString(key, "");
        }

        return s;
    }

    public static int getVersionCode() {
        // The int code is stored under the key "versionName", which setVersionCode also uses; it
        // reads 0 if unset.
        return getUserInfoDataInt("versionName");
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later calls, even with another Context, keep
        // the first one.
        if(UserInfo.instance == null) {
            UserInfo.instance = new UserInfo(context);
        }
    }

    private void initLocalMaps() {
        this.stringPrefs = new HashMap();
        this.intPrefs = new HashMap();
        this.floatPrefs = new HashMap();
        this.longPrefs = new HashMap();
        this.boolPrefs = new HashMap();
        // getAll() returns every stored entry; each is sorted by its runtime type into one
        // matching map, so a key sits in at most one map.
        Map<String, ?> map = this.sharedPreferences.getAll();
        Iterator<? extends Map.Entry<String, ?>> iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, ?> entry = iterator.next();
            Object value = entry.getValue();
            String key = entry.getKey();
            if((value instanceof String)) {
                this.stringPrefs.put(key, (String) value);
            } else if((value instanceof Integer)) {
                this.intPrefs.put(key, (Integer) value);
            } else if((value instanceof Float)) {
                this.floatPrefs.put(key, (Float) value);
            } else if((value instanceof Long)) {
                this.longPrefs.put(key, (Long) value);
            } else if((value instanceof Boolean)) {
                this.boolPrefs.put(key, (Boolean) value);
            } else {
                // Any other type, e.g. a string set, is logged and left out of the maps, so reads
                // of that key go to the file.
                MmfLogger.warn("Unknown sharedPreferences type for key, " + key + ": " + value);
            }
        }
    }

    public static void setUserInfoDataBoolean(String key, boolean value) {
        // The map is updated before queueing, so a read right after this call sees the new value
        // though the file write happens later on the writer thread.
        cache(UserInfo.instance.boolPrefs, key, Boolean.valueOf(value));

        // The message comes from the pool and run() releases it back once applied, so callers must
        // not keep msg after addMsg.
        UserInfo.PreferencesMessage msg = UserInfo.instance.writeQueue.acquire();
        msg.key = key;
        msg.value = Boolean.valueOf(value);
        UserInfo.instance.writeQueue.addMsg(msg);
    }

    public static void setUserInfoDataInt(String key, int value) {
        cache(UserInfo.instance.intPrefs, key, Integer.valueOf(value));

        UserInfo.PreferencesMessage msg = UserInfo.instance.writeQueue.acquire();
        msg.key = key;
        msg.value = Integer.valueOf(value);
        UserInfo.instance.writeQueue.addMsg(msg);
    }

    public static void setUserInfoDataLong(String key, long value) {
        cache(UserInfo.instance.longPrefs, key, Long.valueOf(value));

        UserInfo.PreferencesMessage msg = UserInfo.instance.writeQueue.acquire();
        msg.key = key;
        msg.value = Long.valueOf(value);
        UserInfo.instance.writeQueue.addMsg(msg);
    }

    public static void setUserInfoDataString(String key, String value) {
        // A null value is cached as null, which cached() treats as a miss, and queued as null,
        // which run() turns into edit.remove(key), so a null string deletes the key.
        cache(UserInfo.instance.stringPrefs, key, value);

        UserInfo.PreferencesMessage msg = UserInfo.instance.writeQueue.acquire();
        msg.key = key;
        msg.value = value;
        UserInfo.instance.writeQueue.addMsg(msg);
    }

    public static void setVersionCode(int code) {
        setUserInfoDataInt("versionName", code);
    }

    /**
     * Both helpers lock the map itself, so a reader never sees a HashMap mid-update from another
     * thread.
     */
    private static <V> V cached(HashMap<String, V> map, String key) {
        synchronized (map) {
            return map.get(key);
        }
    }

    private static <V> void cache(HashMap<String, V> map, String key, V value) {
        synchronized (map) {
            map.put(key, value);
        }
    }

    /**
     * Public and non-static, and the constructor calls it before building the maps, so a subclass
     * override decides which preferences file is loaded.
     */
    public SharedPreferences initSharedPreferences(Context context) {
        return context.getSharedPreferences("MMFPreferences", Context.MODE_PRIVATE);
    }

    /**
     * One pending write: a key and a boxed value, where null means remove; next and pooled are
     * read and written only through the Poolable methods.
     */
    public static class PreferencesMessage implements Poolable {
        protected String key;
        private UserInfo.PreferencesMessage next;
        private boolean pooled;
        protected Object value;

        private PreferencesMessage() {
        }

        @Override
        public UserInfo.PreferencesMessage getNextPoolable() {
            return this.next;
        }

        @Override
        public boolean isPooled() {
            return this.pooled;
        }

        @Override
        public void setNextPoolable(Object next) {
            // Casts and forwards to the typed overload, so passing any other type throws
            // ClassCastException.
            this.setNextPoolable(((UserInfo.PreferencesMessage) next));
        }

        @Override
        public void setPooled(boolean pooled) {
            this.pooled = pooled;
        }

        public void setNextPoolable(UserInfo.PreferencesMessage next) {
            this.next = next;
        }
    }

    /**
     * Single writer thread: setters append under the queue's lock and notify; run() drains
     * everything queued into one Editor and commits once per batch.
     */
    public class UserInfoPersistQueue extends Thread {
        private boolean exit;
        private final LinkedList<PreferencesMessage> queue;

        private Pool prefMsgPool;

        public PreferencesMessage acquire() {
            // Goes through the synchronized pool wrapper, since setters on any thread call this.
            return (PreferencesMessage) this.prefMsgPool.acquire();
        }

        public void addMsg(PreferencesMessage msg) {
            synchronized (queue) {
                queue.add(msg);
                // Wakes the writer if it is waiting in run(); without it, the message would sit
                // until a later add.
                queue.notify();
            }
        }

        @Override
        public void run() {
            do {
                try {
                    SharedPreferences.Editor edit = null;
                    synchronized (queue) {
                        if (queue.isEmpty()) {
                            // wait() releases the lock while sleeping; if a wakeup finds the queue
                            // still empty, the loop below does nothing and edit stays null, so no
                            // commit follows.
                            queue.wait();
                        }

                        while (!queue.isEmpty()) {
                            if (edit == null) {
                                // The Editor is opened lazily, once per batch, so an empty wakeup
                                // opens none.
                                edit = UserInfo.getSharedPreferences(UserInfo.getInstance()).edit();
                            }

                            PreferencesMessage msg = queue.poll();
                            Object value = msg.value;
                            if(value == null) {
                                edit.remove(msg.key);
                            } else if((value instanceof String)) {
                                edit.putString(msg.key, (String) value);
                            } else if((value instanceof Integer)) {
                                edit.putInt(msg.key, ((Integer) value).intValue());
                            } else if((value instanceof Float)) {
                                edit.putFloat(msg.key, ((Float) value).floatValue());
                            } else if((value instanceof Long)) {
                                edit.putLong(msg.key, ((Long) value).longValue());
                            } else if((value instanceof Boolean)) {
                                edit.putBoolean(msg.key, ((Boolean) value).booleanValue());
                            } else {
                                MmfLogger.warn("Unknown sharedPreferences type for key, " + msg.key + ": " + msg.value);
                            }
                            // Released right after its value is copied into the editor, so the
                            // pool may hand it out again before commit() runs.
                            this.prefMsgPool.release(msg);
                        }
                    }
                    if(edit != null) {
                        // commit() runs outside the queue lock, so setters can keep queueing while
                        // this thread writes to disk synchronously.
                        edit.commit();
                    }
                } catch (Exception e) {
                    // Any failure, including an InterruptedException from wait(), is logged and
                    // the loop continues; messages from a failed batch were already released and
                    // are not retried.
                    MmfLogger.error("Failed to commit UserInfo to shared prefs.", e);
                }
            } while (!this.exit);
        }

        public UserInfoPersistQueue() {
            super("UserInfoPersistQueue");
            this.exit = false;
            this.queue = new LinkedList<PreferencesMessage>();
            // onAcquired and onReleased do nothing, so a reused message still carries its old key
            // and value until a setter overwrites both fields.
            this.prefMsgPool = Pools.synchronizedPool(Pools.simplePool(new PoolManager<PreferencesMessage>() {


                @Override
                public PreferencesMessage newInstance() {
                    return new PreferencesMessage();
                }

                @Override
                public void onAcquired(PreferencesMessage element) {
                    // Nothing to do

                }

                @Override
                public void onReleased(PreferencesMessage element) {
                    // Nothing to do

                }
            }));
        }
    }
}
