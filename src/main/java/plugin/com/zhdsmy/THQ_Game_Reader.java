package plugin.com.zhdsmy;

import com.wedomo.halo.plugin.Pak;
import com.wedomo.halo.plugin.PakReader;
import com.wedomo.halo.plugin.PakString;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class THQ_Game_Reader implements PakReader {
    public Pak readPak(String fileName) throws Exception {
        THQ_Game_Reader.fileName = fileName;

        try (FileInputStream in = new FileInputStream(fileName)) {
            return readPak(in);
        }
    }

    public Pak readPak(InputStream in) throws Exception {
        Pak ret = new Pak();

        DataInputStream dataIn = new DataInputStream(in);
        byte[] unknown = new byte[3];
        dataIn.readFully(unknown);
        // The three header bytes are not interpreted; they are kept as break point 0 so the writer
        // can emit them unchanged.
        ret.addBreakPoint(unknown);

        int count = dataIn.readUnsignedShort();
        ret.putParam("Length", (short) count);

        for (int i = 0; i < count; i++) { // read strings
            // skip the entry index and record length
            dataIn.readUnsignedShort();
            // Both values are discarded; the writer regenerates them from each entry's position
            // and text.
            dataIn.readUnsignedShort();
            // readUTF consumes its own two-byte length prefix before the modified UTF-8 text.
            PakString ps = new PakString(dataIn.readUTF());
            ps.setDescription(ps.getText());
            ret.addObject(ps);
        }

        // This also closes the stream the caller passed in.
        dataIn.close();

        return ret;
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public String getDescription() {
        return null;
    }

    private static String fileName = null;
    private static final String PLUGIN_NAME = "THQ";
}
