package com.zalrivik.transhookup.transd.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileTool {

	public static Uri getFileUri(String fileName, Context context, boolean isDirect, boolean fileProvider){
		File file = getFile(fileName, context, isDirect);

		Uri uri = null;
		// From Android N, and only when requested, a content URI is built through FileProvider;
		// its authority has to match the provider declared in the manifest, or getUriForFile
		// throws.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && fileProvider) {
			uri = FileProvider.getUriForFile(context, "com.lgbtq.hookup.gay.lesbian.dating.newe.fileprovider", file);
		} else {
			uri = Uri.fromFile(file);
		}

		return uri;
	}

	public static File getFile(String fileName, Context context, boolean isDirect){

		// Files always live directly under the app cache directory.
		File file = new File(context.getCacheDir().getPath() + "/" + fileName);

		try {
			// With isDirect the file is deleted and recreated, so the caller gets an empty file;
			// otherwise an existing file is kept as it is.
			if (!file.exists() || isDirect){
				if(isDirect){
					file.delete();
				}
				file.createNewFile();
			}
		} catch (IOException e1) {
			// A creation failure is only logged, and the File is returned anyway.
			Log.e("FileUtil", "Can not create file: " + file.getPath(), e1);
		}
		
		return file;
	}

	public static void copy(File originFile, File targetFile) throws IOException {
		InputStream in = new FileInputStream(originFile);
		try {
			// The output is opened inside the outer try so the input stream is still closed if
			// opening the target fails.
			OutputStream out = new FileOutputStream(targetFile);
			try {
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
    }

    public static String getFilePath(String path){
		return "file://" + path;
	}
}
