/*
 * Stand-in for RxCache (com.zchu:rxcache, not served by any registry here), written from this app's
 * calls: a memory + disk cache for the values an RxJava 2 Observable emits, stored as JSON.
 */
package com.zchu.rxcache;

import android.util.LruCache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Keeps each value under its key in memory (least recently used entries dropped past the memory
 * limit) and in one file per key under the disk directory (oldest files dropped past the disk
 * limit), with the time it was written.
 */
public final class RxCache {

    private static final String VERSION_FILE = "cache.version";

    private final LruCache<String, String> memory;
    private final File diskDir;
    private final long diskMax;
    private final GsonDiskConverter converter;

    private RxCache(Builder builder) {
        memory = new LruCache<String, String>(Math.max(1, builder.memoryMax)) {
            @Override
            protected int sizeOf(String key, String value) {
                return value.length() * 2;
            }
        };
        diskDir = builder.diskDir;
        diskMax = builder.diskMax;
        converter = builder.diskConverter != null ? builder.diskConverter : new GsonDiskConverter();
    }

    /**
     * Applies the strategy to the source: the result says where the value came from and when it
     * was stored.
     */
    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(final String key, final Type type,
                                                                           final IObservableStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /**
     * Emits the stored value of the key (memory first, then disk), or nothing when none is stored.
     */
    public <T> Observable<CacheResult<T>> load(final String key, final Type type) {
        return Observable.create(emitter -> {
            String stored = read(key);
            if (stored != null) {
                int split = stored.indexOf('\n');
                long time = Long.parseLong(stored.substring(0, split));
                T data = converter.read(stored.substring(split + 1), type);
                emitter.onNext(new CacheResult<>(data, time));
            }
            emitter.onComplete();
        });
    }

    /**
     * Stores the value under the key in memory and on disk; emits whether the disk write worked.
     */
    public <T> Observable<Boolean> save(final String key, final T value) {
        return Observable.fromCallable(() -> write(key, System.currentTimeMillis() + "\n" + converter.write(value)));
    }

    public synchronized boolean containsKey(String key) {
        return memory.get(key) != null || (diskDir != null && file(key).exists());
    }

    public synchronized boolean remove(String key) {
        memory.remove(key);
        return diskDir == null || !file(key).exists() || file(key).delete();
    }

    private synchronized String read(String key) throws IOException {
        String stored = memory.get(key);
        if (stored == null && diskDir != null && file(key).exists()) {
            stored = new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
            memory.put(key, stored);
        }
        return stored;
    }

    private synchronized boolean write(String key, String stored) {
        memory.put(key, stored);
        if (diskDir == null) {
            return false;
        }
        try {
            Files.write(file(key).toPath(), stored.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        File[] files = diskDir.listFiles(f -> !f.getName().equals(VERSION_FILE));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > diskMax && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
        return true;
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(diskDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private int appVersion = 1;
        private File diskDir;
        private GsonDiskConverter diskConverter;
        private int memoryMax = (int) (Runtime.getRuntime().maxMemory() / 8);
        private long diskMax = 50L * 1024 * 1024;

        /** A new version clears everything stored on disk under an older one. */
        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(GsonDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        /** Memory limit in bytes. */
        public Builder memoryMax(int memoryMax) {
            this.memoryMax = memoryMax;
            return this;
        }

        /** Disk limit in bytes. */
        public Builder diskMax(long diskMax) {
            this.diskMax = diskMax;
            return this;
        }

        public RxCache build() {
            if (diskDir != null) {
                diskDir.mkdirs();
                File version = new File(diskDir, VERSION_FILE);
                try {
                    String stored = version.exists()
                            ? new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8) : "";
                    if (!stored.equals(String.valueOf(appVersion))) {
                        File[] files = diskDir.listFiles();
                        for (File f : files) {
                            f.delete();
                        }
                        Files.write(version.toPath(), String.valueOf(appVersion).getBytes(StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    diskDir = null;
                }
            }
            return new RxCache(this);
        }
    }
}
