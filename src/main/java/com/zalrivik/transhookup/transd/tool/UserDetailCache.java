/*
 * Keeps up to 30 People records in memory, keyed by id, through one shared instance. Each entry
 * stores its save time; getPeople returns it only within two minutes and removes older entries
 * when asked for them. When full, savePeople drops the oldest key by insertion order from
 * keyQueue, which must stay in step with the map.
 */
package com.zalrivik.transhookup.transd.tool;

import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.UserItem;

import java.util.HashMap;
import java.util.LinkedList;

public class UserDetailCache {

    private static UserDetailCache instance;
    private HashMap<String, UserItem> cache;
    private LinkedList<String> keyQueue;

    private static final int CACHE_MAX_SIZE = 30;
    /**
     * 2 * 60 * 1000 = 120000 ms.
     */
    private final static long CACHE_EXPIRE = 2 * 60 * 1000L; //缓存2分钟

    public static UserDetailCache getInstance(){
        if (instance==null){
            instance = new UserDetailCache();
            instance.init();
        }
        return instance;
    }

    private void init() {
        cache = new HashMap<String, UserItem>();
        keyQueue = new LinkedList<>();
    }

    public static People getPeople(String uid){
        HashMap<String, UserItem> cache = getInstance().cache;
        if (cache.containsKey(uid)){
            UserItem item = cache.get(uid);
            long time = System.currentTimeMillis();
            if (item != null && time - item.time < CACHE_EXPIRE){
                return item.people;
            }else {
                cache.remove(uid);
                getInstance().keyQueue.remove(uid);
            }
        }

        return null;
    }

    public static void savePeople(People people){
        HashMap<String, UserItem> cache = getInstance().cache;
        // Saving an id that is already cached only refreshes its time and data; its place in the
        // eviction order stays the same.
        if(!cache.containsKey(people.id)){
            if (cache.size() >= CACHE_MAX_SIZE){
                String key = getInstance().keyQueue.poll();
                if(key!=null) cache.remove(key);
            }
            getInstance().keyQueue.add(people.id);
        }
        cache.put(people.id,new UserItem(System.currentTimeMillis(), people));
    }

    public static void removePeople(String uid){
        getInstance().cache.remove(uid);
        getInstance().keyQueue.remove(uid);
    }
}
