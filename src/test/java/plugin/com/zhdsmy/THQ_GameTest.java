/*
 * Checks that THQ_Game_Reader and THQ_Game_Writer round-trip a pak byte for byte, fail on
 * truncated input and write nothing when the length is bad. Each input comes from pak(), which
 * fixes the layout the reader must accept: a three-byte header, a big-endian short string count,
 * then for each string a short index, a short record length and a writeUTF string.
 */
package plugin.com.zhdsmy;

import com.wedomo.halo.plugin.Pak;
import com.wedomo.halo.plugin.PakString;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

public class THQ_GameTest {
    @Test
    public void readsAndWritesBackTheSameBytes() throws Exception {
        byte[] in = pak("Start", "你好");
        File file = tmp.newFile();
        Files.write(file.toPath(), in);
        Pak pak = reader.readPak(file.getPath());
        // Record 1 holds this text, and the reader is expected to expose it through
        // getDescription.
        assertEquals("你好", ((PakString) pak.getObjects().get(1)).getDescription());
        File out = tmp.newFile();
        writer.writePak(pak, out.getPath());
        assertArrayEquals(in, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void writesBackCountsAbove32767() throws Exception {
        String[] texts = new String[32768];
        Arrays.fill(texts, "");
        byte[] in = pak(texts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeShort turns 32768 into the bytes 0x80 0x00, which readShort gives back as -32768,
        // so this passes only if the count is carried over as unsigned.
        writer.writePak(reader.readPak(new ByteArrayInputStream(in)), out);
        assertArrayEquals(in, out.toByteArray());
    }

    @Test(expected = EOFException.class)
    public void failsOnAPakCutShort() throws Exception {
        byte[] in = pak("Start");
        // Dropping the last byte leaves the UTF payload of "Start" one byte short.
        reader.readPak(new ByteArrayInputStream(Arrays.copyOf(in, in.length - 1)));
    }

    @Test
    public void writesNothingWhenLengthExceedsTheStrings() throws Exception {
        Pak pak = reader.readPak(new ByteArrayInputStream(pak("Start")));
        pak.putParam("Length", (short) 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> writer.writePak(pak, out));
        // The writer must fail before it emits any byte.
        assertEquals(0, out.size());
    }

    private static byte[] pak(String... texts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(HEADER);
        out.writeShort(texts.length);
        for (int i = 0; i < texts.length; i++) {
            out.writeShort(i);
            // The length counts the two-byte prefix that writeUTF adds: "你好" is 6 UTF-8 bytes, so
            // this writes 8.
            out.writeShort(texts[i].getBytes("UTF-8").length + 2);
            out.writeUTF(texts[i]);
        }
        return bytes.toByteArray();
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private THQ_Game_Reader reader = new THQ_Game_Reader();
    private THQ_Game_Writer writer = new THQ_Game_Writer();
    private static final byte[] HEADER = {1, 2, 3};
}
