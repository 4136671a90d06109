/*
 * Stand-in for com.meituan.android.walle:library (WalleChannelReader), which no reachable registry
 * serves. Own code: reads the channel that a packaging step may have written into the APK's
 * signing block (as a JSON object with a "channel" entry under block id 0x71777777). An APK that
 * carries none gives null.
 */
package com.meituan.android.walle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final int EOCD_SIZE = 22;

    private WalleChannelReader() {
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannel(context, null);
    }

    @Nullable
    public static String getChannel(@NonNull Context context, @Nullable String defaultChannel) {
        String raw = readBlock(context);
        if (raw == null) return defaultChannel;
        try {
            String channel = new JSONObject(raw).optString("channel", null);
            return channel != null ? channel : defaultChannel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    @Nullable
    private static String readBlock(Context context) {
        String path = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) return null;
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            long cdOffset = centralDirectoryOffset(apk);
            if (cdOffset < 32) return null;
            // The block ends with: size (8 bytes) and the 16-byte magic, right before the central directory.
            ByteBuffer footer = read(apk, cdOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) return null;
            ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long len = pairs.getLong();
                if (len < 4 || len > pairs.remaining()) return null;
                int id = pairs.getInt();
                int valueLen = (int) (len - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLen];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLen);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return null;
    }

    /** Finds the end-of-central-directory record (allowing a trailing comment) and reads the offset it names. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) return -1;
        int maxComment = (int) Math.min(0xFFFF, length - EOCD_SIZE);
        ByteBuffer tail = read(apk, length - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        for (int i = maxComment; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                int commentLen = tail.getShort(i + 20) & 0xFFFF;
                if (commentLen != maxComment - i) continue;
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
