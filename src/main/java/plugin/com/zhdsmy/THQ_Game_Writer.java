/*
 * Serializes a Pak into the layout that THQ_Game_Reader parses, building the whole output in
 * memory and copying it to the target stream only after every entry is encoded.
 */
package plugin.com.zhdsmy;

import com.wedomo.halo.plugin.Pak;
import com.wedomo.halo.plugin.PakString;
import com.wedomo.halo.plugin.PakWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Vector;

public class THQ_Game_Writer implements PakWriter {
    public void writePak(Pak pak, String fileName) throws Exception {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            writePak(pak, out);
        }
    }

    public void writePak(Pak pak, OutputStream out) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        Vector objects = pak.getObjects();

        byte[] breakPoint = (byte[])pak.getBreakPoint(0);

        dos.write(breakPoint);
        // The loop count comes from this parameter, not from the object list, so the list must
        // hold at least this many PakStrings or get throws.
        short len = (Short)pak.getParam("Length");
        dos.writeShort(len);
        // Masking undoes the sign of the short: a stored -1 gives 65535 entries.
        int count = len & 0xFFFF;
        for (int i = 0; i < count; i++) {
            // The reader skips the index, so entries are renumbered 0, 1, 2 in list order.
            dos.writeShort(i);
            PakString ps = (PakString)objects.get(i);
            String text = ps.getText();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            new DataOutputStream(data).writeUTF(text);
            // The record length includes writeUTF's 2-byte prefix: "ab" encodes to 4 bytes, so 4
            // is written before them.
            dos.writeShort(data.size());
            data.writeTo(dos);
        }

        dos.close();

        baos.writeTo(out);
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public String getDescription() {
        return null;
    }

    private static final String PLUGIN_NAME = "THQ";
}
