package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;

/**
 * Class to handle storing the chat background image in the internal storage of the app
 */
public final class BackgroundImageStore {

    public Context context;
    public String fileName = "chat_bg_image.png";
    public String directoryName = "images";

    /**
     * Constructor for the store
     * @param context The context of the activity where the image is used in
     */
    public BackgroundImageStore(Context context) {
        this.context = context;
    }

    @NonNull
    public final File getImageFile() {
        // getDir creates the private directory if needed, so mkdirs below only runs if that
        // failed.
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);

        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("ImageSaver", "Error creating directory " + directory);
        }

        // A File is returned even when the directory could not be made; opening it then fails in
        // the caller.
        return new File(directory, fileName);
    }

    /**
     * Load the image from the internal storage.
     * If there is no image, it returns null.
     * @return A bitmap with the image or null
     */
    public final Bitmap loadBitmap() {
        // It stays null when the file is missing, can't be read or doesn't decode, since every
        // exception is caught below.
        Bitmap b = null;
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(getImageFile());
                b = BitmapFactory.decodeStream(fileInputStream);
            } finally {
                if (fileInputStream != null)
                    fileInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }
}
