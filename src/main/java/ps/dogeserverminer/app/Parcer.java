/*
 * Downloads a URL into the app's private files directory under the given name. Returns true when
 * the copy completes and false if any step throws, including bad URLs, timeouts and write errors.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Parcer {

    public boolean downloadFile(String fileUrl, Context context, String fileName) {
        try {
            URL url = new URL(fileUrl);
            URLConnection urlConnection = url.openConnection();
            // Connecting may take up to 10 s, and each read may wait up to 5 s; exceeding either
            // throws, and the method returns false.
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(10000);

            InputStream inputStream = urlConnection.getInputStream();
            try (BufferedInputStream inStream = new BufferedInputStream(inputStream, 1024 * 5)) {

                File directory = context.getFilesDir();
                File file = new File(directory, fileName);

                // Once the old file is deleted, its contents are gone even if the download later
                // fails.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();

                try (FileOutputStream outStream = new FileOutputStream(file)) {
                    byte[] buff = new byte[5 * 1024];

                    int len;
                    // Copies in 5 KB chunks until read returns -1. try-with-resources closes both
                    // streams, including the underlying connection stream.
                    while ((len = inStream.read(buff)) != -1) {
                        outStream.write(buff, 0, len);
                    }
                    outStream.flush();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
