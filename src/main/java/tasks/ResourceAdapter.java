/*
 * Adapter that implements several callback interfaces, each forwarding to one stored target cast
 * to the type that callback needs. An instance therefore fits only the callback matching its
 * target's type. The file-load callback does the real work. It parses a file into named Weights,
 * renames entries through Master.aliases and builds one Master. Then, for each slave rule, it
 * passes that rule's local file, or a download of it, to a further callback together with the
 * Master.
 */
package tasks;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.dispatch.n0_2;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.my.target.a2_2;
import com.my.target.k6_2;

import fileloader.FileLoader;
import filesync.FileSync;
import filesync.Master;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import text.Charsets;

public final class ResourceAdapter implements FileLoader.Callback, SuccessContinuation, ActivityResultCallback, a2_2.a_2 {
    /**
     * Each callback casts this to the type it expects, so a target of the wrong type fails with
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    public ResourceAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void a(boolean z) {
        k6_2.b((k6_2) this.target, z);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is cast to Boolean, so this fits only contracts that deliver Boolean
        // results.
        FullscreenImageActivity.onPermissionResult((FullscreenImageActivity) this.target, (Boolean) obj);
    }

    public final void onDefaultDisplayChanged(Display display) {
        // The player's display listener type is private; starting the helper re-reads the display.
        ((VideoFrameReleaseHelper) this.target).onStarted();
    }

    @Override
    public final Task then(Object obj) {
        // The fetched ConfigContainer and the stored FetchResponse go to ConfigFetchHandler.d, and
        // the Task it returns continues the chain.
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override
    public final void onFileLoaded(File file) {
        List slaves = (List) this.target;
        // Here the target must be the list of slave rules; a null list or file throws before
        // anything is read.
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        Master.Companion defaults = Master.defaults;
        // This stays null unless the header and every data block parse, and null skips all later
        // steps.
        HashMap rawWeights = null;
        // File layout: 4-byte little-endian header length, a JSON header mapping
        // each name to its shape, then the float data in sorted name order.
        try {
            InputStream inputStream = new FileInputStream(file);
            // available() serves as the file size, and the whole file is read into memory at once.
            int length = inputStream.available();
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            byte[] bytes = new byte[length];
            dataInputStream.readFully(bytes);
            dataInputStream.close();
            // A file shorter than 4 bytes, or one whose declared header runs past the end, leaves
            // rawWeights null.
            if (length >= 4) {
                ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                wrap.order(ByteOrder.LITTLE_ENDIAN);
                int headerLength = wrap.getInt();
                // This is the offset of the first data byte; for example, a 20-byte header puts
                // data at byte 24.
                int i = headerLength + 4;
                if (length >= i) {
                    String str = new String(bytes, 4, headerLength, Charsets.DEFAULT);
                    JSONObject jSONObject = new JSONObject(str);
                    // An empty header makes names() return null, and the resulting exception is
                    // caught, so the file counts as unreadable.
                    JSONArray names = jSONObject.names();
                    int arraySize = names.length();
                    String[] keys = new String[arraySize];
                    int i2 = arraySize - 1;
                    if (i2 >= 0) {
                        int i3 = 0;
                        while (true) {
                            int i4 = i3 + 1;
                            keys[i3] = names.getString(i3);
                            if (i4 > i2) {
                                break;
                            }
                            i3 = i4;
                        }
                    }
                    // Sorting is what ties each name to its data block; the JSON key order plays
                    // no part.
                    if (arraySize > 1) {
                        Arrays.sort(keys);
                    }
                    HashMap weights = new HashMap();
                    int i5 = 0;
                    while (true) {
                        if (i5 >= arraySize) {
                            rawWeights = weights;
                            break;
                        }
                        String key = keys[i5];
                        i5++;
                        if (key != null) {
                            JSONArray array = jSONObject.getJSONArray(key);
                            int length2 = array.length();
                            int[] shape = new int[length2];
                            int i6 = length2 - 1;
                            // The element count is the product of the dimensions, so shape [2,3]
                            // gives 6 floats (24 bytes) and an empty shape gives 1.
                            int i7 = 1;
                            if (i6 >= 0) {
                                int i8 = 0;
                                while (true) {
                                    int i9 = i8 + 1;
                                    shape[i8] = array.getInt(i8);
                                    i7 *= shape[i8];
                                    if (i9 > i6) {
                                        break;
                                    }
                                    i8 = i9;
                                }
                            }
                            int i10 = i7 * 4;
                            // This is both the end of this block and the start of the next.
                            int i11 = i + i10;
                            // Truncated data: the whole file is rejected
                            if (i11 > length) {
                                break;
                            }
                            ByteBuffer wrap2 = ByteBuffer.wrap(bytes, i, i10);
                            wrap2.order(ByteOrder.LITTLE_ENDIAN);
                            Weights weights2 = new Weights(shape);
                            // asFloatBuffer keeps the little-endian order set just above.
                            wrap2.asFloatBuffer().get(weights2.values, 0, i7);
                            weights.put(key, weights2);
                            i = i11;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any failure, whether I/O, malformed JSON or a bad shape, was swallowed above and left
        // rawWeights null.
        HashMap map = null;
        if (rawWeights != null) {
            map = new HashMap();
            // Names found in aliases are renamed and others kept; an alias mapped to null discards
            // the whole map. If two names end on the same key, whichever entry the HashMap
            // iterates last wins.
            HashMap aliases = Master.aliases;
            for (Map.Entry entry : (Set<Map.Entry>) rawWeights.entrySet()) {
                String key2 = (String) entry.getKey();
                if (aliases.containsKey(entry.getKey())) {
                    key2 = (String) aliases.get(entry.getKey());
                    if (key2 == null) {
                        map = null;
                        break;
                    }
                }
                map.put(key2, entry.getValue());
            }
        }
        Master ruleConfig = null;
        if (map != null) {
            // A constructor failure is swallowed as well, which ends processing with no rule files
            // loaded.
            try {
                Master config = new Master(map, null);
                ruleConfig = config;
            } catch (Exception e2) {
            }
        }
        if (ruleConfig != null) {
            for (FileSync.Slave rule : (List<FileSync.Slave>) slaves) {
                String fileName = android.support.v4.media.b_2.f(new StringBuilder().append(rule.id).append('_'), rule.version, "_rule");
                String str2 = rule.url;
                FileLoader.Callback callback = new n0_2(rule, ruleConfig, 1);
                // An existing local file is reused. A null url also takes the local path even when
                // the file is absent, leaving the callback to cope with a missing file; that
                // callback then runs synchronously on this thread.
                File file2 = new File(ModelFiles.directory(), fileName);
                boolean z = file2.exists();
                if (str2 == null || z) {
                    callback.onFileLoaded(file2);
                } else {
                    new FileLoader(str2, file2, callback).execute(new String[0]);
                }
            }
        }
    }
}
