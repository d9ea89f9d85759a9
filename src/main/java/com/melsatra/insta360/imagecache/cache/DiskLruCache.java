/*
 * Keeps decoded bitmaps as files in one directory and maps each key to its file path in an
 * access-ordered map, so the first map entry is always the least recently used. `openCache` builds
 * an instance only for a writable directory with enough free space. `put(key, bitmap)` compresses
 * the bitmap to disk, records the path and size, then calls `flushCache` to evict old entries.
 * `get` and `containsKey` first check the map and then fall back to a file of the same name on
 * disk, adopting that file into the map. Count and byte totals are kept in fields beside the map,
 * and the compound steps lock on the map.
 */
package com.melsatra.insta360.imagecache.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskLruCache {

    /**
     * Matches only names beginning with "cache_", so `deleteCacheFiles` and both `clearCache`
     * methods leave behind any cache file whose key lacks that prefix.
     */
    private final static FilenameFilter cacheFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return name.startsWith("cache_");
        }
    };

    private final File cacheDirectory;

    /**
     * Mirrors `entryMap.size()`. It is reset after each put or removal rather than counted up and
     * down.
     */
    private int entryCount = 0;
    /**
     * Sum of the file lengths recorded when entries were added, lowered by `flushCache` and zeroed
     * by `clearCache`. It is compared against `maxSize`.
     */
    private int cacheSize = 0;

    private final int maxEntries = 64;
    /**
     * Only a default: the constructor always replaces it with the `maxByteSize` given to
     * `openCache`.
     */
    private long maxSize = 31457280L; // 30MB

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = 90;

    /**
     * The `true` flag orders entries by access, so `get` and `put` move a key to the end and
     * iteration starts at the least recently used key.
     */
    private final Map<String, String> entryMap = Collections.synchronizedMap(new LinkedHashMap<String, String>(32, 0.75f, true));

    private DiskLruCache(File cacheDirectory, long maxCacheSize) {
        this.cacheDirectory = cacheDirectory;
        this.maxSize = maxCacheSize;
    }

    /**
     * Evicts entries from the head of the access-ordered map, deleting each one's file and
     * lowering the totals. It is called only after a successful bitmap put.
     */
    private void flushCache() {
        // Remove the least recently used entries while the cache is over its limits
        Map.Entry<String, String> mapEntry;
        String key, value;
        File cacheFile;
        long cacheFileSize;
        int flushCount = 0; // Used to limit number of entries flushed
        // At most four entries go per call, so a cache far over its limits shrinks over several
        // puts. Example: at 31 MB against a 30 MB limit, removing a 2 MB head file leaves 29 MB
        // and the loop stops.
        while (flushCount < 4 && !this.entryMap.isEmpty() && (this.entryCount > maxEntries || this.cacheSize > this.maxSize)) {
            mapEntry = this.entryMap.entrySet().iterator().next();
            key = mapEntry.getKey();
            value = mapEntry.getValue();
            cacheFile = new File(value);
            // The length is read before the delete, since a deleted file reports length 0 and the
            // size total would not drop.
            cacheFileSize = cacheFile.length();
            this.entryMap.remove(key);
            cacheFile.delete();
            this.entryCount = this.entryMap.size();
            this.cacheSize -= cacheFileSize;
            flushCount++;
            Log.d("DiskLruCache", "flushCache - Removed cache file, " + cacheFile + ", " + cacheFileSize);
        }
    }

    /**
     * `listFiles` returns null when the directory is missing or not a directory, which makes this
     * a no-op.
     */
    private static void deleteCacheFiles(final File dir) {
        File[] cacheFiles = dir.listFiles(cacheFileFilter);
        if (cacheFiles == null) {
            return;
        }
        for (int i = 0; i < cacheFiles.length; i++) {
            cacheFiles[i].delete();
        }
    }

    /**
     * Returns the result of `compress`. On a false result or an exception during compress or
     * close, the partly written file is removed so no broken entry can be found on disk later.
     */
    private boolean writeBitmapToFile(Bitmap bitmap, String file) throws IOException {
        OutputStream outputStream = null;
        boolean complete = false;
        try {
            Log.i("xym","file:"+file);
            // If opening the stream throws, `outputStream` stays null and the finally block has
            // nothing to close or delete.
            outputStream = new BufferedOutputStream(new FileOutputStream(file), 8 * 1024);
            complete = bitmap.compress(this.compressFormat, this.compressQuality, outputStream);
            return complete;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    complete = false;
                    throw e;
                } finally {
                    if (!complete) {
                        new File(file).delete();
                    }
                }
            }
        }
    }

    /**
     * Deletes matching files in the named directory without touching any instance's map or totals.
     * An open instance on that directory keeps stale entries.
     */
    public static void clearCache(Context context, String uniqueName) {
        File dir = getDiskCacheDir(context, uniqueName);
        deleteCacheFiles(dir);
    }

    /**
     * Creates the directory as a side effect. The key is used verbatim as the file name, so it
     * must be a valid single path segment.
     */
    public static String createFilePath(File cacheDir, String key) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath() + File.separator + key;
    }

    /**
     * @param context
     * @param uniqueName A unique directory name appended to the application cache directory.
     * @return The cache directory, preferring the external cache directory when available
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;
        if (context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        Log.i("DiskLruCache","cachePath :"+cachePath);
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Returns null when the directory cannot be created, is not writable, or the free space
     * reported by `StorageUtils` is not greater than `maxByteSize`. Callers must handle a missing
     * cache.
     */
    public static DiskLruCache openCache(Context context, File cacheDir, long maxByteSize) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Log.i("DiskLruCache",cacheDir.getAbsolutePath()+" "+cacheDir.isDirectory()+" "+cacheDir.canWrite()+"  "+(StorageUtils.getFreeSpace(cacheDir) > maxByteSize));
        // Only open the cache if the directory is writable and has enough free space
        if (cacheDir.isDirectory() && cacheDir.canWrite()
                && StorageUtils.getFreeSpace(cacheDir) > maxByteSize) {
            return new DiskLruCache(cacheDir, maxByteSize);
        }
        return null;
    }

    public void clearCache() {
        // Locked on the map so no `put` can add an entry between deleting the files and clearing
        // the map.
        synchronized (this.entryMap) {
            DiskLruCache.deleteCacheFiles(this.cacheDirectory);
            this.entryMap.clear();
            this.entryCount = 0;
            this.cacheSize = 0;
        }
    }

    /**
     * 通过 key 也就是 filename 查询是否有这个文件。
     */
    public boolean containsKey(String key) {
        // See if the key is in our HashMap
        if (this.entryMap.containsKey(key)) {
            return true;
        }

        // A file found on disk is adopted through `put(key, filename)`, which adds its length to
        // `cacheSize` but does not flush.
        String filename = DiskLruCache.createFilePath(this.cacheDirectory, key);

        File checkFile = new File(filename);
        if (checkFile.exists()) {
            put(key, filename);
            return true;
        }
        return false;
    }

    public String createFilePath(String key) {
        return DiskLruCache.createFilePath(this.cacheDirectory, key);
    }

    /**
     * @param key The key used to store the file
     * @return The decoded bitmap, null if the file doesn't exist
     */
    public Bitmap get(String key) {
        // Reading through `entryMap.get` also marks the key as most recently used.
        synchronized (this.entryMap) {
            Bitmap bitmap = null;

            final String existingFile = this.entryMap.get(key);
            if (existingFile != null) {
                // File was found, read it and return it's data
                File checkFile = new File(existingFile);
                // A mapped key whose file has vanished yields null, and its entry stays in the
                // map.
                if (checkFile.exists()) {
                    Log.d("DiskLruCache", "Disk cache hit");
                    return BitmapFactory.decodeFile(existingFile);
                }
            } else {
                String file = DiskLruCache.createFilePath(this.cacheDirectory, key);
                File checkFile = new File(file);
                // Files left from an earlier session are found here by name and registered again.
                if (checkFile.exists()) {
                    // File was not found in the HashMap, but was found on
                    // disk. Add it to the HashMap for future use.
                    put(key, file);
                    Log.i("xym","file:"+file);
                    Log.d("DiskLruCache", "Disk cache hit (existing file)");
                    return BitmapFactory.decodeFile(file);
                }
            }
            return bitmap;
        }
    }

    /**
     * @param key The key used to store the file
     * @return The cached file, null if it is neither known nor on disk
     */
    public File getFile(String key ) {
        synchronized (this.entryMap) {

            // A mapped path is returned without checking that the file still exists. Only the disk
            // fallback checks existence.
            final String existingFile = this.entryMap.get(key);
            if (existingFile != null) {
                Log.d("DiskLruCache", "Disk cache hit");
                return new File(existingFile);
            } else {
                String file = DiskLruCache.createFilePath(this.cacheDirectory, key);
                File checkFile = new File(file);
                if (checkFile.exists()) {
                    return new File(file);
                }
            }
            return null;
        }
    }

    public void put(String key, Bitmap bitmap) {
        synchronized (this.entryMap) {
            // See if it already exists and is in the cache
            if (this.entryMap.get(key) != null && new File(this.entryMap.get(key)).exists()) {
                return;
            }

            try {
                if(cacheDirectory!=null) {
                    if (!cacheDirectory.exists()) {
                        cacheDirectory.mkdirs();
                    }
                }

                String filepath = DiskLruCache.createFilePath(this.cacheDirectory, key);
                // The path is recorded and eviction runs only when compression succeeded, so
                // failed writes leave the map and totals untouched.
                if (this.writeBitmapToFile(bitmap, filepath)) {
                    put(key, filepath);
                    flushCache();
                }
            } catch (FileNotFoundException e) {
                Log.e("DiskLruCache", "Error in put: " + e.getMessage());
            } catch (IOException e) {
                Log.e("DiskLruCache", "Error in put: " + e.getMessage());
            }
        }
    }

    /**
     * @param key
     * @param filename
     */
    public void put(String key, String filename) {
        synchronized (this.entryMap) {
            // Put into disk cache HashMap
            this.entryMap.put(key, filename);
            this.entryCount = this.entryMap.size();
            // Update current cache size (in bytes)
            this.cacheSize += new File(filename).length();
        }
    }

    /**
     * Affects only writes made after this call. Existing files keep their original format.
     */
    public void setCompressParams(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.compressQuality = quality;
    }

}
