// Stand-in for sj.keyboard.utils.imageloader.ImageLoader (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows an emoticon image given as drawable://name, assets://path, file://path, a path or a resource id. */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) instance = new ImageLoader(context);
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri == null) throw new IOException("no image uri");
        if (uri.matches("\\d+")) { imageView.setImageResource(Integer.parseInt(uri)); return; }
        if (uri.startsWith("drawable://")) {
            int id = context.getResources().getIdentifier(uri.substring(11), "drawable", context.getPackageName());
            if (id == 0) throw new IOException("no drawable " + uri);
            imageView.setImageResource(id);
            return;
        }
        Bitmap bitmap;
        if (uri.startsWith("assets://")) {
            try (InputStream in = context.getAssets().open(uri.substring(9))) { bitmap = BitmapFactory.decodeStream(in); }
        } else if (uri.startsWith("file://") || uri.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
        } else {
            throw new IOException("unsupported image uri " + uri);
        }
        if (bitmap == null) throw new IOException("cannot decode " + uri);
        imageView.setImageBitmap(bitmap);
    }
}
