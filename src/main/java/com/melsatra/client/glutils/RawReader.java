/*
 * Loads raw resources from the app package, either as newline-joined text or as a little-endian
 * float array. Both resource methods resolve a RawResource's fileName to an id of type "raw" in
 * the context's package, open that resource and return null when the context or resource is null
 * or reading fails. The float path hands the opened stream to readByteBufferFromInputStream, which
 * reads it whole, decodes it and closes it.
 */
package com.melsatra.client.glutils;

import android.content.Context;

import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RawReader {
	
	private static final Logger LOG = LoggerFactory.getLogger(RawReader.class.getSimpleName());

    public static String readTextFileFromRawResource(final Context context, RawResource resourceType) {
	    if (context != null && resourceType != null) {
            final int resourceId = context.getResources().getIdentifier(resourceType.fileName, "raw", context.getPackageName());
            final InputStream inputStream = context.getResources().openRawResource(resourceId);
            final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String nextLine;
            final StringBuilder body = new StringBuilder();
            try {
                // readLine strips line terminators, so a '\n' is added back after every line: a
                // file "a\r\nb" becomes "a\nb\n", and an empty file gives "".
                while ((nextLine = bufferedReader.readLine()) != null) {
                    body.append(nextLine);
                    body.append('\n');
                }
                return body.toString();
            } catch (IOException ignored) {
            } finally {
                // The finally block also runs after the return above, so the reader chain is
                // closed both on success and after an IOException.
                FileUtils.close(bufferedReader);
                FileUtils.close(inputStreamReader);
                FileUtils.close(inputStream);
            }
            // Reached only when an IOException was caught while reading.
            return null;
        } else {
            return null;
        }
    }

    public static float[] readByteBufferFromRawResource(Context context, RawResource resource) {
        if (context != null && resource != null) {
            try {
                int fileId = context.getResources().getIdentifier(resource.fileName, "raw", context.getPackageName());
                // Any exception from the lookup or the open is logged with its stack trace and
                // turned into null.
                return readByteBufferFromInputStream(context.getResources().openRawResource(fileId));
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
                return null;
            }
        } else {
            return null;
        }
    }

    public static float[] readByteBufferFromInputStream(InputStream inputStream) {
        try {
            // available() is taken as the full size and read with one read call; the float count
            // is bytes / 4, so 26 bytes give 6 floats and the last 2 bytes are dropped.
            int bytesTotal = inputStream.available();
            byte[] inputBytes = new byte[bytesTotal];
            float[] floats = new float[bytesTotal / (Float.SIZE / 8)];

            inputStream.read(inputBytes);

            // The little-endian order set here carries over to asFloatBuffer, so each group of
            // four bytes decodes as a little-endian float; position(0) rewinds after put so the
            // float view starts at byte 0.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytesTotal)
                    .order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.put(inputBytes).position(0);
            FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
            floatBuffer.position(0);

            floatBuffer.get(floats);

            return floats;
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            return null;
        } finally {
            // The caller's stream is closed here in every case, so it cannot be reused after this
            // call.
            FileUtils.close(inputStream);
        }
    }
	
}
